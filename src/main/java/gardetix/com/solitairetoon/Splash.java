/*
 * Shows the splash screen and then moves on to the menu. onCreate starts Crashlytics, sets the
 * custom font on the splash layout and plays a first animation. When that animation ends, the
 * sounds are loaded into the static SoundEffects fields. After a 300 ms pause a second animation
 * plays, and when it ends MenuActivity starts and the splash closes itself.
 */
package gardetix.com.solitairetoon;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import gardetix.com.solitairetoon.game.MenuActivity;
import gardetix.com.solitairetoon.a.AudioLoader;
import gardetix.com.solitairetoon.a.SoundEffects;
import gardetix.com.solitairetoon.b.FontApplier;

public class Splash extends BaseActivity {

	LinearLayout solitaireLayout;
	private ImageView logo;
	private AudioLoader soundLoader;

	/**
	 * Must run after onCreate, because it uses soundLoader and the preferences created there. Most
	 * effects go through loadSound, but winSound uses loadMusic. The enabled flag is copied from
	 * the preferences once, at load time.
	 */
	final void loadSounds() {
        SoundEffects.shuffle = soundLoader.loadSound("sound/shuffle.mp3");
        SoundEffects.draw = soundLoader.loadSound("sound/draw.mp3");
        SoundEffects.takeOutPackage1 = soundLoader.loadSound("sound/cardTakeOutPackage1.mp3");
        SoundEffects.cardSlide1 = soundLoader.loadSound("sound/cardSlide1.mp3");
        SoundEffects.cardDeal1 = soundLoader.loadSound("sound/CardDeal1.mp3");
        SoundEffects.cardSlide2 = soundLoader.loadSound("sound/cardSlide1.mp3");
        SoundEffects.takeOutPackage2 = soundLoader.loadSound("sound/cardTakeOutPackage2.mp3");
        SoundEffects.boxPlain = soundLoader.loadSound("sound/BoxPlain.mp3");
        SoundEffects.winSound = soundLoader.loadMusic("sound/winSound.mp3");

        SoundEffects.enabled = getAppData().isSound();
    }
	
	
	 /**
	  * Runs as the second step, after the sounds are loaded. When the animation ends, the layout
	  * is hidden and the menu is opened.
	  */
	 final void playSplashAnimation() {
		Animation anim = AnimationUtils.loadAnimation(this,R.anim.scale_fade);
	    solitaireLayout.startAnimation(anim);
	    solitaireLayout.setVisibility(View.VISIBLE);

		
		anim.setAnimationListener(new AnimationListener() {
			

			public void onAnimationStart(Animation animation) {
			}
			
			public void onAnimationRepeat(Animation animation) {
			}
			
			public void onAnimationEnd(Animation animation) {
				solitaireLayout.setVisibility(View.GONE);
				Intent intent = new Intent(Splash.this,MenuActivity.class);
				startActivity(intent);
				// Finishing removes the splash from the back stack, so pressing back in the menu
				// does not return here.
				Splash.this.finish();
			}
		});
	}

	    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crashlytics is started before the layout is inflated.
        Fabric.with(this, new Crashlytics());



        setContentView(R.layout.activity_splash);

        solitaireLayout=findViewById(R.id.solitair);

        logo =findViewById(R.id.logo);

        // The font asset path comes from a string resource, and applyFont gets the layout so the
        // typeface reaches the views inside it.
        String androidFontName = getResources().getString(R.string.font_name);
        Typeface face = Typeface.createFromAsset(getAssets(), androidFontName);
        FontApplier.applyFont(solitaireLayout, face);

        final Animation anim = AnimationUtils.loadAnimation(this,R.anim.scale_fade_rev);
        solitaireLayout.startAnimation(anim);
        solitaireLayout.setVisibility(View.VISIBLE);

        // Created before the listener is added, because loadSounds in onAnimationEnd needs it.
        soundLoader = new AudioLoader(this);

        anim.setAnimationListener(new AnimationListener() {

            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                loadSounds();

                // The animation callback runs on the UI thread, so this Handler posts to the UI
                // thread's looper. playSplashAnimation therefore runs there, 300 ms later.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        playSplashAnimation();
                    }
                }, 300);

            }
        });
    }

}
