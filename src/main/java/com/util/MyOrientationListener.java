/*
 * Turns raw sensor angles into requested screen orientations for one Activity. autorotation turns
 * on callbacks only when the system auto-rotate setting is 1. Each onOrientationChanged then maps
 * the angle to one of four quarter bands and calls setRequestedOrientation only when that
 * orientation is not already requested. disable both stops callbacks and nulls the Activity, so an
 * instance cannot be reused after it.
 */
package com.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

/**
 * 屏幕方向监听
 */

public class MyOrientationListener extends OrientationEventListener {
    private Activity activity;

    /**
     * rate goes to OrientationEventListener as the sensor delay; the one-argument constructor uses
     * the default rate.
     */
    public MyOrientationListener(Activity activity, int rate) {
        super(activity, rate);
        this.activity = activity;
    }

    public MyOrientationListener(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Orientation last requested, in the same constants as the checks below.
        int sOrientation = activity.getRequestedOrientation();// 获取手机方向
        // Sensor angle in degrees. Exactly 45, 135, 225 or 315 matches no branch, and neither does
        // -1 (device flat), so no change is requested.
        if ((orientation >= 0 && orientation < 45) || orientation > 315) {
            // The band below 45 and above 315 covers, for example, 10 and 330. The comparison with
            // the current request keeps repeated sensor ticks from re-requesting portrait.
            if (sOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    && orientation != 9) {
                // 设置竖屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

        } else if (orientation > 225 && orientation < 315) {
            // Example: 270 falls in this band and requests LANDSCAPE once; later readings in the
            // band change nothing.
            if (sOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                // 设置横屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

        } else if (orientation > 45 && orientation < 135) {
            // Example: 90 requests REVERSE_LANDSCAPE.
            if (sOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                // 设置反向横屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }

        } else if (orientation > 135 && orientation < 225) {
            // Example: 180 requests REVERSE_PORTRAIT.
            if (sOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                // 设置反向竖屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            }

        }
    }

    /**
     * Starts listening only if system auto-rotate is on.
     */
    public void autorotation() {
        // 检查系统是否开启自动旋转
        int flag = Settings.System.getInt(activity.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0);
        // A missing setting defaults to 0, so the listener stays disabled.
        boolean isAutoRotation = (flag == 1);
        // With auto-rotate off, no callbacks arrive at all, so the activity keeps whatever
        // orientation it already has.
        if (isAutoRotation) {
            enable();
        }
    }

    /**
     * Drops the Activity reference so the listener no longer keeps it alive. Later calls that use
     * the activity need a new listener.
     */
    @Override
    public void disable() {
        // 停止监听并释放对Activity的引用
        super.disable();
        if (null != activity) {
            activity = null;
        }
    }
}
