/*
 * Contract for a long track played at one volume on both channels.
 */
package gardetix.com.solitairetoon.a;

public interface Music {
    void play(float volume);
}
