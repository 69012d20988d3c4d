/*
 * Handles the two buttons of the add-envelope screen: back closes the activity, and submit copies
 * seven text fields into the activity's string fields and checks them in order, stopping at the
 * first failure with a toast. When every check passes, it joins year, month and day into endTime,
 * shows a loading dialog and starts submitRunnable on a new thread. The fields set here are shared
 * state that the background request reads afterwards, so all of them must be filled before the
 * thread starts.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import android.view.View;
import android.widget.Toast;

import com.brabelix.shops.user.util.CheckUtil;
import com.brabelix.shops.user.view.LoadingDialog;
import com.brabelix.shops.user.R;

class MyShopAddClickListener implements View.OnClickListener {
    final MyShopAddEnvelopeActivity activity;

    MyShopAddClickListener(MyShopAddEnvelopeActivity addActivity) {
        this.activity = addActivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mshop_add_envelope_back_btn:
                this.activity.finish();
                return;

            case R.id.myshop_envelope_add_submit:
                // Each field takes the text of the edit named on its right. The checks below give
                // each field its meaning: name is the title, count the description text and amount
                // the money. description, remark and phone are the year, month and day, and
                // startTime is the quantity.
                this.activity.name = this.activity.titleEdit.getText().toString();
                this.activity.count = this.activity.amountEdit.getText().toString();
                this.activity.amount = this.activity.countEdit.getText().toString();
                this.activity.description = this.activity.endTimeEdit.getText().toString();
                this.activity.remark = this.activity.descriptionEdit.getText().toString();
                this.activity.phone = this.activity.remarkEdit.getText().toString();
                this.activity.startTime = this.activity.startTimeEdit.getText().toString();
                // The title must be non-blank and at most 50 characters; length is taken before
                // trimming, so leading and trailing spaces count toward the limit.
                if ((this.activity.name == null) || (this.activity.name.trim().equals("")) || (this.activity.name.length() > 50)) {
                    Toast.makeText(this.activity, "红包标题不合格", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Same rule for the description text, with a limit of 800 characters.
                if ((this.activity.count == null) || (this.activity.count.trim().equals("")) || (this.activity.count.length() > 800)) {
                    Toast.makeText(this.activity, "红包描述不合格", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Money only has to pass CheckUtil.isNumeric; no range is applied to it here.
                if ((this.activity.amount == null || this.activity.amount.trim().equals("") || !CheckUtil.isNumeric(this.activity.amount))) {
                    Toast.makeText(this.activity, "红包金额不合格", Toast.LENGTH_SHORT).show();
                    return;
                }
                // parseInt is reached only after the numeric check, because || stops at the first
                // true term. The year must be within 2014 to 9999, so "2015" passes and "2013" is
                // rejected.
                if ((this.activity.description == null) || (this.activity.description.trim().equals("")) || (!CheckUtil.isNumeric(this.activity.description)) || (Integer.parseInt(this.activity.description) < 2014) || (Integer.parseInt(this.activity.description) > 9999)) {
                    Toast.makeText(this.activity, "时间年不合格", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ((this.activity.remark == null) || (this.activity.remark.trim().equals("")) || (!CheckUtil.isNumeric(this.activity.remark)) || (Integer.parseInt(this.activity.remark) < 1) || (Integer.parseInt(this.activity.remark) > 12)) {
                    Toast.makeText(this.activity, "时间月不合格", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The day is checked only against 1 to 31 and not against the month, so month 2
                // with day 31 passes here.
                if ((this.activity.phone == null) || (this.activity.phone.trim().equals("")) || (!CheckUtil.isNumeric(this.activity.phone)) || (Integer.parseInt(this.activity.phone) < 1) || (Integer.parseInt(this.activity.phone) > 31)) {
                    Toast.makeText(this.activity, "时间日不合格", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The quantity must be a whole number from 1 to 1,000,000.
                if ((this.activity.startTime == null) || (this.activity.startTime.trim().equals("")) || (!CheckUtil.isNumeric(this.activity.startTime)) || (Integer.parseInt(this.activity.startTime) < 1) || (Integer.parseInt(this.activity.startTime) > 1000000)) {
                    Toast.makeText(this.activity, "数量不合格", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The parts are joined without zero padding, so year 2015, month 3 and day 7 give
                // "2015-3-7".
                this.activity.endTime = this.activity.description + "-" + this.activity.remark + "-" + this.activity.phone;
                this.activity.progressDialog = new LoadingDialog().createDialog(this.activity, "");
                this.activity.progressDialog.show();
                // The post runs off the main thread and reads the fields assigned above.
                new Thread(this.activity.submitRunnable).start();
                return;
        }
    }
}
