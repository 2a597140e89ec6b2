package gardetix.com.solitairetoon.b;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FontApplier {
    /**
     * Sets the typeface on every TextView below the layout, however deep, buttons included.
     */
    public static void applyFont(ViewGroup layout, Typeface typeface) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof TextView)
                ((TextView) child).setTypeface(typeface);
            else if (child instanceof ViewGroup)
                applyFont((ViewGroup) child, typeface);
        }
    }
}
