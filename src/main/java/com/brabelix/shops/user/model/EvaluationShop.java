package com.brabelix.shops.user.model;

import java.io.Serializable;

/**
 * Serializable review of a shop, shaped like the commodity review but pointing to a Shop. Values
 * are set once by the constructor, and only the level, comments, user and time are readable.
 */
public class EvaluationShop implements Serializable {

	//evaluation_id    int
//	唯一ID
	private int evaluationId;
	//evaluation_level	int
//	商铺评论分数
	private int evaluationLevel;
	//comments
//	评论内容
	private String comments;
	//shop
	private Shop shop;
	//user
	private User user;
	//state	int
//	状态
	private int state;
	//evaluation_time
//	评论时间
	private String evaluationTime;
	
	public EvaluationShop() {
		super();
	}
	

	public EvaluationShop(int evaluationId, int evaluationLevel,
			String comments, Shop shop, User user, int state,
			String evaluationTime) {
		super();
		this.evaluationId = evaluationId;
		this.evaluationLevel = evaluationLevel;
		this.comments = comments;
		this.shop = shop;
		this.user = user;
		this.state = state;
		this.evaluationTime = evaluationTime;
	}



	public int getEvaluationLevel() {
		return evaluationLevel;
	}

	public String getComments() {
		return comments;
	}

	public User getUser() {
		return user;
	}

	public String getEvaluationTime() {
		return evaluationTime;
	}

	@Override
	public String toString() {
		// Shop and User do not override toString, so both appear here in the default
		// class-name@hash form.
		return "EvaluationShop [evaluation_id=" + evaluationId
				+ ", evaluation_level=" + evaluationLevel + ", comments="
				+ comments + ", shop=" + shop + ", user=" + user + ", state="
				+ state + ", evaluation_time=" + evaluationTime + "]";
	}
	
}
