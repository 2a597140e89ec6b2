/*
 * Base click handler that plays the scale_click animation on the tapped view; subclasses call
 * super.onClick before their own action.
 */
package gardetix.com.solitairetoon.b;

import android.view.View;
import android.view.animation.AnimationUtils;

import gardetix.com.solitairetoon.R;

public abstract class ClickAnimationListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.scale_click));
    }
}
