/*
 * Works like the easy button, but stores KlondikeDealThree as true and starts MainGameScreen with
 * the extra type set to 2; the normal style is still stored as true.
 */
package gardetix.com.solitairetoon.game;

import android.content.Intent;
import android.view.View;

import gardetix.com.solitairetoon.b.ClickAnimationListener;
import gardetix.com.solitairetoon.game.screens.MainGameScreen;

class HardListener extends ClickAnimationListener {
    final MenuActivity activity;

    HardListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        activity.loadInterstitialAd();
        activity.getAppData().setKlondikeDealThree(true);
        activity.getAppData().setKlondikeStyleNormal(true);

        Intent i = new Intent(activity, MainGameScreen.class);
        // Apart from the deal-three setting, this type value of 2 (versus 1 in EasyListener) is
        // the only difference between the two buttons.
        i.putExtra("type", 2);
        activity.startActivity(i);
    }
}
