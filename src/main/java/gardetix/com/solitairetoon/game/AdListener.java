package gardetix.com.solitairetoon.game;

/**
 * Attached to the menu banner. Its one override only logs to stdout.
 */
class AdListener extends com.google.android.gms.ads.a_2 {

    final MenuActivity activity;

    AdListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
        System.out.println("ad banner finished loading!");
    }

}
