/*
 * Shows the main menu. setupViews inflates the layout, loads a banner ad, applies the asset font,
 * plays an entry animation and wires each button to a listener that calls back into this activity.
 * setupViews runs from onCreate and again from refresh, so every view, listener and ad request is
 * recreated each time. The ad view is paused and resumed along with the activity's lifecycle.
 */
package gardetix.com.solitairetoon.game;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import gardetix.com.solitairetoon.BaseActivity;
import gardetix.com.solitairetoon.R;
import gardetix.com.solitairetoon.a.SoundEffects;
import gardetix.com.solitairetoon.b.FontApplier;
import gardetix.com.solitairetoon.game.screens.HelpScreen;

public class MenuActivity extends BaseActivity {
    private AdView adView;

    private LinearLayout mainLayout;
    private ImageView contactButton;
    private ImageView helpButton;
    private LinearLayout easyButton;
    private LinearLayout hardButton;
    ImageView soundButton;

    private void setupViews() {
        setContentView(R.layout.activity_menu);
        soundButton = findViewById(R.id.sound);
        // This must follow setContentView, since it looks up the ad view in the newly inflated
        // layout.
        setupAds();

        mainLayout = findViewById(R.id.mainlay);
        contactButton = findViewById(R.id.contact);
        helpButton = findViewById(R.id.help);
        easyButton = findViewById(R.id.easy);
        hardButton = findViewById(R.id.hard);
        // The icon reflects the static flag as it stands when the layout is built;
        // SoundToggleListener updates it after that.
        if (SoundEffects.enabled)
            soundButton.setImageResource(R.drawable.sound);
        else soundButton.setImageResource(R.drawable.sound_off);
        // This needs mainLayout, so it runs after the view lookups above.
        refreshFont();

        Animation animScaleFadeRev = AnimationUtils.loadAnimation(this, R.anim.scale_fade_rev);
        mainLayout.startAnimation(animScaleFadeRev);

        contactButton.setOnClickListener(new FeedbackListener(this));
        helpButton.setOnClickListener(new HelpListener(this));
        easyButton.setOnClickListener(new EasyListener(this));
        hardButton.setOnClickListener(new HardListener(this));
        soundButton.setOnClickListener(new SoundToggleListener(this));
    }

    private void refreshFont() {
        // The font's asset path comes from the font_name string resource, and FontApplier receives
        // the whole main layout.
        Typeface tf = Typeface.createFromAsset(this.getAssets(), getResources().getString(R.string.font_name));
        FontApplier.applyFont(mainLayout, tf);
    }

    private void setupAds() {
        adView = findViewById(R.id.adView);
        adView.setAdListener(new AdListener(this));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    final void sendFeedback() {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + "info@developer.example"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@developer.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.feedBack));
        intent.putExtra(Intent.EXTRA_TEXT, "\n");
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.select_email_app)));
    }

    public void openHelpScreen() {
        new HelpScreen(this);
    }


    /**
     * Rebuilds the whole screen by running setupViews again, which also reloads the banner ad.
     */
    public void refresh() {
        setupViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null)
            adView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();
    }
}
