/*
 * Tests the messages screen, MyReceiverInfo. Rows written into the ReceiverBean table must appear
 * in its list, the empty view must show when there are no rows, and the back and rich buttons must
 * start MainActivity and MediaListActivity. Each test builds the screen with setup(), so it has
 * run through resume before any view is read.
 */
package com.jalronor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.android.pushservice.richmedia.MediaListActivity;
import com.cms.bean.ReceiverBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverInfoTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private MyReceiverInfo open() {
        return Robolectric.buildActivity(MyReceiverInfo.class).setup().get();
    }

    @Test
    public void listsEveryStoredMessage() {
        // Creating the table first lets the raw inserts below succeed; the database name must
        // match the one DataSupport opens.
        DataSupport.findAll(ReceiverBean.class); // creates the table
        try (SQLiteDatabase db = app.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null)) {
            db.execSQL("insert into ReceiverBean (title, content) values (?, ?)", new String[] {"First", "one"});
            db.execSQL("insert into ReceiverBean (title, content) values (?, ?)", new String[] {"Second", "two"});
        }
        ListView list = open().findViewById(R.id.list_msg);
        // The ListView lays out its children only after pending main-looper work runs; without
        // idling, the child count would be 0.
        ShadowLooper.idleMainLooper();
        // Two inserted rows give two child views in insertion order, so index 1 is "Second".
        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("Second", ((TextView) second.findViewById(R.id.title)).getText().toString());
        assertEquals("two", ((TextView) second.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void showsNoneViewWithoutMessages() {
        // This test inserts no rows, so the screen must show its none layout.
        assertEquals(View.VISIBLE, open().findViewById(R.id.bpush_media_none_layout).getVisibility());
    }

    @Test
    public void backStartsMainActivity() {
        open().findViewById(R.id.back_btn).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void richButtonOpensMediaList() {
        open().findViewById(R.id.rich_btn).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Only the FLAG_ACTIVITY_NEW_TASK bit is checked; other flags may be set.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(MediaListActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(app.getPackageManager().resolveActivity(next, 0));
        // Building the target activity from the same intent shows it can actually be created, not
        // only resolved.
        Robolectric.buildActivity(MediaListActivity.class, next).setup();
    }
}
