/*
 * Reads and writes the user's settings in the private SharedPreferences file named INFO_USER,
 * which getPreferences opens on every call. Boolean setters store with commit, which writes
 * synchronously. setInt, setLastType, setIntValue and storeInt use apply, which updates memory at
 * once and writes in the background. Each getter passes a default that is returned when the key is
 * absent: sound and big cards default to true, the other flags to false, and the last type to 4.
 */
package gardetix.com.solitairetoon.b;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
    private String prefsName = "INFO_USER";
    private Context context;

    public Preferences(Context context) {
        this.context = context;
    }

    /**
     * Because it uses apply, the new value is visible to the getters right away, even before it
     * reaches disk.
     */
    public void setInt(String key, int value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * getInt, readInt and loadInt read the same key in the same way.
     */
    public int getInt(String name, int defaultValue) {
        return getPreferences().getInt(name, defaultValue);
    }

    public boolean readBoolean(String name, boolean defaultValue) {
        return getPreferences().getBoolean(name, defaultValue);
    }

    public int readInt(String name, int defaultValue) {
        return getPreferences().getInt(name, defaultValue);
    }

    public int loadInt(String name, int defaultValue) {
        return getPreferences().getInt(name, defaultValue);
    }

    /**
     * The value is stored under the key isSound; SoundToggleListener reads it back right after
     * writing it to set SoundEffects.enabled.
     */
    public void setSound(boolean enabled) {
        SharedPreferences.Editor prefEditor = getPreferences().edit();
        prefEditor.putBoolean("isSound", enabled);
        prefEditor.commit();
    }

    public boolean isSound() {
        return getPreferences().getBoolean("isSound", true);
    }

    public boolean isPlayedBefore() {
        return getPreferences().getBoolean("PlayedBefore", false);
    }

    /**
     * Context.getSharedPreferences returns the same cached instance for a given name, so opening
     * it on every call does not reread the file.
     */
    public SharedPreferences getPreferences() {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public void setDisplayTime(boolean displayTime) {
        SharedPreferences.Editor prefEditor = getPreferences().edit();
        prefEditor.putBoolean("DisplayTime", displayTime);
        prefEditor.commit();
    }

    public boolean isDisplayTime() {
        return getPreferences().getBoolean("DisplayTime", false);
    }

    public void setDisplayBigCards(boolean displayBigCards) {
        SharedPreferences.Editor prefEditor = getPreferences().edit();
        prefEditor.putBoolean("DisplayBigCards", displayBigCards);
        prefEditor.commit();
    }

    public boolean isDisplayBigCards() {
        return getPreferences().getBoolean("DisplayBigCards", true);
    }

    public void setPlayedBefore(boolean playedBefore) {
        SharedPreferences.Editor prefEditor = getPreferences().edit();
        prefEditor.putBoolean("PlayedBefore", playedBefore);
        prefEditor.commit();
    }

    /**
     * EasyListener stores false here and HardListener stores true before either starts a game.
     */
    public void setKlondikeDealThree(boolean deal3) {
        SharedPreferences.Editor prefEditor = getPreferences().edit();
        prefEditor.putBoolean("KlondikeDealThree", deal3);
        prefEditor.commit();
    }

    public boolean isKlondikeDealThree() {
        return getPreferences().getBoolean("KlondikeDealThree", false);
    }

    /**
     * Both menu difficulty listeners store true here.
     */
    public void setKlondikeStyleNormal(boolean normal) {
        SharedPreferences.Editor prefEditor = getPreferences().edit();
        prefEditor.putBoolean("KlondikeStyleNormal", normal);
        prefEditor.commit();
    }

    public boolean isKlondikeStyleNormal() {
        return getPreferences().getBoolean("KlondikeStyleNormal", false);
    }

    public void setSolitaireSaveValid(boolean valid) {
        SharedPreferences.Editor prefEditor = getPreferences().edit();
        prefEditor.putBoolean("SolitaireSaveValid", valid);
        prefEditor.commit();
    }

    public boolean isSolitaireSaveValid() {
        return getPreferences().getBoolean("SolitaireSaveValid", false);
    }

    public void setLastType(int type) {
        SharedPreferences.Editor prefEditor = getPreferences().edit();
        prefEditor.putInt("LastType", type);
        prefEditor.apply();
    }

    /**
     * Returns 4 until setLastType has stored a value.
     */
    public int getLastType() {
        return getPreferences().getInt("LastType", 4);
    }

    /**
     * This performs the same write as setInt and storeInt: putInt followed by apply.
     */
    public void setIntValue(String name, int value) {
        SharedPreferences.Editor prefEditor = getPreferences().edit();
        prefEditor.putInt(name, value);
        prefEditor.apply();
    }
    public void storeInt(String name, int value) {
        SharedPreferences.Editor prefEditor = getPreferences().edit();
        prefEditor.putInt(name, value);
        prefEditor.apply();
    }
}
