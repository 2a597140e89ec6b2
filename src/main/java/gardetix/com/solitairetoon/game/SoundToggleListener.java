/*
 * Sound button handler that flips the sound setting, keeps SoundEffects.enabled in step with what
 * was stored, and swaps the button icon to match.
 */
package gardetix.com.solitairetoon.game;

import android.view.View;
import android.view.animation.AnimationUtils;

import gardetix.com.solitairetoon.R;
import gardetix.com.solitairetoon.a.SoundEffects;

class SoundToggleListener implements View.OnClickListener {
    final MenuActivity activity;

    SoundToggleListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Plays the same scale_click animation as ClickAnimationListener, which this class does
        // not extend.
        v.startAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.scale_click));
        activity.getAppData().setSound(!SoundEffects.enabled);
        // Reading back the stored value keeps the flag equal to the saved preference after each
        // tap; for example, if enabled is true, the tap stores false and then sets the flag to
        // false.
        SoundEffects.enabled = activity.getAppData().isSound();
        if (SoundEffects.enabled)
            activity.soundButton.setImageResource(R.drawable.sound);
        else activity.soundButton.setImageResource(R.drawable.sound_off);
    }
}
