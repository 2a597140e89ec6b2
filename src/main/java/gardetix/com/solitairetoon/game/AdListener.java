/*
 * Receives the menu banner's ad events and prints a line to standard output once an ad has loaded.
 */
package gardetix.com.solitairetoon.game;

class AdListener extends com.google.android.gms.ads.AdListener {

    final MenuActivity activity;

    AdListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        System.out.println("ad banner finished loading!");
    }

}
