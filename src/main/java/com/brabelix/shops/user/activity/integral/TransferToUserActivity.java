/*
 * Lets the signed-in user send B-coins to another registered user found by phone number. onCreate
 * loads the current user's id and password from the application, shows the pay account, and wires
 * the click listener and a PhoneTextWatcher2 on the phone field. checkTransfer checks the form.
 * When onActivityResult gets request code 8 with result code 8 and non-null data, it shows a
 * loading dialog and runs submitRunnable on a new thread. The Handler and the two Runnables share
 * state through this activity's package-visible fields.
 */
package com.brabelix.shops.user.activity.integral;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.view.LoadingDialog;

/**
 * Description: 个人用户对个人用户B币转账页面
 */

public class TransferToUserActivity extends Activity {

    // 数据模型
    MyApplication app = null; // 保存全局的数据
    User currentUser; // 当前登录的用户
    User receiverUser; // 收款人用户
    /**
     * Stays 0 when there is no current user, which makes checkTransfer fail with the pay account
     * message.
     */
    int ownId = 0; // 当前登录用户的 userId
    String pendingPhone;
    String pendingAmount;
    String password = null;
    /**
     * 0 means no registered receiver has been found for the phone number typed in.
     */
    int receiverId = 0;

    // 视图控件
    private ImageView backButton;
    private LinearLayout payAccountLayout;
    private EditText payAccount;
    ImageView contactsButton;
    EditText phoneInput;
    EditText receiverInput;
    EditText integralInput;
    EditText noteInput;
    private TextView submitButton;

    // 线程处理
    Handler handler;
    Dialog loadingDialog;

    View.OnClickListener clickListener = new TransferToUserClickListener(this);
    Runnable loadRunnable = new UserLookupLoader(this);
    Runnable submitRunnable = new UserTransferTask(this);

    // 输入验证方法
    final boolean checkTransfer(int payAccountId, String receiverPhone, int receiverId, String transferAmount){

        boolean validate;
        if (payAccountId == 0) {
            validate = false;
            Toast.makeText(this, "付款账号异常", Toast.LENGTH_SHORT).show();
            payAccountLayout.setFocusable(true);
            payAccountLayout.requestFocus();
        } else if ("".equals(receiverPhone)) {
            validate = false;
            Toast.makeText(this, "请输入收款人手机号码", Toast.LENGTH_SHORT).show();
            phoneInput.setFocusable(true);
            phoneInput.requestFocus();
        } else if ( !receiverPhone.matches("1[34578]\\d{9}$") ) {
            validate = false;
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            phoneInput.setFocusable(true);
            phoneInput.requestFocus();
        } else if (receiverId == 0) {
            validate = false;
            Toast.makeText(this, "对方号码非注册用户", Toast.LENGTH_SHORT).show();
        } else if ( payAccountId == receiverId ){
            validate = false;
            Toast.makeText(this, "请不要自己给自己转账", Toast.LENGTH_SHORT).show();
        } else if ("".equals(transferAmount)) {
            validate = false;
            Toast.makeText(this, "请输入B币数量", Toast.LENGTH_SHORT).show();
            integralInput.setFocusable(true);
            integralInput.requestFocus();
        } else validate = true;

        return validate;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Unlike the shop screen, which uses request code 7, this screen submits only for request
        // code 8 with result code 8. A null data Intent is ignored.
        if (requestCode == 8 && resultCode == 8) {
            if (data != null) {
                loadingDialog = new LoadingDialog().createDialog(this, "");
                loadingDialog.show();

                // 发送转账请求
                new Thread(submitRunnable).start();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_to_user_activity);

        app = (MyApplication) getApplication();

        //获取控件
        backButton = (ImageView) findViewById(R.id.transfer_to_user_back_btn);
        payAccountLayout = (LinearLayout) findViewById(R.id.transfer_to_user_payment_username_lin);
        payAccount = (EditText) findViewById(R.id.transfer_to_user_payment_username);
        contactsButton = (ImageView) findViewById(R.id.transfer_to_user_collection_user_phone_check);
        phoneInput = (EditText) findViewById(R.id.transfer_to_user_collection_user_phone);
        receiverInput = (EditText) findViewById(R.id.transfer_to_user_collection_user_nickname);
        integralInput = (EditText) findViewById(R.id.transfer_to_user_collection_integral_num);
        noteInput = (EditText) findViewById(R.id.transfer_to_user_collection_note);
        submitButton = (TextView) findViewById(R.id.transfer_to_user_submit_btn);

        backButton.setOnClickListener(clickListener);
        payAccountLayout.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);

        // 加载当前登录的用户账户
        currentUser = app.getCurrentUser();
        if (currentUser != null) {
            ownId = currentUser.getId();
            password = currentUser.getPassword();

            // getRegWay picks the pay account text: 0 shows getUserPhone, 1 shows getUserEmail, and
            // any other value leaves the field empty.
            int regWay = currentUser.getRegWay();
            if (regWay == 0) {
                payAccount.setText(currentUser.getUserPhone());
            } else if (regWay == 1) {
                payAccount.setText(currentUser.getUserEmail());
            }
        }

        handler = new TransferToUserHandler(this);
        // This screen uses PhoneTextWatcher2, while the shop screen uses PhoneTextWatcher. Both
        // get the activity so they can reach its shared fields.
        phoneInput.addTextChangedListener(new PhoneTextWatcher2(this));
    }

}
