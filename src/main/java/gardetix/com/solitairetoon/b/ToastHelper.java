/*
 * Shows a Toast only when the static enabled flag is true; the flag starts false, so calls do
 * nothing until something in this package sets it.
 */
package gardetix.com.solitairetoon.b;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    static boolean enabled = false;

    public static void showToast(Context context, CharSequence text, int duration) {
        if (enabled)
            Toast.makeText(context, text, duration).show();
    }

}
