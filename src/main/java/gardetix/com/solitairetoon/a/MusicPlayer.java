/*
 * Plays one asset-backed track, and stays silent whenever SoundEffects.enabled is false. play and
 * the completion callback lock on the same instance, so a restart never overlaps the stop that
 * follows the end of playback.
 */
package gardetix.com.solitairetoon.a;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Wraps one MediaPlayer that is prepared synchronously in the constructor. It listens for its own
 * completion so it can stop and clear the prepared flag, ready to be prepared again.
 */
public class MusicPlayer implements MediaPlayer.OnCompletionListener, Music {
    MediaPlayer player;
    boolean prepared = false;

    public MusicPlayer(AssetFileDescriptor assetDescriptor) {
        player = new MediaPlayer();
        try {
            player.setDataSource(assetDescriptor.getFileDescriptor(),
                    assetDescriptor.getStartOffset(), assetDescriptor.getLength());
            player.prepare();
            // This is set only after prepare succeeds; a failure here is rethrown as a
            // RuntimeException.
            prepared = true;
            player.setOnCompletionListener(this);
        } catch (Exception e) {
            throw new RuntimeException("Couldn't load music");
        }
    }

    @Override
    public void play(float volume) {
        if (SoundEffects.enabled) {
            // A call while the track is running does nothing, so the track neither restarts nor
            // picks up the new volume.
            if (player.isPlaying())
                return;
            try {
                player.setVolume(volume, volume);
                synchronized (this) {
                    // After onCompletion stops the player, MediaPlayer requires prepare before
                    // start can be called again, and this flag tracks that state.
                    if (!prepared)
                        player.prepare();
                    player.start();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        synchronized (this) {
            player.stop();
            prepared = false;
        }
    }
}
