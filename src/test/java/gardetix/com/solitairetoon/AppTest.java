/*
 * Robolectric tests of the launch path and the menu. start runs Splash with a fixed media
 * duration, advances the main looper past its hand-over and builds MenuActivity from the intent
 * Splash started, so sounds and stored preferences are in place as on a real launch. The
 * SoundEffects fields are static and keep whatever an earlier test left, so tests set the ones
 * they check first.
 */
package gardetix.com.solitairetoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;

import gardetix.com.solitairetoon.a.SoundEffects;
import gardetix.com.solitairetoon.b.Preferences;
import gardetix.com.solitairetoon.game.MenuActivity;
import gardetix.com.solitairetoon.game.screens.MainGameScreen;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Runs the launcher's Splash until it hands over, and builds the menu from the intent it started. */
    public static MenuActivity start() {
        // Gives every media source a 1000 ms duration, so preparing the win music doesn't fail for
        // lack of media info.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Splash splash = Robolectric.setupActivity(Splash.class);
        // Runs three seconds of simulated main-looper time, which the next assert requires to
        // cover Splash's hand-over.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        // Reusing Splash's own intent passes any extras it set on to the menu.
        return Robolectric.buildActivity(MenuActivity.class, next).setup().get();
    }

    /**
     * Returns the resource id the sound icon was created from, which tells the on and off icons
     * apart.
     */
    static int icon(MenuActivity menu) {
        return shadowOf(((ImageView) menu.findViewById(R.id.sound)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void splashLoadsSoundsThenOpensMenu() {
        // Cleared first, so the non-null check proves this run of Splash loaded it.
        SoundEffects.winSound = null;
        start();
        assertNotNull(SoundEffects.shuffle);
        assertNotNull(SoundEffects.boxPlain);
        assertNotNull(SoundEffects.winSound);
    }

    @Test
    public void menuShowsFontAnimationAndJoinsButtons() {
        // Only create runs here, so the font, the animation and the listeners must all be set in
        // onCreate.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).create().get();
        assertNotNull(menu.findViewById(R.id.adView));
        assertNotNull(menu.findViewById(R.id.mainlay).getAnimation());
        // The easy button is a layout; its first child holds the label whose typeface was set.
        TextView easyLabel = (TextView) ((ViewGroup) menu.findViewById(R.id.easy)).getChildAt(0);
        assertNotNull(easyLabel.getTypeface());
        for (int id : new int[]{R.id.sound, R.id.contact, R.id.help, R.id.easy, R.id.hard})
            assertTrue(menu.findViewById(id).hasOnClickListeners());
    }

    @Test
    public void soundSwitchIsStoredAndReadAtNextStart() {
        MenuActivity menu = start();
        assertTrue(SoundEffects.enabled);
        assertEquals(R.drawable.sound, icon(menu));
        // One click flips the global switch, stores it and swaps the icon, as the three asserts
        // check.
        menu.findViewById(R.id.sound).performClick();
        assertFalse(SoundEffects.enabled);
        assertFalse(new Preferences(menu).isSound());
        assertEquals(R.drawable.sound_off, icon(menu));

        // Resets the static switch so the next start can only be off if it reads the stored
        // preference.
        SoundEffects.enabled = true;
        assertEquals(R.drawable.sound_off, icon(start()));
        assertFalse(SoundEffects.enabled);
    }

    @Test
    public void feedbackOpensEmailChooser() {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        menu.findViewById(R.id.contact).performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(menu.getString(R.string.select_email_app), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(menu.getString(R.string.feedBack), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void helpShowsRulesAndCloseBringsMenuBack() {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        menu.findViewById(R.id.help).performClick();
        // Help replaces the content view in the same activity, so the menu's buttons are gone.
        assertNull(menu.findViewById(R.id.easy));
        assertNotNull(menu.findViewById(R.id.helplay));
        menu.findViewById(R.id.close).performClick();
        // Clicking easy after Close proves that refresh bound listeners to the rebuilt views.
        menu.findViewById(R.id.easy).performClick();
        assertEquals(MainGameScreen.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyScreenIsLandscapeFullscreenAndAwakeWhileActive() {
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        MenuActivity menu = controller.get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, menu.getRequestedOrientation());
        assertTrue(menu.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((menu.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The wake lock is held while the activity is resumed and released on pause.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        controller.pause();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
