/*
 * Button handler that plays the click animation and then calls MenuActivity.openHelpScreen, which
 * constructs a HelpScreen on the activity.
 */
package gardetix.com.solitairetoon.game;

import android.view.View;

import gardetix.com.solitairetoon.b.ClickAnimationListener;

class HelpListener extends ClickAnimationListener {

    final MenuActivity activity;

    HelpListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        activity.openHelpScreen();
    }
}
