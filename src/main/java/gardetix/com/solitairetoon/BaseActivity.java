/*
 * Sets up a landscape, full-screen, title-less activity that keeps the screen awake while in the
 * foreground. The wake lock is taken in onCreate, released in onPause and taken again in onResume
 * if not held. onCreate also creates the Preferences object that subclasses read through
 * getAppData, and it stores the app's version name in a static field. loadInterstitialAd shows an
 * interstitial ad as soon as it finishes loading.
 */
package gardetix.com.solitairetoon;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import gardetix.com.solitairetoon.b.Preferences;

public class BaseActivity extends Activity{
	
	/**
	 * Created in onCreate, so subclasses must call super.onCreate before calling getAppData.
	 */
	Preferences appData;

	public Preferences getAppData() {
		return appData;
	}
	/**
	 * Static, so every activity shares it and each onCreate overwrites it; it stays null if the
	 * package lookup fails.
	 */
	public static String versionName;
	private PowerManager.WakeLock wakeLock;

	/**
	 * Each call builds and requests a new ad, and the listener shows it at once when loading
	 * succeeds; a failed load is only logged.
	 */
	public void loadInterstitialAd() {
		final InterstitialAd interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.e("interstitialAd>>>>>>>", "onAdLoaded");
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
					Log.e("interstitialAd>>>>>>>", "isLoaded=true");
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.e("interstitialAd>>>>>>>", "onAdFailedToLoad");
			}

			@Override
			public void onAdOpened() {
				Log.e("interstitialAd>>>>>>>", "onAdOpened");
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before any content is set, so these window settings come
		// before super.onCreate and before any subclass calls setContentView.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		// Wake locks are reference counted by default, so onResume checks isHeld to avoid a second
		// acquire that one release in onPause would not undo.
		wakeLock.acquire();
		appData = new Preferences(this);
		try {
			versionName = this.getPackageManager().getPackageInfo(
					this.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("SolitaireCG.java", e.getMessage());
		}
		
	}

	@Override
	protected void onPause() {
		// Release throws if the lock is not held.
		try {
			wakeLock.release();
		} catch (Exception e) {
			
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!wakeLock.isHeld())
			wakeLock.acquire();
	}
}
