/*
 * Creates playable audio from files in the app's assets. loadMusic wraps an asset in a MusicPlayer
 * that has its own MediaPlayer. loadSound loads an asset into the one SoundPool shared by every
 * SoundEffect this loader returns. The constructor must run first, since it builds that pool and
 * points the activity's hardware volume keys at the music stream. If an asset can't be opened, the
 * loader throws a RuntimeException that names the file.
 */
package gardetix.com.solitairetoon.a;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

public class AudioLoader {
    AssetManager assets;
    SoundPool soundPool;

    public AudioLoader(Activity context) {
        context.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = context.getAssets();
        // The builder-based SoundPool setup needs API 21; older devices use the legacy constructor
        // with the same limit of 20 simultaneous streams.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes.Builder attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC);
            SoundPool.Builder b = new SoundPool.Builder()
                    .setAudioAttributes(attributes.build()).setMaxStreams(20);
            soundPool = b.build();
        } else {
            soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
        }
    }

    public Music loadMusic(String filename) {
        try {
            AssetFileDescriptor assetDescriptor = assets.openFd(filename);
            Music music = new MusicPlayer(assetDescriptor);
            // The descriptor is closed only after MusicPlayer has passed it to setDataSource and
            // prepared the player.
            assetDescriptor.close();
            return music;
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + filename + "'");
        }
    }

    public Sound loadSound(String filename) {
        try {
            AssetFileDescriptor assetDescriptor = assets.openFd(filename);
            // Priority 0 is passed, and the returned id is what SoundEffect later hands back to
            // the pool to play.
            int soundId = soundPool.load(assetDescriptor, 0);
            assetDescriptor.close();
            return new SoundEffect(soundPool, soundId);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + filename + "'");
        }
    }
}
