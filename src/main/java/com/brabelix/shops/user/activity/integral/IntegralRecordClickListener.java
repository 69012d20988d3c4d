/*
 * Handles every click on the record screen and keeps the tab styling and the query state in
 * IntegralRecordActivity in step. The "all" tab clears all three filters. The income and spending
 * items set only recordType, and the date search sets only year and month, so a type and a date
 * can be combined. Each reload follows the same steps: reset page to 1, create and show a new
 * loading dialog, then start a new Thread on the activity's single loadRunnable. The two tabs that
 * open a picker only switch that picker on or off and do not load anything.
 */
package com.brabelix.shops.user.activity.integral;

import android.graphics.Color;
import android.view.View;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.view.LoadingDialog;

class IntegralRecordClickListener implements View.OnClickListener{

    final IntegralRecordActivity activity;

    IntegralRecordClickListener(IntegralRecordActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.record_back_main:{
                activity.finish();
                break;
            }
            //用户点击 全部
            case R.id.integral_record_all: {

                // -1 is the reset value for all three filters, and with it the next load has no
                // type or date filter.
                activity.recordType = -1;
                activity.year = -1;
                activity.month = -1;
                activity.yearPicker.setVisibility(View.GONE);
                activity.monthPicker.setVisibility(View.GONE);
                activity.yearTab.setText("收入/支出");
                // The selected tab gets white text and its pressed background, while the others go
                // back to grey #696969 text. The middle tab uses a flat colour, and the two side
                // tabs use drawable resources.
                activity.allTab.setBackgroundResource(R.drawable.integral_record_btn_left_pressed);
                activity.allTab.setTextColor(Color.parseColor("#FFFFFF"));
                activity.yearTab.setBackgroundColor(Color.parseColor("#E1E1E1"));
                activity.yearTab.setTextColor(Color.parseColor("#696969"));
                activity.monthTab.setBackgroundResource(R.drawable.integral_record_btn_right_no_pressed);
                activity.monthTab.setTextColor(Color.parseColor("#696969"));

                // 加载B币记录列表
                activity.page = 1;
                activity.loadingDialog = new LoadingDialog().createDialog(activity, "");
                activity.loadingDialog.show();
                new Thread(activity.loadRunnable).start();

                break;

            }
            //用户点击 年
            case R.id.integral_record_type: {

                activity.allTab.setBackgroundResource(R.drawable.integral_record_btn_left_no_pressed);
                activity.allTab.setTextColor(Color.parseColor("#696969"));
                activity.yearTab.setBackgroundColor(Color.parseColor("#5CACEE"));
                activity.yearTab.setTextColor(Color.parseColor("#FFFFFF"));
                activity.monthTab.setBackgroundResource(R.drawable.integral_record_btn_right_no_pressed);
                activity.monthTab.setTextColor(Color.parseColor("#696969"));
                // Only one picker is open at a time: opening this one hides the month picker, and
                // a second tap on the same tab closes it.
                activity.monthPicker.setVisibility(View.GONE);
                if (activity.yearPicker.getVisibility() == View.GONE)
                    activity.yearPicker.setVisibility(View.VISIBLE);
                else activity.yearPicker.setVisibility(View.GONE);

                break;
            }
            //用户点击 月
            case R.id.integral_record_time:{

                activity.allTab.setBackgroundResource(R.drawable.integral_record_btn_left_no_pressed);
                activity.allTab.setTextColor(Color.parseColor("#696969"));
                activity.yearTab.setBackgroundColor(Color.parseColor("#E1E1E1"));
                activity.yearTab.setTextColor(Color.parseColor("#696969"));
                activity.monthTab.setBackgroundResource(R.drawable.integral_record_btn_right_pressed);
                activity.monthTab.setTextColor(Color.parseColor("#FFFFFF"));
                activity.yearPicker.setVisibility(View.GONE);
                // The slide animation is started only when the panel goes from hidden to shown.
                // Closing it is instant.
                if (activity.monthPicker.getVisibility() == View.GONE) {
                    activity.monthPicker.startAnimation(activity.slideAnimation);
                    activity.monthPicker.setVisibility(View.VISIBLE);
                }
                else activity.monthPicker.setVisibility(View.GONE);

                break;
            }

            //用户点击 收入
            case R.id.record_type_income: {
                // Only the type filter changes here, so a year and month picked earlier still
                // apply to this load.
                activity.recordType = 0; // 用户收入记录
                activity.yearTab.setText("收入");
                activity.yearPicker.setVisibility(View.GONE);
                // The dialog is made and shown before page is reset and the thread starts, so it
                // is already on screen when loading begins.
                activity.loadingDialog = new LoadingDialog().createDialog(activity, "");
                activity.loadingDialog.show();

                // 加载收入列表
                activity.page = 1;
                new Thread(activity.loadRunnable).start();

                break;
            }
            //用户点击 支出
            case R.id.record_type_spending: {

                activity.recordType = 1; // 用户支出记录
                activity.yearTab.setText("支出");
                activity.yearPicker.setVisibility(View.GONE);
                activity.loadingDialog = new LoadingDialog().createDialog(activity, "");
                activity.loadingDialog.show();

                // 加载支出列表
                activity.page = 1;
                new Thread(activity.loadRunnable).start();

                break;
            }

            case R.id.integral_record_time_search:{

                // trim() means input with spaces around it is still checked and parsed as just the
                // digits.
                String year_input = activity.yearInput.getText().toString().trim();
                String month_input = activity.monthInput.getText().toString().trim();

                if (activity.checkYearMonth(year_input, month_input)) {
                    // parseInt cannot fail here because checkYearMonth has already made sure both
                    // strings are digits only. For example, a month typed as "07" is stored as 7.
                    activity.year = Integer.parseInt(year_input);
                    activity.month = Integer.parseInt(month_input);
                    activity.monthPicker.setVisibility(View.GONE);
                    activity.loadingDialog = new LoadingDialog().createDialog(activity, "");
                    activity.loadingDialog.show();

                    // 加载B币记录列表
                    activity.page = 1;
                    new Thread(activity.loadRunnable).start();
                }
                break;
            }

            default:{
                break;
            }
        }
    }
}
