/*
 * Shows one B-coin record passed in the launching Intent as the serializable extra "userRecord".
 * onCreate fills in the sign, amount, reason label, remark and formatted time. It then picks the
 * counterpart from the reason code: codes 0, 5 and 8 start loadUserRunnable (a ShopInfoLoader),
 * codes 1, 4, 6 and 7 start loadRecordRunnable (a UserInfoLoader), and every other code shows the
 * official centre label and logo with no thread. The loader threads read targetId from this
 * activity, and InfoHandler is created before either thread is started. If the extra is missing,
 * no field is filled in.
 */
package com.brabelix.shops.user.activity.integral;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.IntegralRecord;
import com.brabelix.shops.user.util.DateUtil;
import com.brabelix.shops.user.view.LoadingDialog;

/**
 * Description:  用户界面B币记录详情
 */
public class IntegralRecordInfoActivity extends Activity {

    private ImageView backButton;
    private TextView signText;
    private TextView amountText;
    private TextView reasonText;
    private TextView remarkText;
    private TextView timeText;


    private Intent intent;
    private IntegralRecord record;

    TextView centerLabel;
    TextView centerText;
    TextView unusedText;
    ImageView statusImage;

    /**
     * Stays -1 unless the reason code sends the record to one of the two loaders below.
     */
    int targetId = -1;
    String remark;
    String recordNo;
    String tradeId;
    String typeName;

    // 工具类
    AQuery imageLoader;

    /**
     * The names are crossed: loadRecordRunnable runs a UserInfoLoader, and loadUserRunnable runs a
     * ShopInfoLoader.
     */
    Runnable loadRecordRunnable = new UserInfoLoader(this);
    Runnable loadUserRunnable = new ShopInfoLoader(this);
    Handler handler;

    // 对话框
    Dialog loadingDialog;

    // 事件监听器
    View.OnClickListener clickListener = new InfoBackClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.integral_record_info_activity);

        imageLoader = new AQuery(this);

        backButton = (ImageView) findViewById(R.id.back_integral_info_btn);
        statusImage = (ImageView) findViewById(R.id.integal_record_goal_pic);
        centerLabel = (TextView) findViewById(R.id.integal_record_goal_name);

        signText = (TextView) findViewById(R.id.integal_record_info_type);
        amountText = (TextView) findViewById(R.id.integal_record_info_num);
        centerText = (TextView) findViewById(R.id.integal_record_goal_nickname);
        unusedText = (TextView) findViewById(R.id.integal_record_goal_mobile);
        reasonText = (TextView) findViewById(R.id.integal_record_goal_cause);
        remarkText = (TextView) findViewById(R.id.integal_record_goal_note);
        timeText = (TextView) findViewById(R.id.integal_record_info_time);


        backButton.setOnClickListener(clickListener);
        // Created before the branch further down that may start a loader thread.
        handler = new InfoHandler(this);

        //从页面intent获取B币记录对象
        intent = getIntent();
        record = (IntegralRecord) intent.getSerializableExtra("userRecord");

        if (record != null) {
            Log.i("shopRecord.getType()", String.valueOf(record.getType()));
            // Only types 0 and 1 set the sign. For any other type the sign view keeps its layout
            // text.
            if (record.getType() == 0) {
                signText.setText("+");
            } else if (record.getType()==1){
                // 否则则是支出
                signText.setText("-");
            }
            amountText.setText(String.valueOf(record.getAmount()));

            // 获取业务类型
            int type = record.getReason();
            // Codes 0 to 8 each have a label here. Any other code leaves the reason empty, and
            // later it also falls into the official-centre branch.
            switch(type){
                case 0:{
                    reasonText.setText("推荐商家获取B币");
                    break;
                }
                case 1: {
                    reasonText.setText("用户使用积分购买");
                    break;
                }
                case 2:{
                    reasonText.setText("官方充值B币");
                    break;
                }
                case 3:{
                    reasonText.setText("店铺月供使用");
                    break;
                }
                case 4: {
                    reasonText.setText("商品返利使用");
                    break;
                }
                case 5: {
                    reasonText.setText("转账到店铺支出");
                    break;
                }
                case 6:{
                    reasonText.setText("转账到用户支出");
                    break;
                }
                case 7:{
                    reasonText.setText("收到用户的转账");
                    break;
                }
                case 8: {
                    reasonText.setText("收到店铺的转账");
                    break;
                }
                default:{
                    reasonText.setText("");
                }
            }

            remarkText.setText(record.getRemark());

            // 时间格式化
            String date = DateUtil.formatDate(record.getCreateTime(), "yyyy/MM/dd HH:mm:ss");
            Log.i("time", date);
            timeText.setText(date);

            // 根据业务类型，传递不同的目标id
            if (type == 0 || type == 5 || type == 8){
                targetId = record.getTargetId();
                loadingDialog = new LoadingDialog().createDialog(this, "");
                loadingDialog.show();
                new Thread(loadUserRunnable).start(); // 获取店铺信息

            } else if (type == 1 || type == 4 || type == 6 || type == 7) {
                targetId = record.getTargetId();
                loadingDialog = new LoadingDialog().createDialog(this, "");
                loadingDialog.show();
                new Thread(loadRecordRunnable).start(); // 获取用户信息
            } else {
                // Codes 2 and 3 and any unknown code show this fixed label and logo, and do no
                // lookup.
                centerLabel.setText("官方B币中心");
                centerText.setText("官方B币中心");
                statusImage.setImageResource(R.drawable.icon_logo);
            }

        }
    }
}
