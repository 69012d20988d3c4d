package com.brabelix.shops.user.model;

import java.io.Serializable;

/**
 * Serializable review of a commodity holding an int level, the comment text, the reviewed
 * Commodity, the reviewing User, an int state and the time as a string. Values are set once
 * through the constructor, and only the level, comments, user and time have getters.
 */
public class EvaluationCommo implements Serializable {

	//evaluation_id    int
//	唯一ID
	private int evaluationId;
	//evaluation_level	int
//	商品评论分数
	private int evaluationLevel;
	//comments
//	评论内容
	private String comments;
	//commodity
	private Commodity commodity;
	//user
	private User user;
	//state	int
//	状态
	private int state;
	//evaluation_time
//	评论时间
	private String evaluationTime;
	
	public EvaluationCommo() {
		super();
	}

	

	public EvaluationCommo(int evaluationId, int evaluationLevel,
			String comments, Commodity commodity, User user, int state,
			String evaluationTime) {
		super();
		this.evaluationId = evaluationId;
		this.evaluationLevel = evaluationLevel;
		this.comments = comments;
		this.commodity = commodity;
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
		// Concatenating commodity nests Commodity's own text, which itself embeds its shop. The
		// user field is printed with User's default Object text, because User does not override
		// toString.
		return "EvaluationCommo [evaluation_id=" + evaluationId
				+ ", evaluation_level=" + evaluationLevel + ", comments="
				+ comments + ", commodity=" + commodity + ", user=" + user
				+ ", state=" + state + ", evaluation_time=" + evaluationTime
				+ "]";
	}
	
}
