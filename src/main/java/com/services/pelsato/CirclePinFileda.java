/*
 * An EditText whose three constructors all end in init, so the numeric, masked input type holds
 * whether the field is built in code or inflated from a layout.
 */
package com.services.pelsato;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The PIN entry field of the PIN screens: a numeric input shown as dots.
 */
public class CirclePinFileda extends AppCompatEditText {

    public CirclePinFileda(Context context) {
        super(context);
        init();
    }

    public CirclePinFileda(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CirclePinFileda(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The password variation only takes effect combined with the number class; together they
        // bring up a number keypad and mask each digit as it is typed.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }
}
