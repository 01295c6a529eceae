/*
 * Robolectric tests that start Main from its launcher intent and drive it with touch events on the
 * pad view, checking the text, backgrounds, needle angles, sounds and vibration that follow. The
 * start helper registers both sounds with the shadow media player before the activity is built,
 * and idles the main looper so tasks posted during setup have run. After a press, the tests write
 * randno before letting the looper run, which decides the verdict: 3 leads to "True" and 6 to
 * "False".
 */
package com.jalribex.liedetectorjoke;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    private Main start() {
        Application app = RuntimeEnvironment.getApplication();
        for (int sound : new int[] {R.raw.scan, R.raw.ding2}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
        // Going through the manifest's launch intent also checks that Main is the launcher entry.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Main.class.getName(), launcher.getComponent().getClassName());
        Main main = Robolectric.buildActivity(Main.class, launcher).setup().get();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    private static void touch(Main main, int action) {
        // Arguments are downTime 0, eventTime 0, the action, x 0, y 0 and metaState 0; only the
        // action matters to these tests.
        main.findViewById(R.id.imageView1).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private static int background(View view) {
        // Returns the drawable resource id the background was inflated from, so it can be compared
        // with R.drawable values.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static boolean vibrating(Main main) {
        return shadowOf((Vibrator) main.getSystemService(Main.VIBRATOR_SERVICE)).isVibrating();
    }

    @Test
    public void startsWithLayoutFontAndBlinkingPad() {
        Main main = start();
        TextView value = main.findViewById(R.id.tv_value);
        assertNotEquals(Typeface.DEFAULT, value.getTypeface());
        assertEquals(R.drawable.thumb_pre, background(main.findViewById(R.id.imageView1)));
        // Checks that the pad's thumb animation is already running once setup returns.
        assertTrue(main.findViewById(R.id.imgthumb).getAnimation().hasStarted());
    }

    @Test
    public void backFinishesThroughTheAdStandIn() {
        Main main = start();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void heldPressGivesTrueThenFalseAndReleaseReturnsToIdle() {
        Main main = start();
        TextView value = main.findViewById(R.id.tv_value);
        View screen = main.findViewById(R.id.imgscreen);
        View pad = main.findViewById(R.id.imageView1);
        touch(main, MotionEvent.ACTION_DOWN);
        assertEquals("Analyzing...", value.getText().toString());
        assertTrue(main.mp.isPlaying());
        assertTrue(vibrating(main));
        // Set after the press and before idling, so the pending task reads 3 and shows "True", a
        // green screen and -70 on currentDegree1.
        main.randno = 3;
        shadowOf(getMainLooper()).idle();
        assertEquals("True", value.getText().toString());
        assertEquals(R.drawable.screen_green, background(screen));
        assertEquals(-70f, main.currentDegree1, 0f);
        assertTrue(main.mp2.isPlaying());
        // The first round's players are kept so that, after the second press, the test can check
        // they have been released (END state).
        MediaPlayer scan = main.mp, ding = main.mp2;
        touch(main, MotionEvent.ACTION_UP);
        assertFalse(vibrating(main));
        assertEquals(R.drawable.thumb_pre, background(pad));

        touch(main, MotionEvent.ACTION_DOWN);
        // 6 yields "False", a red screen and 70 on currentDegree.
        main.randno = 6;
        shadowOf(getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(scan).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ding).getState());
        assertEquals("False", value.getText().toString());
        assertEquals(R.drawable.screen_red, background(screen));
        assertEquals(70f, main.currentDegree, 0f);
    }

    @Test
    public void earlyReleaseStillGivesAVerdict() {
        Main main = start();
        touch(main, MotionEvent.ACTION_DOWN);
        main.randno = 6;
        // runOneTask runs only the first queued task, so the verdict is still pending when the pad
        // is released.
        shadowOf(getMainLooper()).runOneTask();
        TextView value = main.findViewById(R.id.tv_value);
        assertEquals("Analyzing...", value.getText().toString());
        // Releasing early must show the verdict at once and stop the vibration, without further
        // looper idling.
        touch(main, MotionEvent.ACTION_UP);
        assertEquals("False", value.getText().toString());
        assertFalse(vibrating(main));
    }
}
