/*
 * Builds a screen with a back image and eighteen link text views, all wired to one
 * ShoppingLinkClickListener created with this activity. Each link is given its own fade-in from
 * fully transparent to opaque. The durations are staggered between 1000 and 3000 ms so the links
 * come into view at different moments rather than together. Beyond binding views and animations,
 * the activity holds no logic.
 */
package com.brabelix.shops.user.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabelix.shops.user.R;

public class ShoppingLinkActivity extends Activity{

	private ImageView headerImage;
	private TextView linkText1;
	private TextView linkText2;
	private TextView linkText3;
	private TextView linkText4;
	private TextView linkText5;
	private TextView linkText6;
	private TextView linkText7;
	private TextView linkText8;
	private TextView linkText9;
	private TextView linkText10;
	private TextView linkText11;
	private TextView linkText12;
	private TextView linkText13;
	private TextView linkText14;
	private TextView linkText15;
	private TextView linkText16;
	private TextView linkText17;
	private TextView linkText18;
	
	Intent launchIntent;
	
	/**
	 * The listener is created during construction, before onCreate runs, so it exists by the time
	 * the views are bound. Any activity fields it reads are only filled once onCreate has run.
	 */
	View.OnClickListener clickListener = new ShoppingLinkClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must be set before any findViewById call. Otherwise each lookup returns null
		// and the setOnClickListener calls below throw NullPointerException.
		setContentView(R.layout.shopping_link_activity);
		
		// The back image shares the same listener as the links.
		headerImage = (ImageView) findViewById(R.id.link_back_btn);
		linkText1 = (TextView) findViewById(R.id.link_taobao);
		linkText2 = (TextView) findViewById(R.id.link_jd);
		linkText3 = (TextView) findViewById(R.id.link_maiwang);
		linkText4 = (TextView) findViewById(R.id.link_woimaiwang);
		linkText6 = (TextView) findViewById(R.id.link_zhuoyue);
		linkText7 = (TextView) findViewById(R.id.link_dangdang);
		linkText8 = (TextView) findViewById(R.id.link_fanke);
		linkText9 = (TextView) findViewById(R.id.link_tianmao);
		linkText10 = (TextView) findViewById(R.id.link_meituan);
		linkText11 = (TextView) findViewById(R.id.link_lashou);
		linkText12 = (TextView) findViewById(R.id.link_mengbasha);
		linkText13 = (TextView) findViewById(R.id.link_maibaobao);
		linkText14 = (TextView) findViewById(R.id.link_letao);
		linkText15 = (TextView) findViewById(R.id.link_weipinhui);
		linkText16 = (TextView) findViewById(R.id.link_lefengwang);
		linkText17 = (TextView) findViewById(R.id.link_yiqu);
		linkText18 = (TextView) findViewById(R.id.link_kuailegou);
		// linkText5 is looked up and bound last, after linkText18. Each view is handled
		// independently, so this order has no effect on the screen.
		linkText5 = (TextView) findViewById(R.id.link_paipai);
		
		headerImage.setOnClickListener(clickListener);
		linkText1.setOnClickListener(clickListener);
		linkText2.setOnClickListener(clickListener);
		linkText3.setOnClickListener(clickListener);
		linkText4.setOnClickListener(clickListener);
		linkText6.setOnClickListener(clickListener);
		linkText7.setOnClickListener(clickListener);
		linkText8.setOnClickListener(clickListener);
		linkText9.setOnClickListener(clickListener);
		linkText10.setOnClickListener(clickListener);
		linkText11.setOnClickListener(clickListener);
		linkText12.setOnClickListener(clickListener);
		linkText13.setOnClickListener(clickListener);
		linkText14.setOnClickListener(clickListener);
		linkText15.setOnClickListener(clickListener);
		linkText16.setOnClickListener(clickListener);
		linkText17.setOnClickListener(clickListener);
		linkText18.setOnClickListener(clickListener);
		// Nineteen views in all share one listener instance, and each click passes the clicked
		// view to it.
		linkText5.setOnClickListener(clickListener);
		
		// Each link gets a separate animation object because each needs its own duration and
		// timing state. setAnimation does not play the animation at once; it starts when the view
		// is next drawn, which here is the first draw of the screen.
		AlphaAnimation animation1 = new AlphaAnimation(0.0F, 1.0F);
		animation1.setDuration(2000);
		linkText1.setAnimation(animation1);
		
		AlphaAnimation animation2 = new AlphaAnimation(0.0F, 1.0F);
		animation2.setDuration(3000);
		linkText2.setAnimation(animation2);
		
		AlphaAnimation animation3 = new AlphaAnimation(0.0F, 1.0F);
		animation3.setDuration(2500);
		linkText3.setAnimation(animation3);
		
		AlphaAnimation animation4 = new AlphaAnimation(0.0F, 1.0F);
		animation4.setDuration(1500);
		// At 1500 ms this is the only link with this duration. The others use 1000, 2000, 2500 or
		// 3000 ms.
		linkText4.setAnimation(animation4);
		
		AlphaAnimation animation6 = new AlphaAnimation(0.0F, 1.0F);
		animation6.setDuration(2000);
		linkText6.setAnimation(animation6);
		
		AlphaAnimation animation7 = new AlphaAnimation(0.0F, 1.0F);
		animation7.setDuration(1000);
		// Four links use the shortest duration of 1000 ms: linkText5, 7, 10 and 11.
		linkText7.setAnimation(animation7);
		
		AlphaAnimation animation8 = new AlphaAnimation(0.0F, 1.0F);
		animation8.setDuration(2500);
		linkText8.setAnimation(animation8);
		
		AlphaAnimation animation9 = new AlphaAnimation(0.0F, 1.0F);
		animation9.setDuration(3000);
		// Three links use the longest duration of 3000 ms: linkText2, 9 and 16.
		linkText9.setAnimation(animation9);
		
		AlphaAnimation animation10 = new AlphaAnimation(0.0F, 1.0F);
		animation10.setDuration(1000);
		linkText10.setAnimation(animation10);
		
		AlphaAnimation animation11 = new AlphaAnimation(0.0F, 1.0F);
		animation11.setDuration(1000);
		linkText11.setAnimation(animation11);
		
		AlphaAnimation animation12 = new AlphaAnimation(0.0F, 1.0F);
		animation12.setDuration(2500);
		linkText12.setAnimation(animation12);
		
		AlphaAnimation animation13 = new AlphaAnimation(0.0F, 1.0F);
		animation13.setDuration(2000);
		linkText13.setAnimation(animation13);
		
		AlphaAnimation animation14 = new AlphaAnimation(0.0F, 1.0F);
		animation14.setDuration(2000);
		linkText14.setAnimation(animation14);
		
		AlphaAnimation animation15 = new AlphaAnimation(0.0F, 1.0F);
		animation15.setDuration(2500);
		linkText15.setAnimation(animation15);
		
		AlphaAnimation animation16 = new AlphaAnimation(0.0F, 1.0F);
		animation16.setDuration(3000);
		linkText16.setAnimation(animation16);
		
		AlphaAnimation animation17 = new AlphaAnimation(0.0F, 1.0F);
		animation17.setDuration(2000);
		linkText17.setAnimation(animation17);
		
		AlphaAnimation animation18 = new AlphaAnimation(0.0F, 1.0F);
		animation18.setDuration(2500);
		linkText18.setAnimation(animation18);
		
		AlphaAnimation animation5 = new AlphaAnimation(0.0F, 1.0F);
		animation5.setDuration(1000);
		// Like the others, this animation only scales alpha; position and size stay unchanged.
		linkText5.setAnimation(animation5);
		
	}
}
