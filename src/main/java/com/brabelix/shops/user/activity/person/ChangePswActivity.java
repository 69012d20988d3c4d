/*
 * Checks and prepares a password change for the current user. onCreate binds the fields, fills the
 * first field with the user's phone or, failing that, the email, and keeps the stored password in
 * savedPsw. checkInput tests the three entries in a fixed order; on the first failure it shows a
 * toast, moves focus to a field and returns false. submitTask and handler are built on this
 * activity.
 */
package com.brabelix.shops.user.activity.person;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.TextUtil;

public class ChangePswActivity extends Activity {

	private ImageView backImage;
	private EditText oldPswEditText;
	EditText currentPswEditText;
	EditText newPswEditText;
	EditText confirmPswEditText;
	private Button submitButton;
	String nickname;
	String phone;
	String account;
	private String savedPsw;

	boolean isSaved = false;
	MyApplication app;
	User userInfo = null;
	Handler handler;
	Dialog loadingDialog;

	View.OnClickListener clickListener = new ChangePswClickListener( this );
	Runnable submitTask = new ChangePswUpdateTask( this );

	/**
	 * Returns true only when all three strings are non-empty, newPsw equals checkPsw, and the
	 * encrypted oldPsw equals savedPsw. The checks run in that order and stop at the first
	 * failure, so an empty new password is reported even when the confirmation also differs.
	 */
	final boolean checkInput( String oldPsw, String newPsw, String checkPsw ) {
		// If encrypt throws, the exception is only printed and this value stays "0", so the
		// comparison below uses "0".
		String password1 = "0";
		//输入不能为空
		if ( "".equals( oldPsw ) ) {
			// Duration 0 is Toast.LENGTH_SHORT.
			Toast.makeText( this, "当前密码不能为空！", 0 ).show();
			// setFocusable(true) comes before requestFocus because requestFocus has no effect on a
			// view that cannot take focus.
			currentPswEditText.setFocusable( true );
			currentPswEditText.requestFocus();
			return false;
		} else if ( "".equals( newPsw ) ) {
			Toast.makeText( this, "新密码不能为空！", 0 ).show();
			newPswEditText.setFocusable( true );
			newPswEditText.requestFocus();
			return false;
		} else if ( "".equals( checkPsw ) ) {
			Toast.makeText( this, "确认密码不能为空！", 0 ).show();
			confirmPswEditText.setFocusable( true );
			confirmPswEditText.requestFocus();
			return false;
		} else if ( !newPsw.equals( checkPsw ) ) {
			Toast.makeText( this, "两次密码不相同！", 0 ).show();
			confirmPswEditText.setFocusable( true );
			confirmPswEditText.requestFocus();
			return false;
		}  else {
			try {
				password1 = TextUtil.encrypt( oldPsw );
			} catch (Exception e) {
				e.printStackTrace();
			}
			// savedPsw comes from User.getPassword(). With no user it is null, and this check always
			// fails.
			if ( !password1.equals( savedPsw ) ) {
				Toast.makeText( this, "您输入的当前密码有误！", 0 ).show();
				currentPswEditText.setFocusable( true );
				currentPswEditText.requestFocus();
				return false;
			}
		}
		return true;
	}

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.changepsw_activity );

		backImage = (ImageView) findViewById(R.id.back_changepsw_btn);
		oldPswEditText = (EditText) findViewById(R.id.changepsw_username_edit);
		currentPswEditText = (EditText) findViewById(R.id.changepsw_original_password_edit);
		newPswEditText = (EditText) findViewById(R.id.changepsw_password_edit);
		confirmPswEditText = (EditText) findViewById(R.id.changepsw_password2_edit);
		submitButton = (Button) findViewById(R.id.changepsw_btn);

		backImage.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);

		app = (MyApplication)this.getApplication();
		userInfo = app.getCurrentUser();
		if(userInfo != null ){
			// phone takes the user phone if it is non-empty, otherwise the user email. It stays null
			// when both are empty.
			String elephone = userInfo.getUserPhone();
			String email =userInfo.getUserEmail();
			if( elephone!=null && !elephone.equals("")){
				phone = elephone;
			}else if( email!=null && !email.equals("")){
				phone = email;
			}
			savedPsw = userInfo.getPassword();
		}
		// phone may still be null here; setText(null) shows an empty field.
		oldPswEditText.setText(phone);

		handler = new ChangePswHandler( this );
	}

}
