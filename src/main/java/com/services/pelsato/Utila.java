/*
 * Converts dp to pixels by the system display density, e.g. 16 dp at 2.0 gives 32.
 */
package com.services.pelsato;

import android.content.res.Resources;

public class Utila {
    public static float dpToPx(float dp){
        return (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
