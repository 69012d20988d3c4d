/*
 * Serializable holder for one text value that can be set but has no getter in this class.
 */
package com.brabelix.shops.user.model;

import java.io.Serializable;

public class TextHolder implements Serializable {

	private String text;

	public void setText(String text) {
		this.text = text;
	}

}
