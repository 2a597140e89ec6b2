package gardetix.com.solitairetoon.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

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
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MusicPlayer music = (MusicPlayer) new AudioLoader(Robolectric.setupActivity(Activity.class))
                .loadMusic("sound/winSound.mp3");
        SoundEffects.enabled = false;
        music.play(1);
        assertFalse(music.player.isPlaying());
        SoundEffects.enabled = true;
        music.play(1);
        assertTrue(music.player.isPlaying());
    }
}
