/*
 * Button handler that plays the click animation and then asks MenuActivity to open an email-app
 * chooser for feedback.
 */
package gardetix.com.solitairetoon.game;

import android.view.View;

import gardetix.com.solitairetoon.b.ClickAnimationListener;

class FeedbackListener extends ClickAnimationListener {

    final MenuActivity activity;

    FeedbackListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        activity.sendFeedback();
    }
}
