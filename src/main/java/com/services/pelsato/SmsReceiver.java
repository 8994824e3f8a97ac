/*
 * Broadcast receiver for SMS retriever results that forwards them to the listener the waiting
 * screen put in smsBroadcastReceiverListener. A SUCCESS status passes on the consent intent, and a
 * TIMEOUT calls onFailure.
 */
package com.services.pelsato;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS retriever broadcast and hands the user-consent intent to the screen waiting for
 * the OTP (OtpVerification, DMT InstantOtp); a time-out goes to onFailure.
 */
public class SmsReceiver extends BroadcastReceiver {

    public SmsBroadcastReceiverListener smsBroadcastReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action, or a broadcast that arrives while no listener is set, is dropped.
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || smsBroadcastReceiverListener == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        Status smsRetrieverStatus = extras == null ? null : (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (smsRetrieverStatus == null) {
            return;
        }
        // Status codes other than SUCCESS and TIMEOUT fall through with no callback.
        switch (smsRetrieverStatus.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                // The consent intent is handed over as received; the listener decides when to
                // start it.
                Intent messageIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                smsBroadcastReceiverListener.onSuccess(messageIntent);
                break;
            case CommonStatusCodes.TIMEOUT:
                smsBroadcastReceiverListener.onFailure();
                break;
        }
    }

    public interface SmsBroadcastReceiverListener {
        void onSuccess(Intent intent);

        void onFailure();
    }
}
