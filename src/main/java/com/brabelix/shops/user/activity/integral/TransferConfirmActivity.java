/*
 * Confirms a B-coin transfer. It shows the amount passed as the "integral_num" string extra and
 * asks for the password again. The confirm and cancel buttons each get their own listener class
 * built with this activity. checkPassword compares the typed text with the password of the
 * application's current user.
 */
package com.brabelix.shops.user.activity.integral;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.User;

/**
 * Description: 用户B币转账信息确认
 */
public class TransferConfirmActivity extends Activity{



    // 布局
    private MyApplication app;
    private EditText integralInput;
    EditText passwordInput;
    private Button confirmButton;
    private Button cancelButton;

    // 输入验证方法
    final boolean checkPassword(String password){
        boolean validate;
        if ("".equals(password)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            passwordInput.setFocusable(true);
            passwordInput.requestFocus();
            validate = false;
        } else {
            User user = app.getCurrentUser();
            if (user != null) {
                if (password.equals(user.getPassword())) {
                    validate = true;
                } else {
                    validate = false;
                    Toast.makeText(this, "密码错误", Toast.LENGTH_SHORT).show();
                }
            } else {
                validate = false;
                // A null current user is reported as an expired login, even if the typed text is
                // not empty.
                Toast.makeText(this, "登陆过期", Toast.LENGTH_SHORT).show();
            }
        }

        return validate;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_confirm_activity);

        app = (MyApplication) getApplication ();
        Intent intent = getIntent();//获取intent


        //获取控件
        integralInput = (EditText) findViewById(R.id.transfer_confirm_integral_num);
        passwordInput = (EditText) findViewById(R.id.transfer_confirm_password);
        confirmButton = (Button) findViewById(R.id.transfer_confirm_btn);
        cancelButton = (Button) findViewById(R.id.transfer_confirm_cancel);

        // If the extra is missing, string concatenation puts the text "null" before the suffix.
        integralInput.setText(intent.getStringExtra("integral_num") + "个B币");
        confirmButton.setOnClickListener(new TransferConfirmListener(this));
        cancelButton.setOnClickListener(new TransferConfirmCancelListener(this));
    }
}
