package com.services.pelsato;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The OTP entry field of the AEPS OTP screen and DMT InstantOtp: a numeric input.
 */
public class OtpEditText extends AppCompatEditText {

    public OtpEditText(Context context) {
        super(context);
        init();
    }

    public OtpEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OtpEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
