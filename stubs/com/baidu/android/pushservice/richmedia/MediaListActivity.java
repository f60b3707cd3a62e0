/*
 * Stand-in for the push SDK's rich-media list screen (the SDK is served by no registry here):
 * a plain screen that says what it is.
 */
package com.baidu.android.pushservice.richmedia;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MediaListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Rich media list (push SDK stand-in)");
        setContentView(text);
    }
}
