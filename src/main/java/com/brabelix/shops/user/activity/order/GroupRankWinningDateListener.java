/*
 * Reacts to a date picked on the winners screen. It stores the date as activity.todayString, shows
 * it, and starts activity.loadRankRunnable on a new thread unless a load is already running.
 */
package com.brabelix.shops.user.activity.order;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.brabelix.shops.user.view.LoadingDialog;

class GroupRankWinningDateListener implements DatePickerDialog.OnDateSetListener {
    final GroupRankWinningActivity activity;

    GroupRankWinningDateListener(GroupRankWinningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month,
                          int day_of_month) {
        // DatePicker months count from zero, hence month + 1. There is no padding, so month index
        // 0 and day 5 end in -1-5.
        activity.todayString = new StringBuilder().append(year).append("-")
                .append((month+ 1)).append("-").append(day_of_month).toString();
        activity.dateText.setText(activity.todayString);
        // GroupRankWinningHandler clears loading on every message, so this guard blocks
        // overlapping loads. The date text still updates when a load is skipped.
        if(!activity.loading) {
            System.out.println(activity.todayString);
            activity.loading = true;
            activity.loadingDialog = new LoadingDialog().create(activity, "");
            activity.loadingDialog.show();
            new Thread(activity.loadRankRunnable).start();
        }
    }
}
