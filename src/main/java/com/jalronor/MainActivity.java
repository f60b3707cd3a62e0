/*
 * Shows the main layout, starts following device orientation when system auto-rotate is on, and
 * adds one menu entry that opens MyReceiverInfo. The orientation listener is created in onCreate
 * and disabled in onDestroy, which also clears its Activity reference.
 */
package com.jalronor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.util.MyOrientationListener;

/**
 * 主页
 */

public class MainActivity extends Activity {

    private MyOrientationListener myOrientationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // 屏幕跟随设备方向旋转
        myOrientationListener = new MyOrientationListener(this);
        myOrientationListener.autorotation();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The string resource id serves as both the item id and its title, and
        // onOptionsItemSelected matches on that same id.
        menu.add(Menu.NONE, R.string.menu_mess, Menu.NONE, R.string.menu_mess);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.string.menu_mess) {
            // 打开我的消息页
            Intent intent = new Intent();
            intent.setClass(MainActivity.this, MyReceiverInfo.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // onCreate always creates the listener, so it is non-null here; disabling it stops sensor
        // callbacks from changing this activity's orientation once it is gone.
        myOrientationListener.disable();
        super.onDestroy();
    }
}
