/*
 * Plays one SoundPool sound id that was loaded earlier, unless SoundEffects.enabled is false.
 */
package gardetix.com.solitairetoon.a;

import android.media.SoundPool;

public class SoundEffect implements Sound {
    int soundId;
    SoundPool soundPool;

    public SoundEffect(SoundPool soundPool, int soundId) {
        this.soundId = soundId;
        this.soundPool = soundPool;
    }

    @Override
    public void play(float volume) {
        // The arguments are equal left and right volume, priority 0, loop 0 (play once) and rate 1
        // (normal speed).
        if (SoundEffects.enabled)
            soundPool.play(soundId, volume, volume, 0, 0, 1);
    }

}
