/*
 * Shows saved ReceiverBean records as a list: onCreate builds the screen, wraps a list it owns in
 * a MyMsgAdapter, then fills that list with every stored record and refreshes the adapter. The
 * back button opens MainActivity, and a second button opens the push service's rich media list
 * screen.
 */
package com.jalronor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.cms.adapter.MyMsgAdapter;
import com.cms.bean.ReceiverBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息页
 */

public class MyReceiverInfo extends Activity {

    private Button mDelete;
    private ListView list_msg;
    public MyMsgAdapter myMsgAdapter;
    private List<ReceiverBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_messge);
        ImageView back_btn = findViewById(R.id.back_btn);
        ImageView rich_btn = findViewById(R.id.rich_btn);
        // The ListView shows this layout instead of rows whenever the adapter holds no items.
        final View no_mess = findViewById(R.id.bpush_media_none_layout);
        back_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // This starts MainActivity without finishing this screen, so this screen stays on
                // the back stack.
                intent.setClass(MyReceiverInfo.this, MainActivity.class);
                startActivity(intent);
            }
        });
        rich_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openRichMediaList();
            }
        });
        list_msg = findViewById(R.id.list_msg);
        list = new ArrayList<ReceiverBean>();
        myMsgAdapter = new MyMsgAdapter(this, list);
        list_msg.setAdapter(myMsgAdapter);
        list_msg.setEmptyView(no_mess);
        // This must run after the adapter is attached, because it fills the same list object the
        // adapter wraps.
        initData();
    }

    //打开富媒体列表
    private void openRichMediaList() {
        Intent sendIntent = new Intent();
        sendIntent.setClassName(getBaseContext(),
                "com.baidu.android.pushservice.richmedia.MediaListActivity");
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(sendIntent);
    }

    private void initData() {
        // Appends every ReceiverBean row to whatever the list already holds.
        list.addAll(ReceiverBean.findAll(ReceiverBean.class));
        myMsgAdapter.notifyDataSetChanged();
    }


}
