package gardetix.com.solitairetoon.game.screens;

import android.graphics.Typeface;
import android.view.View;

import gardetix.com.solitairetoon.R;
import gardetix.com.solitairetoon.b.FontApplier;
import gardetix.com.solitairetoon.game.MenuActivity;

/**
 * Shows the rules in the menu's own window. Close brings the menu back through refresh, which
 * rebuilds its views and listeners.
 */
public class HelpScreen {

    public HelpScreen(final MenuActivity activity) {
        activity.setContentView(R.layout.activity_help);
        Typeface tf = Typeface.createFromAsset(activity.getAssets(),
                activity.getResources().getString(R.string.font_name));
        FontApplier.applyFont(activity.findViewById(R.id.helplay), tf);
        activity.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.refresh();
            }
        });
    }
}
