/*
 * Mirrors the default-address checkbox on the update screen into isDefault as 1 or 0, the integer
 * form that UpdateAddressTask sends as is_default.
 */
package com.brabelix.shops.user.activity.address;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class AddressDefaultCheckListener implements OnCheckedChangeListener {
	final AddressUpdateActivity activity;
	
	AddressDefaultCheckListener(AddressUpdateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton view, boolean isChecked) {
		if (isChecked) {
			activity.isDefault = 1;
		} else {
			activity.isDefault = 0;
		}
	}
}
