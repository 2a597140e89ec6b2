/*
 * Menu button handler that plays the click animation and calls loadInterstitialAd. It then saves
 * the single-card deal and the normal style, and opens MainGameScreen with the extra type set to
 * 1.
 */
package gardetix.com.solitairetoon.game;

import android.content.Intent;
import android.view.View;

import gardetix.com.solitairetoon.b.ClickAnimationListener;
import gardetix.com.solitairetoon.game.screens.MainGameScreen;

class EasyListener extends ClickAnimationListener {
    final MenuActivity activity;

    EasyListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        activity.loadInterstitialAd();
        // Both settings are saved with commit before the game screen is started.
        activity.getAppData().setKlondikeDealThree(false);
        activity.getAppData().setKlondikeStyleNormal(true);

        Intent i = new Intent(activity, MainGameScreen.class);
        i.putExtra("type", 1);
        activity.startActivity(i);
    }
}
