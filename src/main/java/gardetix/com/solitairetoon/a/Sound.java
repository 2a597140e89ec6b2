/*
 * Contract for a short effect played at one volume on both channels.
 */
package gardetix.com.solitairetoon.a;

public interface Sound {
    public void play(float volume);
}
