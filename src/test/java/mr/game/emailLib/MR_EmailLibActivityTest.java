/*
 * Robolectric tests that run MR_EmailLibActivity through its real lifecycle and check its window
 * setup, send button and back key. JUnit builds a new test instance for each method, so each test
 * gets a fresh activity from the field initializer. Started activities are read from the shadow's
 * queue, and toasts are read through ShadowToast.
 */
package mr.game.emailLib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.WindowManager.LayoutParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MR_EmailLibActivityTest {
    /**
     * setup() runs create, start and resume, so the views exist before any test touches them.
     */
    MR_EmailLibActivity activity = Robolectric.buildActivity(MR_EmailLibActivity.class).setup().get();

    @Test
    public void opensFullScreenLandscapeWithItsViews() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // FLAG_FULLSCREEN is one bit, so the mask is nonzero only when that flag is set.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & LayoutParams.FLAG_FULLSCREEN);
        assertNotNull(activity.mTvEmailAdress);
        assertNotNull(activity.mEtContent);
    }

    @Test
    public void sendsTitleAndContentThroughAChooser() {
        activity.mEtTitle.setText("game");
        activity.mEtContent.setText("feedback");
        activity.mBtnSendEmail.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("请选择邮件发送软件", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        // The real send intent travels inside the chooser as its EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("text/plain", email.getType());
        assertEquals("feedback@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("game", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("feedback", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void refusesAMissingTitleOrContent() {
        // Both fields start empty, so the title check fires first. Filling only the title then
        // reaches the content check.
        activity.mBtnSendEmail.performClick();
        assertEquals("未填写标题,建议填写游戏名称", ShadowToast.getTextOfLatestToast());
        activity.mEtTitle.setText("game");
        activity.mBtnSendEmail.performClick();
        assertEquals("未填写邮件内容,建议填写游戏相关建议和反馈", ShadowToast.getTextOfLatestToast());
        // Neither refused click may start any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backKeyUpCloses() {
        // onKeyUp must report the back key as handled and leave the activity finishing.
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, null));
        assertTrue(activity.isFinishing());
    }
}
