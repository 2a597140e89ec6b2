package gardetix.com.solitairetoon.a;

/**
 * The sounds that Splash loads, shared by every screen, and the global sound switch that every
 * Sound and Music checks before it plays.
 */
public class SoundEffects {
    public static Sound shuffle, draw, takeOutPackage1, cardSlide1, cardDeal1, cardSlide2,
            takeOutPackage2, boxPlain;
    public static Music winSound;
    public static boolean enabled = true;
}
