/*
 * Tests AudioLoader with Robolectric's media shadows: a missing asset raises a RuntimeException
 * naming its path, and a loaded MusicPlayer checks the global SoundEffects switch on every play
 * and plays again once its track has completed.
 */
package gardetix.com.solitairetoon.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AudioLoaderTest {

    @Test
    public void missingAssetFailsFast() {
        AudioLoader loader = new AudioLoader(Robolectric.setupActivity(Activity.class));
        try {
            loader.loadSound("sound/missing.mp3");
            fail();
        } catch (RuntimeException e) {
            assertEquals("Couldn't load sound 'sound/missing.mp3'", e.getMessage());
        }
    }

    @Test
    public void musicIsSilentWhileSwitchIsOff() {
        // A 1000 ms duration lets loadMusic prepare the player.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MusicPlayer music = (MusicPlayer) new AudioLoader(Robolectric.setupActivity(Activity.class))
                .loadMusic("sound/winSound.mp3");
        // The switch is read at play time, so turning it back on lets the same player start.
        SoundEffects.enabled = false;
        music.play(1);
        assertFalse(music.player.isPlaying());
        SoundEffects.enabled = true;
        music.play(1);
        assertTrue(music.player.isPlaying());
    }

    @Test
    public void musicPlaysAgainAfterItCompleted() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MusicPlayer music = (MusicPlayer) new AudioLoader(Robolectric.setupActivity(Activity.class))
                .loadMusic("sound/winSound.mp3");
        // With EMULATE the shadow answers a call its current state forbids with an error, as a
        // real player does, so replaying after completion must be a legal sequence.
        shadowOf(music.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        SoundEffects.enabled = true;
        music.play(1);
        // Two seconds passes the 1000 ms track, so it completes and stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(music.player.isPlaying());
        music.play(1);
        assertTrue(music.player.isPlaying());
    }
}
