/*
 * Robolectric tests that boot MainActivity the way the launcher would and check its layout, menu
 * navigation and orientation listener. start() resolves the package's launch intent, asserts it
 * names MainActivity, and runs the activity through setup() to the resumed state. The tests read
 * the private myOrientationListener and activity fields by reflection, so renaming either field
 * breaks them.
 */
package com.jalronor;

import static android.content.pm.ActivityInfo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.Settings;

import com.util.MyOrientationListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * This is the Application built from the manifest; the first test checks that it is
     * AppContext.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<MainActivity> start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher entry points at some other activity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    @Test
    public void appStartsOnMainScreen() {
        assertTrue(app instanceof AppContext);
        // The view is expected from the content view that onCreate sets.
        assertNotNull(start().get().findViewById(R.id.lookview));
    }

    @Test
    public void menuOpensMyMessages() {
        MainActivity activity = start().get();
        // RoboMenu stands in for the real options menu; calling onCreateOptionsMenu directly adds
        // the entry so that findItem can return it.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.string.menu_mess));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MyReceiverInfo.class.getName(), next.getComponent().getClassName());
        // Resolving the intent checks that MyReceiverInfo is declared in the manifest, not only
        // that an intent was sent.
        assertNotNull(app.getPackageManager().resolveActivity(next, 0));
    }

    @Test
    public void listenerFollowsAutoRotateUntilDestroy() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Without an accelerometer, enable() registers nothing, and the listener counts below
        // would prove nothing.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        start();
        // Auto-rotate is still at its default here, so autorotation leaves the listener disabled
        // and no sensor listener is registered.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        // This is a second launch after the setting flips to 1; the first activity is never
        // destroyed, but it registered nothing.
        ActivityController<MainActivity> controller = start();
        MyOrientationListener listener = ReflectionHelpers.getField(controller.get(), "myOrientationListener");
        assertEquals(1, shadowOf(sensors).getListeners().size());
        controller.destroy();
        // destroy reaches onDestroy, which must both unregister from the SensorManager and null
        // the listener's activity.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        assertNull(ReflectionHelpers.getField(listener, "activity"));
    }

    @Test
    @Config(qualifiers = "port")
    public void angleBandsRequestOrientations() {
        // Nothing has requested an orientation yet, so getRequestedOrientation stays UNSPECIFIED
        // until an angle matches a band.
        MainActivity activity = start().get();
        MyOrientationListener listener = ReflectionHelpers.getField(activity, "myOrientationListener");
        // Boundary angles and -1 keep the last request.
        int[][] angleThenRequest = {
                {45, SCREEN_ORIENTATION_UNSPECIFIED},
                {-1, SCREEN_ORIENTATION_UNSPECIFIED},
                {180, SCREEN_ORIENTATION_REVERSE_PORTRAIT},
                {10, SCREEN_ORIENTATION_PORTRAIT},
                {270, SCREEN_ORIENTATION_LANDSCAPE},
                {90, SCREEN_ORIENTATION_REVERSE_LANDSCAPE},
                {330, SCREEN_ORIENTATION_PORTRAIT},
        };
        // Rows run in order and each result depends on the request before it. 45 and -1 leave
        // UNSPECIFIED, 180 gives REVERSE_PORTRAIT, and 330 after 90's reverse landscape gives
        // portrait again through the upper band.
        for (int[] row : angleThenRequest) {
            listener.onOrientationChanged(row[0]);
            assertEquals("angle " + row[0], row[1], activity.getRequestedOrientation());
        }
    }
}
