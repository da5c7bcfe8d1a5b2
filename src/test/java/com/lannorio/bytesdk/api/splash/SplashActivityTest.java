/*
 * Drives SplashActivity from the app's launch intent. On create it shows one image picked by the
 * configured orientation, and it starts nothing while merely resumed. Once visible it runs a fade
 * of at least 2000 ms on Robolectric's clock, then starts the game activity and finishes. The
 * second half removes the orientation key from ByteInfo's private properties by reflection to get
 * the portrait image.
 */
package com.lannorio.bytesdk.api.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lannorio.bytesdk.api.utils.ByteConstant;
import com.lannorio.bytesdk.api.utils.ByteInfo;
import com.welretia.superad.MainActivity;

import java.lang.reflect.Field;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashShowsTheConfiguredImageThenStartsTheGameAfterItsFade() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager packageManager = app.getPackageManager();
        // Built from the package's launch intent, as the system would start it.
        Intent launch = packageManager.getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> controller =
                Robolectric.buildActivity(SplashActivity.class, launch).create().start().resume();
        SplashActivity splash = controller.get();

        ViewGroup content = splash.findViewById(android.R.id.content);
        // The image is the first child of the splash's root layout.
        ImageView image = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // The test configuration carries the orientation key, so the landscape drawable is
        // expected.
        int landscape = app.getResources().getIdentifier("bytesdk_splash_landscape", "drawable", app.getPackageName());
        assertEquals(landscape, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Once shown, the fade runs on Robolectric's clock until it ends.
        long shown = SystemClock.uptimeMillis();
        controller.visible();
        assertTrue(SystemClock.uptimeMillis() - shown >= 2000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The started intent is resolved through the package manager, since it names the game by
        // action, not by class.
        assertEquals(MainActivity.class.getName(), packageManager.resolveActivity(next, 0).activityInfo.name);
        assertTrue(splash.isFinishing());

        // Without the orientation key the splash is portrait.
        Field config = ByteInfo.class.getDeclaredField("properties");
        config.setAccessible(true);
        ((Properties) config.get(null)).remove(ByteConstant.BYTESDK_ORIENTATION);
        // create() alone is enough, because the image is set during create.
        SplashActivity portraitSplash = Robolectric.buildActivity(SplashActivity.class, launch).create().get();
        content = portraitSplash.findViewById(android.R.id.content);
        image = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        int portrait = app.getResources().getIdentifier("bytesdk_splash_portrait", "drawable", app.getPackageName());
        assertEquals(portrait, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
