/*
 * Feeds a ListView with stored push messages by inflating one msg_item row per ReceiverBean and
 * filling it with that message's title and content. The adapter keeps the caller's list itself
 * rather than a copy, so the list's size and order are what the ListView shows.
 */
package com.cms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cms.bean.ReceiverBean;
import com.jalronor.R;

import java.util.List;

/**
 * 我的消息列表适配器
 */

public class MyMsgAdapter extends BaseAdapter {

    private Context context;
    private List<ReceiverBean> list;

    public MyMsgAdapter(Context context, List<ReceiverBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever an item is inserted or removed
        // ahead of a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated; a recycled row is reused, and both texts are
        // overwritten below so it never keeps the previous message.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.msg_item, parent, false);
        }
        ReceiverBean rb = list.get(position);
        ((TextView) convertView.findViewById(R.id.title)).setText(rb.getTitle());
        ((TextView) convertView.findViewById(R.id.content)).setText(rb.getContent());
        return convertView;
    }
}
