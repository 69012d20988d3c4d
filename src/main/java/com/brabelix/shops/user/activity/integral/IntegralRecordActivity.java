/*
 * Shows the signed-in user's B-coin records, filtered by record type and by year and month.
 * onCreate reads the user id and password from the application, sets up the pull list, shows a
 * loading dialog and runs loadRunnable on a new thread. The Handler and the paging listener are
 * wired up next to it. IntegralRecordClickListener changes the shared filter fields (recordType,
 * year, month) and page, then starts the same loadRunnable again, so those fields hold the query
 * state for every load. checkYearMonth checks the year and month typed in before a date search.
 */
package com.brabelix.shops.user.activity.integral;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.adapter.PointRecordAdapter;
import com.brabelix.shops.user.application.MyApplication;
import com.brabelix.shops.user.model.User;
import com.brabelix.shops.user.util.view.PullListView;
import com.brabelix.shops.user.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 用户界面B币使用记录
 */
public class IntegralRecordActivity extends Activity{

    //数据模型
    private MyApplication app = null;
    /**
     * Raw lists. The loader and adapter classes that fill and read them are outside this class.
     */
    List records = new ArrayList();
    List pageRecords = new ArrayList();
    boolean firstLoad = true;
    /**
     * Reset to 1 by every filter change in the click listener, so a new query always starts at the
     * first page.
     */
    int page = 1; // 当前页码
    Dialog loadingDialog;

    /**
     * These keep -1 and null when the application has no current user.
     */
    int userId = -1;
    String password = null;


    // 参数
    int recordType = -1; // 记录类型
    int year = -1; // 搜索记录的年份
    int month = -1; // 搜索记录的月份

    // 视图控件
    private ImageView backButton;
    TextView allTab;
    TextView yearTab;
    TextView monthTab;
    private TextView incomeTab;
    private TextView expenseTab;
    LinearLayout yearPicker;
    LinearLayout monthPicker;
    PullListView recordList;
    TextView yearInput;
    TextView monthInput;

    /**
     * Moves the view from one full height of itself above its place down to its place. It runs
     * only when the month picker opens.
     */
    TranslateAnimation slideAnimation; // 滑动效果
    PointRecordAdapter adapter;
    private ImageView confirmButton;

    // 事件监听器
    View.OnClickListener clickListener = new IntegralRecordClickListener(this);
    Handler handler;
    Runnable loadRunnable = new RecordListLoader(this);


    // 输入验证方法
    final boolean checkYearMonth(String year, String month){
        boolean validate = false;

        if ("".equals(year)) {
            Toast.makeText(this, "请输入年份", Toast.LENGTH_SHORT).show();
            yearInput.setFocusable(true);
            yearInput.requestFocus();
        }
        else if ( !year.matches("^\\d{4}$") ) {
            Toast.makeText(this, "请输入正确的年份格式", Toast.LENGTH_SHORT).show();
            yearInput.setFocusable(true);
            yearInput.requestFocus();
        } else if ("".equals(month)) {
            Toast.makeText(this, "请输入月份", Toast.LENGTH_SHORT).show();
            monthInput.setFocusable(true);
            monthInput.requestFocus();
        } else if ( !month.matches("^(0[1-9]|1[0-2])|([1-9]|1[0-2])$") ) {
            Toast.makeText(this, "请输入正确的月份格式", Toast.LENGTH_SHORT).show();
            monthInput.setFocusable(true);
            monthInput.requestFocus();
        } else validate = true;

        return validate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.integral_record_activity);

        backButton = (ImageView) findViewById(R.id.record_back_main);
        confirmButton = (ImageView) findViewById(R.id.integral_record_time_search);

        allTab = (TextView) findViewById(R.id.integral_record_all);
        yearTab = (TextView) findViewById(R.id.integral_record_type);
        monthTab = (TextView) findViewById(R.id.integral_record_time);

        incomeTab = (TextView) findViewById(R.id.record_type_income);
        expenseTab = (TextView) findViewById(R.id.record_type_spending);
        yearInput = (TextView) findViewById(R.id.integral_record_time_year);
        monthInput = (TextView) findViewById(R.id.integral_record_time_month);

        yearPicker = (LinearLayout) findViewById(R.id.integral_record_type_panel);
        monthPicker = (LinearLayout) findViewById(R.id.integral_record_time_panel);
        recordList = (PullListView) findViewById(R.id.recordListView);

        // The cast only works if the manifest names MyApplication as the application class.
        app = (MyApplication) getApplication();

        User user = app.getCurrentUser();
        if (user != null) {
            userId = user.getId();
            password = user.getPassword();
        }

        recordList.setPullRefreshEnable(true);
        recordList.setPullLoadEnable(true);

        // The pull-down header and the load-more footer use the same circular progress drawable.
        recordList.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        recordList.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        // 选项卡滑动效果
        slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f);
        slideAnimation.setDuration(100);

        // The Handler is created here, on the main thread, before the first load thread starts a
        // few lines below.
        handler = new RecordListHandler(this);

        // 绑定监听器
        backButton.setOnClickListener(clickListener);
        allTab.setOnClickListener(clickListener);
        yearTab .setOnClickListener(clickListener);
        monthTab.setOnClickListener(clickListener);
        incomeTab.setOnClickListener(clickListener);
        expenseTab.setOnClickListener(clickListener);
        incomeTab.setOnClickListener(clickListener);
        expenseTab.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);

        // The dialog is shown before the worker thread starts, so it covers the first load. A
        // different class from this one closes it.
        loadingDialog = new LoadingDialog().createDialog(this, "");
        loadingDialog.show();
        new Thread(loadRunnable).start();

        // These listeners are attached after the first load has already started, so they do not
        // depend on its result.
        recordList.setOnListViewListener(new RecordPagingListener(this));
        recordList.setOnItemClickListener(new RecordItemClickListener(this));
    }

}
