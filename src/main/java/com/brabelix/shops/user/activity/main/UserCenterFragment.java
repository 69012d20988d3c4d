/*
 * User-center tab that shows the logged-in user's avatar, nickname, points and referral number, or
 * a login button when no one is logged in. onResume rebuilds this state from the application on
 * every return, and caches the user, the login name and the password that UserLoginTask later
 * sends when refresh is tapped. UserCenterClickListener and OrderStateClickListener handle the
 * taps through the package-private fields, and the login result is posted to the BalanceHandler
 * created in onActivityCreated.
 */
package com.brabelix.shops.user.activity.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.NumberFormatUtil;

public class UserCenterFragment extends Fragment{
	FragmentActivity activity;
	MyApplication app=null;
	private Button loginButton;
	private LinearLayout userInfoLayout,profileLayout,integralLayout,
	groupOrderLayout,favoriteLayout,shopLayout,envelopeLayout;
	private LinearLayout orderAllLayout,orderUnpaidLayout,orderPaidLayout,
	orderShippedLayout,
	orderReceivedLayout,
	cartLayout,
	addressLayout;
	private ImageView avatarImage;
	/**
	 * Package-private so UserCenterClickListener can start refreshAnimation on it.
	 */
	ImageView refreshButton;
	private TextView nicknameText,referralText;
	TextView integralText;
	/**
	 * Shared flag that onResume and both click listeners overwrite with the application's current
	 * login state.
	 */
	boolean loggedIn=false;
	User user=null;
	/**
	 * Filled in onResume and read by UserLoginTask from its worker thread.
	 */
	String userName,password;
	private AQuery imageLoader;
	Handler handler;
	Animation refreshAnimation;
	View.OnClickListener userCenterClickListener=new UserCenterClickListener(this);
	View.OnClickListener orderClickListener=new OrderStateClickListener(this);
	/**
	 * Started on a new thread for each refresh tap; it reports back through handler.
	 */
	Runnable refreshTask=new UserLoginTask(this);
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity=getActivity();
		app=(MyApplication)getActivity().getApplication();
		// Image loader bound to the activity and reused for every avatar load.
		imageLoader = new AQuery(activity);
		View root = inflater.inflate(R.layout.person_fragment,
				container, false);		
		return root;
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Lookups go through the activity, so they must wait until the fragment view is attached.
		loginButton=(Button)activity.findViewById(R.id.person_login);
		
		
		userInfoLayout=(LinearLayout)activity.findViewById(R.id.person_layout);
		avatarImage=(ImageView)activity.findViewById(R.id.person_pic);
		profileLayout=(LinearLayout)activity.findViewById(R.id.person_layout_btn);
		nicknameText=(TextView)activity.findViewById(R.id.person_nickname);
		integralText=(TextView)activity.findViewById(R.id.person_credit);
		refreshButton=(ImageView)activity.findViewById(R.id.person_refresh_login);
		referralText=(TextView)activity.findViewById(R.id.person_import_number);
				
		orderAllLayout=(LinearLayout)activity.findViewById(R.id.person_order1_pay);
		orderUnpaidLayout=(LinearLayout)activity.findViewById(R.id.person_order2_send);
		orderPaidLayout=(LinearLayout)activity.findViewById(R.id.person_order3_receive);
		orderShippedLayout=(LinearLayout)activity.findViewById(R.id.person_order4_comments);
		orderReceivedLayout=(LinearLayout)activity.findViewById(R.id.person_order5_finish);
		cartLayout=(LinearLayout)activity.findViewById(R.id.person_icon_cart_lin);
		addressLayout=(LinearLayout)activity.findViewById(R.id.person_icon_address_lin);
		integralLayout=(LinearLayout)activity.findViewById(R.id.person_icon_wallet_lin);
		envelopeLayout=(LinearLayout)activity.findViewById(R.id.person_icon_envelope_lin);
		groupOrderLayout=(LinearLayout)activity.findViewById(R.id.person_icon_lucky_lin);
		favoriteLayout=(LinearLayout)activity.findViewById(R.id.person_icon_collection_lin);
		shopLayout=(LinearLayout)activity.findViewById(R.id.person_icon_shop_lin);
		refreshAnimation =AnimationUtils.loadAnimation(activity, R.anim.refresh_animation);
		
		profileLayout.setOnClickListener(userCenterClickListener);
		avatarImage.setOnClickListener(userCenterClickListener);
		loginButton.setOnClickListener(userCenterClickListener);
		refreshButton.setOnClickListener(userCenterClickListener);
		
		orderAllLayout.setOnClickListener(orderClickListener);	
		orderUnpaidLayout.setOnClickListener(orderClickListener);
		orderPaidLayout.setOnClickListener(orderClickListener);
		orderShippedLayout.setOnClickListener(orderClickListener);
		orderReceivedLayout.setOnClickListener(orderClickListener);
		cartLayout.setOnClickListener(userCenterClickListener);
		addressLayout.setOnClickListener(userCenterClickListener);
		integralLayout.setOnClickListener(userCenterClickListener);
		envelopeLayout.setOnClickListener(userCenterClickListener);
		groupOrderLayout.setOnClickListener(userCenterClickListener);	
		favoriteLayout.setOnClickListener(userCenterClickListener);	
		shopLayout.setOnClickListener(userCenterClickListener);		
		
		
		// The Handler is created on the main thread, after all views exist, and receives
		// UserLoginTask's messages.
		handler=new BalanceHandler(this);
		
		
	}
    
    @Override
    public void onResume() {
    	super.onResume();
    	// Login may change while another screen is open, so the state is checked again on each
    	// resume.
    	loggedIn=app.isLogin();
    	Log.i("----isLogin--", "--"+loggedIn);
		if(loggedIn){			
			if(userInfoLayout.getVisibility()==View.GONE){
				userInfoLayout.setVisibility(View.VISIBLE);
			}
			if(loginButton.getVisibility()==View.VISIBLE){
				loginButton.setVisibility(View.GONE);
			}
			user=app.getCurrentUser();
			if(user!=null){
				// regWay 0 uses the phone and 1 the email; any other value keeps the userName from
				// an earlier resume.
				int regWay=user.getRegWay();
				if(regWay==0){
				  userName=user.getUserPhone();
				}else if(regWay==1){
				  userName=user.getUserEmail();
				}
				password=user.getPassword();
					
				String avatar=user.getPic();
				if(avatar!=null&&!avatar.trim().equals("")){
				// The stored avatar is a relative path that gets appended to the API base address.
				String	avatarUrl = "http://203.0.113.10/shopapi/"+ avatar;	
				AQuery imgLoader=(AQuery)imageLoader.id(avatarImage);
				// The two false flags turn off AQuery's memory and file caches, so the avatar is
				// fetched fresh.
				imgLoader.image(avatarUrl, false, false);
				}else{
					avatarImage.setBackgroundResource(R.drawable.user_defalut_icon);
				}
				
				nicknameText.setText(user.getNickName());
				
				int integral=0;
				try{
				// If the formatted value is not a plain integer, the exception is swallowed and 0
				// is shown.
				integral=Integer.parseInt(NumberFormatUtil.format(user.getIntegral()));
				}catch(Exception e){
				}
				integralText.setText("B币："+integral);				
				String mikey=user.getUserPhone();
				// With an empty phone the referral text keeps whatever it showed before.
				if(mikey!=null&&!mikey.equals("")){
					referralText.setText("我的推荐号："+mikey);
				}
			}
		}else{
			if(userInfoLayout.getVisibility()==View.VISIBLE){
				userInfoLayout.setVisibility(View.GONE);
			}
			if(loginButton.getVisibility()==View.GONE){
				loginButton.setVisibility(View.VISIBLE);
			}
		}
	}
}
