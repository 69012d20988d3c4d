/*
 * Runs the B-coin hub screen. onCreate inflates the layout, finds the back button and the three
 * entry rows, and gives all four the one clickListener, which tells them apart by view id. The
 * listener is built when the field is initialised, before onCreate runs, so it gets the activity
 * reference but must not touch any views until a click arrives.
 */
package com.brabelix.shops.user.activity.integral;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brabelix.shops.user.R;

/**
 * Description:  用户界面我的B币
 */
public class IntegralManageActivity extends Activity {

    private ImageView backButton;
    private LinearLayout transferToUserButton;
    private LinearLayout transferToShopButton;
    private LinearLayout integralRecordButton;

    // 事件监听器
    View.OnClickListener clickListener = new IntegralManageClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.integral_manage_activity);

        backButton = (ImageView) findViewById(R.id.integral_manage_activity_back_btn);
        transferToUserButton = (LinearLayout) findViewById(R.id.integral_manage_activity_to_user);
        transferToShopButton = (LinearLayout) findViewById(R.id.integral_manage_activity_to_shop);
        integralRecordButton = (LinearLayout) findViewById(R.id.integral_manage_activity_record);
        // Each id bound here needs a matching case in IntegralManageClickListener's switch, or the
        // click falls to its default and does nothing.
        backButton.setOnClickListener(clickListener);
        transferToUserButton .setOnClickListener(clickListener);
        transferToShopButton .setOnClickListener(clickListener);
        integralRecordButton.setOnClickListener(clickListener);

    }
}
