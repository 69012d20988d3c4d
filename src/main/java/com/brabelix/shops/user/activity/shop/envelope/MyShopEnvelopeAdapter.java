/*
 * Binds envelopes to the rows of the shop's envelope list. Each row view is inflated once, and its
 * child views are cached in a ListItemHolder stored as the view's tag, so recycled rows skip
 * findViewById. getCount and getItem use the list passed to the constructor, while getView reads
 * rows from the activity's pendingEnvelopes. The list handler passes pendingEnvelopes itself in,
 * so both name the same list there. Each bind gives the row's remove icon a new listener carrying
 * that row's envelope and position.
 */
package com.brabelix.shops.user.activity.shop.envelope;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.brabelix.shops.user.R;
import com.brabelix.shops.user.model.Envelope;
import com.brabelix.shops.user.util.DateUtil;

public class MyShopEnvelopeAdapter extends BaseAdapter {
    final MyShopEnvelopeListActivity activity;
    private List envelopes;
    private LayoutInflater inflater;

    public MyShopEnvelopeAdapter(MyShopEnvelopeListActivity listActivity, Context context, List list) {
        this.activity = listActivity;
        // The empty ArrayList is replaced on the next line, so the adapter keeps a reference to
        // the caller's list rather than a copy, and changes to that list appear after
        // notifyDataSetChanged.
        this.envelopes = new ArrayList();
        this.envelopes = list;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
    }

    @Override
    public int getCount() {
        return this.envelopes.size();
    }

    @Override
    public Object getItem(int position) {
        return this.envelopes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when a row above is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.myshop_envelope_list_item, null);
            holder = new ListItemHolder();
            holder.leftImage = ((ImageView) convertView.findViewById(R.id.myshop_envelope_item_set));
            holder.rightImage = ((ImageView) convertView.findViewById(R.id.myshop_envelope_item_remove));
            holder.titleView = ((TextView) convertView.findViewById(R.id.myshop_envelope_list_index));
            holder.amountView = ((TextView) convertView.findViewById(R.id.myshop_envelope_list_item_name));
            holder.countView = ((TextView) convertView.findViewById(R.id.myshop_envelope_list_item_money));
            holder.timeView = ((TextView) convertView.findViewById(R.id.myshop_envelope_list_item_num));
            holder.distanceView = ((TextView) convertView.findViewById(R.id.myshop_envelope_item_start_time));
            holder.addressView = ((TextView) convertView.findViewById(R.id.myshop_envelope_item_end_time));
            convertView.setTag(holder);
        } else {
            holder = (ListItemHolder) convertView.getTag();
        }
        Envelope envelope = (Envelope) this.activity.pendingEnvelopes.get(position);
        // The index column is 1-based: position 0 shows "1".
        holder.titleView.setText(new StringBuilder().append(position + 1).toString());
        holder.amountView.setText("红包：" + envelope.getTitle());
        // Money is cast to int, which drops the fraction, so 12.8 displays as "12 元".
        holder.countView.setText(new StringBuilder().append((int) envelope.getMoney()).append(" 元").toString());
        holder.timeView.setText("已领：" + envelope.getGetNum() + "个");
        // Both dates are shown as year/month/day without a time of day.
        String createTime = DateUtil.format(envelope.getCreateTime(), "yyyy/MM/dd");
        String endTime = DateUtil.format(envelope.getEndTime(), "yyyy/MM/dd");
        holder.distanceView.setText("发布时间:" + createTime);
        holder.addressView.setText("截止时间:" + endTime);
        // The listener is rebuilt on every bind, so a recycled row never keeps the envelope or
        // position of an earlier row.
        holder.rightImage.setOnClickListener(new MyShopEnvelopeItemClickListener(this, envelope, position));
        return convertView;
    }
}
