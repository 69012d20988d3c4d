/*
 * Lets the user write a text post with photos for an order and send it to the server. onCreate
 * places an "add" entry first in the photo list that the grid shows. Each photo picked elsewhere
 * comes back through onActivityResult with request code 3 and is added after the photos already in
 * the list. uploadComment encodes every picture path after the first with ImageUtil and wraps each
 * in a TextHolder. It serializes them to JSON with Gson and passes them, with the user id, order
 * id and text, to TimeUtil.upload. The UploadListener callbacks forward progress, success and the
 * server reply to the handler as messages 5, 4 and 2.
 */
package com.brabelix.shops.user.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.PictureAdapter;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.TextHolder;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.DensityUtil;
import com.brabelix.shops.user.util.ImageUtil;
import com.brabelix.shops.user.util.TimeUtil;
import com.brabelix.shops.user.util.UploadListener;
import com.brabelix.shops.user.view.LoadingDialog;
import com.brabelix.shops.user.view.MyGridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发表团晒照
 */
public class GroupShareAddActivity extends Activity implements UploadListener{
	//添加评论的url
	private static String addCommentUrl = "http://203.0.113.10/shop/groupComment/addGroupComment";
	//返回图片
	private ImageView backImage;
	//输入框
	EditText contentEdit;
	//照片区域
	private MyGridView imageGrid;
	//发布按钮
	private Button submitButton;
	//照片适配
	private PictureAdapter imageAdapter;
	//上传进度条
	ProgressBar uploadProgress;
	//选择的图片路径列表
	List imagePaths = new ArrayList();
	//图标尺寸
	private int imageWidth, imageSize;
	//app
	private MyApplication app;
	//上传的图片的集合
	private List imageUploads = new ArrayList();
	//用户ID、订单ID、评论内容
	private int userId = 0;
	/**
	 * orderId comes from the "order_id" intent extra and is null if that extra is absent. userId
	 * above stays 0 when there is no current user.
	 */
	private String orderId = null;
	String content = null;
	//对话框
	private Dialog loadingDialog;
	//Handler
	Handler handler;
	//上传数据
	final void uploadComment() {
		// Feedback is shown first because every image is encoded in the loop below, in this same
		// call, before the upload is handed off.
		loadingDialog = new LoadingDialog().create(this, "");
		loadingDialog.show();
		uploadProgress.setVisibility(View.VISIBLE);
		TimeUtil timeUtil = TimeUtil.getInstance();
		// This activity registers itself as the listener on the instance returned by
		// TimeUtil.getInstance, so the callbacks below receive this upload's progress and result.
		timeUtil.setUploadListener(this);
		// The list is cleared so a second attempt does not resend images encoded by an earlier
		// one.
		imageUploads.clear();
		//第一项是添加按钮，从第二项开始编码图片
		for (int i = 1; i < imagePaths.size(); i++) {
			try {
				TextHolder holder = new TextHolder();
				holder.setText(ImageUtil.encodeImage(((String)imagePaths.get(i)).toString()));
				imageUploads.add(holder);
			} catch (IOException e) {
				e.printStackTrace();
				// The first unreadable file stops the whole upload. Feedback is hidden, a toast is
				// shown, and nothing is sent, so the server never receives a partial image list.
				loadingDialog.dismiss();
				uploadProgress.setVisibility(View.GONE);
				Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		//所有上传的图片数据
		String imageList = imageUploads.size() > 0 ? new com.google.gson.Gson().toJson(imageUploads) : "";
		//上传的参数
		Map params = new HashMap();
		// Every value is a string. user_id goes through String.valueOf, so a logged-out user is
		// sent as "0". device and source are fixed for every post.
		params.put("device", "1");
		params.put("user_id", String.valueOf(userId));
		params.put("order_id", orderId);
		params.put("content", content);
		params.put("source", "0");
		params.put("imageList", imageList);
		timeUtil.upload(addCommentUrl, params);
	}
	//进度更新
	@Override
	public void onUploadProgress(int progress) {
		// The progress value travels in arg1 under what = 5, and GroupShareAddHandler decides how
		// to show it.
		Message msg = Message.obtain();
		msg.what = 5;
		msg.arg1 = progress;
		handler.sendMessage(msg);
	}
	//上传结束，把服务器响应数据传过去
	@Override
	public void onUploadFinished(int device, String data) {
		// The dialog is dismissed here directly, not through the handler. The reply is then
		// forwarded under what = 2, with the device value in arg1 and the response text in obj.
		loadingDialog.dismiss();
		Message msg = Message.obtain();
		msg.what = 2;
		msg.arg1 = device;
		msg.obj = data;
		handler.sendMessage(msg);
	}
	//上传成功
	@Override
	public void onUploadSuccess(int device) {
		Message msg = Message.obtain();
		msg.what = 4;
		msg.arg1 = device;
		handler.sendMessage(msg);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//添加图片
		if (resultCode == RESULT_OK && requestCode == 3) {
			//获取选择的图片路径
			String photoPath = data.getStringExtra("photo_path");
			Log.i("uploadImage", "最终选择的图片="+photoPath);
			// The new path goes after the placeholder and any earlier picks, so the grid order
			// matches the order in which uploadComment encodes them. notifyDataSetChanged redraws
			// the grid.
			imagePaths.add(photoPath);
			imageAdapter.notifyDataSetChanged();
		}
		// The superclass call runs for every result, whether or not the branch above matched.
		super.onActivityResult(requestCode, resultCode, data);
	}
	//单击事件监听器
	View.OnClickListener clickListener = new GroupShareAddClickListener(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_share_add_activity);
		//初始化变量
		app = (MyApplication)getApplication();
		User user = app.getCurrentUser();
		if (user != null) {
			userId = user.getId();
		}
		orderId = getIntent().getStringExtra("order_id");
		
		backImage = (ImageView)findViewById(R.id.group_share_add_back_btn);
		contentEdit = (EditText)findViewById(R.id.group_share_add_content);
		imageGrid = (MyGridView)findViewById(R.id.group_share_add_picture_girdview);
		uploadProgress = (ProgressBar)findViewById(R.id.group_share_add_progressBar);
		submitButton = (Button)findViewById(R.id.group_share_add_submit);
		
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// The grid has four equal columns. The 10 dp unit is taken away seven times (5 + 2) before
		// the width is split. For example, with 1080 px of width and 10 dp equal to 30 px, (1080 -
		// 150 - 60) / 4 = 217, used for both width and size.
		int pic = DensityUtil.dipToPx(this, 10.0F);
		//初始化图标的尺寸
		imageSize = imageWidth = (dm.widthPixels - pic * 5 - pic * 2) / 4;
		//初始化照片区域
		imageGrid.setNumColumns(4);
		imageGrid.setColumnWidth(imageWidth);
		imageGrid.setSelector(R.drawable.selector_grid);
		//初始化图片适配器
		imagePaths.add("add");
		// The adapter gets the same list object, so photos added later appear after
		// notifyDataSetChanged. The "add" entry must stay at index 0, because uploadComment skips
		// it by position, not by value.
		imageAdapter = new PictureAdapter(this, imagePaths, imageSize);
		imageGrid.setAdapter(imageAdapter);
		//为返回设置单击事件监听器
		backImage.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
		//初始化handler
		handler = new GroupShareAddHandler(this);
		//设置添加图片的项目点击事件监听器
		imageGrid.setOnItemClickListener(new GroupShareAddItemClickListener(this));
	}
}
