/*
 * Shows the current user's profile and uploads a new avatar. onCreate binds the views and gives
 * every row and button one shared PersonClickListener. It fills the fields from the application's
 * current user and creates PersonUploadHandler last. A photo result (request 3) stores the path
 * and posts message 1. uploadAvatar sends that file with device, user id and password fields
 * through the ImageUploader singleton, with this activity as callback. The callbacks forward
 * progress (5), server state (4) and errors (2) to the handler. Other results, each with equal
 * request and result codes, redisplay one field from the current user.
 */
package com.brabelix.shops.user.activity.person;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loader.ImageLoader;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.DownloadCallback;
import com.brabelix.shops.user.util.ImageUploader;
import com.brabelix.shops.user.util.NumberFormatUtil;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

// 个人信息界面: 头像,昵称,账号,积分,推荐号,性别,联系人,手机号,生日,签名
public class PersonActivity extends Activity implements DownloadCallback {
	
	/**
	 * Upload target passed to uploadFile; being static, it is shared by every instance.
	 */
	private static String uploadUrl = "http://203.0.113.10/68shops/user/upload_Img";// 服务器端文件接收的URL地址 
	/**
	 * Assigned as the last step of onCreate; the three upload callbacks and the photo-result
	 * branch all post to it.
	 */
	private Handler handler;// 自定义消息处理器对象 
	/**
	 * Replaced by each uploadAvatar call and dismissed in onError.
	 */
	private Dialog loadingDialog;// 自定义进度对话框对象 
	private ImageLoader imageLoader;// 图片加载器对象 
	
	
	// 初始化控件
	private ImageView backButton;// 返回按钮控件
	private LinearLayout avatarLayout;// 头像父控件
	 /**
	  * Package-private, unlike the other views, so other classes in this package can reach it.
	  */
	 ImageView avatarView;// 头像控件
	
	
	private LinearLayout nicknameLayout;// 昵称父控件
	private TextView nicknameView;// 用户昵称文本控件
	
	private LinearLayout accountLayout;// 账号父控件
	private TextView accountView;// 账号文本控件
	
	/**
	 * A click target only; no text view goes with it.
	 */
	private LinearLayout levelLayout;// 等级父控件
	
	private LinearLayout pointsLayout;// 积分父控件
	private TextView pointsView;// 用户当前积分文本控件
	
	private LinearLayout referralLayout;// 推荐号父控件
	/**
	 * Shows the nickname, or a fixed notice for phone-only accounts, as chosen at the end of
	 * onCreate.
	 */
	private TextView referralView;// 用户推荐号文本控件
	
	private LinearLayout sexLayout;// 性别父控件
	private TextView sexView;// 用户性别文本控件
	
	private LinearLayout contactLayout;// 联系人父控件
	private TextView contactView;// 联系人文本控件
	
	private LinearLayout phoneLayout;// 手机号父控件
	private TextView phoneView;// 手机号文本控件
	
	private LinearLayout birthdayLayout;// 生日父控件
	private TextView birthdayView;// 用户生日文本控件
	
	private LinearLayout signatureLayout;// 签名父控件
	private TextView signatureView;// 用户签名文本控件
	
	private Button logoutButton;// 退出按钮
	
	// 全局变量对象 
	MyApplication app = null;
	/**
	 * Set from the photo-picker result and read by uploadAvatar as the local file to send.
	 */
	String imagePath = null;// 选择的图路径变量

	int userId = 0;// 用户id 
	/**
	 * Captured once in onCreate; uploadAvatar reads its password, so it must be non-null by the
	 * time an upload starts.
	 */
	User currentUser = null;// 当前用户对象 

	// 点击事件监听器
	View.OnClickListener clickListener = new PersonClickListener(this);
	
	
	// 上传头像 ---- 使用选择的本地图片路径调用图片上传类
	 final void uploadAvatar() {
		
		// 进度条开始
		loadingDialog = new LoadingDialog().createDialog(this, "");
		// Shown before the upload begins; onError dismisses it.
		loadingDialog.show();
				
		// 获取图片上传类实例对象(单例模式)
		ImageUploader iu = ImageUploader.getInstance();
		// 图片上传类回调接口实现
		iu.setUploadCallback(this);
		
		
				
		// 构造任务对象 
		Map<String, String> task = new HashMap<String, String>();
		task.put("device", "1");
		task.put("user_id", userId + "");
		// The form fields mirror those of the other requests: device "1", the user id as a string,
		// and the stored password.
		task.put("password", currentUser.getPassword());
		// 上传图片
		iu.uploadFile(imagePath, "image", uploadUrl, task);
	}
	 
	 
	 // 文件上传服务器端进度回调方法
	 @Override
	 public void onProgress(int progress) {
		 // 构造消息对象发送进度,用于通知UI更新进度 
		 Message msg = Message.obtain();
		 // 设置消息属性
		 msg.what = 5;
		 // The uploader's progress value is passed through unchanged in arg1.
		 msg.arg1 = progress;
		 // 发送进度...
		 handler.sendMessage(msg);
	 }
	 
	 
	 // 文件上传异常回调方法 
	 @Override
	 public void onError(int errorCode, String desc) {
		 // 进度条消失
		 loadingDialog.dismiss();
		 
		 // 构造消息对象用于描述错误信息
		 Message msg = Message.obtain();
		 // 设置消息属性
		 msg.what = 2;
		 msg.arg1 = errorCode;
		 // The error code goes in arg1 and the description in obj, so the handler gets both from
		 // one message.
		 msg.obj = desc;
		 // 发送异常信息
		 handler.sendMessage(msg);
	 }
	 
	 
	 // 文件上传服务器端状态回调方法...
	 @Override
	 public void onStateChanged(int state) {
		 // 构造消息用于通知UI更新服务端响应 
		 Message msg = Message.obtain();
		 // 设置消息属性
		 msg.what = 4;
		 msg.arg1 = state;// 将状态值传递给消息arg1属性 
		 // Message.obtain reuses pooled messages, and each callback fills a fresh one before
		 // sending.
		 handler.sendMessage(msg);// 发送消息
	 }
	 
	
	// 重写 onActivityResult 方法获得返回数据
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 判断返回状态
		if (resultCode == Activity.RESULT_OK && requestCode == 3) {
			// 获取图片路径
			imagePath = data.getStringExtra("photo_path");
			// Logged before the null check, so a null path also shows up in the log.
			Log.i("uploadImage", "最终选择的图片=" + imagePath); 
			// 发送消息,用于通知执行图片上传
			if(imagePath != null) {
				// The upload is requested through the handler with what = 1 rather than started
				// here.
				handler.sendEmptyMessage(1);// 空消息
			}
			// 没有获取到图片路径
			else {
				Toast.makeText(this, "上传的文件路径出错", Toast.LENGTH_LONG).show();
			}
		}
		// 判断返回数据是否昵称数据
		else if(resultCode == 0x101 && requestCode == 0x101 && data != null) {
			// 设置昵称内容
			nicknameView.setText(app.getCurrentUser().getNickName());
		}
		// 判断性别数据
		else if(resultCode == 0x201 && requestCode == 0x201 && data != null) {
			// 获取性别
			int sex = app.getCurrentUser().getSex();
			// 根据 sex 字段判断性别
			if(sex == 1) sexView.setText("男");
			else if(sex == 2) sexView.setText("女");
			else sexView.setText("未填写");
			
		}
		// 判断签名数据
		else if(resultCode == 0x205 && requestCode == 0x205 && data != null) {			
			// 更新签名文本内容
			signatureView.setText(app.getCurrentUser().getSignature());
		}
		// 判断生日修改
		else if(resultCode == 0x206 && requestCode == 0x206 && data != null) {
			// Needs a birthday of at least 10 characters; substring(0, 10) keeps characters 0 to
			// 9, so a 19-character value shows only its first 10.
			String birthday = app.getCurrentUser().getBirthday();
			birthday = birthday.substring(0, 10);
			birthdayView.setText(birthday);
		}
		// 调用父类方法
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 调用父类方法
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_activity);// 绑定布局到 PersonActivity 类中
		
		// Needed before the user lookup further down, which reads from this object.
		app = (MyApplication) getApplication();
		
		// 初始化图片加载器对象
		imageLoader = new ImageLoader(this);
		
		// 根据id查找控件
		backButton = (ImageView) findViewById(R.id.back_person_activity_btn);// 返回按钮控件
		avatarLayout = (LinearLayout) findViewById(R.id.person_activity_pic_btn);// 头像父控件
		avatarView = (ImageView) findViewById(R.id.person_activity_pic);// 头像控件
		nicknameLayout = (LinearLayout) findViewById(R.id.person_activity_nickname_btn);// 昵称父控件
		nicknameView = (TextView) findViewById(R.id.person_activity_nickname); // 昵称文本控件
		accountLayout = (LinearLayout) findViewById(R.id.person_activity_name_btn);// 账号父控件
		accountView = (TextView) findViewById(R.id.person_activity_name);// 账号文本控件
		
		// The level row is bound to the layout's updatepws_btn id.
		levelLayout = (LinearLayout) findViewById(R.id.person_activity_updatepws_btn);// 等级父控件
		
		pointsLayout = (LinearLayout) findViewById(R.id.person_activity_credit_btn);// 积分父控件
		pointsView = (TextView) findViewById(R.id.person_activity_credit);// 用户当前积分文本控件
		referralLayout = (LinearLayout) findViewById(R.id.person_activity_import_user_btn);// 推荐号父控件
		referralView = (TextView) findViewById(R.id.person_activity_import_user);// 用户推荐号文本控件
		sexLayout = (LinearLayout) findViewById(R.id.person_activity_sex_btn);// 性别父控件
		sexView = (TextView) findViewById(R.id.person_activity_sex);// 用户性别文本控件
		// The contact row and text use the layout's email ids.
		contactLayout = (LinearLayout) findViewById(R.id.person_activity_email_btn);// 联系人父控件
		contactView = (TextView) findViewById(R.id.person_activity_email);// 用户联系文本控件
		phoneLayout = (LinearLayout) findViewById(R.id.person_activity_phone_btn);// 手机号父控件
		phoneView = (TextView) findViewById(R.id.person_activity_phone);// 用户手机号文本控件
		birthdayLayout = (LinearLayout) findViewById(R.id.person_activity_birth_btn);// 生日父控件
		birthdayView = (TextView) findViewById(R.id.person_activity_birth);
		signatureLayout = (LinearLayout) findViewById(R.id.person_activity_signature_btn);// 签名父控件
		signatureView = (TextView) findViewById(R.id.person_activity_signature);// 用户签名文本控件
		logoutButton = (Button) findViewById(R.id.exit_login_btn);// 获取退出响应按钮控件
		
		// 为控件添加点击事件
		backButton.setOnClickListener(clickListener);// 添加返回按钮点击事件
		// Every row shares one listener, so that listener must tell clicks apart by the view
		// passed in.
		avatarLayout.setOnClickListener(clickListener);// 添加头像父布局点击事件
		nicknameLayout.setOnClickListener(clickListener);// 添加昵称父布局点击事件
		accountLayout.setOnClickListener(clickListener);// 添加账号父控件点击事件
		levelLayout.setOnClickListener(clickListener);// 添加等级父控件点击事件
		sexLayout.setOnClickListener(clickListener);// 添加性别父控件点击事件
		contactLayout.setOnClickListener(clickListener);// 联系人父控件添加点击事件
		phoneLayout.setOnClickListener(clickListener);// 手机号父控件添加点击事件
		birthdayLayout.setOnClickListener(clickListener);// 生日父控件添加点击事件
		signatureLayout.setOnClickListener(clickListener);// 签名父控件添加点击事件
		pointsLayout.setOnClickListener(clickListener);// 积分父控件添加点击事件
		logoutButton.setOnClickListener(clickListener);// 添加退出按钮点击事件
		
		// 获取用户信息
		currentUser = app.getCurrentUser();
		// 判断用户是否存在
		if(currentUser != null) {
			userId = currentUser.getId();
			// 设置昵称文本
			nicknameView.setText(currentUser.getNickName());		
			// 设置积分文本
			pointsView.setText(currentUser.getIntegral() + "");
			
			// 设置签名
			signatureView.setText(currentUser.getSignature());
			// 设置生日
			String birthday = currentUser.getBirthday();
			// 截取生日的前10个字符
			birthday = birthday.substring(0, 10);
			// Same 10-character rule as in onActivityResult; a null or shorter birthday throws
			// here.
			birthdayView.setText(birthday);
			
			// 获取性别
			int sex = currentUser.getSex();
			// 根据 sex 字段显示性别
			if(sex == 1) sexView.setText("男");
			else if(sex == 2) sexView.setText("女");
			
			// 设置积分
			int point = 0;
			try {
				// Formats the integral, then parses it as an int. Any exception leaves point at 0,
				// and this text replaces the raw value set a few lines above.
				point = Integer.parseInt(NumberFormatUtil.format(currentUser.getIntegral()));
			} catch(Exception e) {}
			pointsView.setText(point + "");
			
			// 获取用户头像
			String uri = currentUser.getPic();
			// 判断头像地址是否为空
			if(uri != null && !uri.trim().equals("")) {
				// 设置头像显示
				uri = "http://203.0.113.10/68shops/" + uri;
				// The stored picture path is relative, so it is prefixed with the server base
				// before loading.
				imageLoader.bind(avatarView).load(uri, false, false);
			}
			else {
				// An empty or blank path shows the default icon as the view's background instead.
				avatarView.setBackgroundResource(R.drawable.user_defalut_icon);
			}
			
			// 设置账号和手机号码
			String account = currentUser.getNickName();
			String phone = currentUser.getPhone();
			// A non-empty nickname fills account, contact and referral. Otherwise a non-empty
			// phone fills account and phone, and referral gets a notice. When both are empty these
			// views keep their layout text.
			if(account != null && !account.equals("")) {			
				accountView.setText(account);
				contactView.setText(account);
				referralView.setText(account);// 推荐号
			}
			else if(phone != null && !phone.equals("")){
				accountView.setText(phone);
				phoneView.setText(phone);
				referralView.setText("手机注册用户才有推荐号");
			}
			
		}
		
		// 初始化消息处理器对象
		handler = new PersonUploadHandler(this);
	}

}
