/*
 * Turns an incoming SMS broadcast into one sender and text pair for a Listener. The bodies of all
 * parts are joined, so a multi-part message arrives whole. Newer platforms decode the parts
 * through Telephony.Sms.Intents; older ones decode them from the raw "pdus" extra.
 */
package com.rentera.joymyanmarmusic.otp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.util.Log;

public class OTPReceiver extends BroadcastReceiver {
    private static final String TAG = "SmsBroadcastReceiver";
    public static final String ACTION_SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";

    private Listener listener;

    public OTPReceiver(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignores any broadcast other than SMS received, including one with no action.
        if (intent.getAction() == null || !intent.getAction().equals(ACTION_SMS_RECEIVED)) {
            return;
        }

        String smsSender = "";
        StringBuilder smsBuilder = new StringBuilder();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            for (SmsMessage smsMessage : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
                // Each pass overwrites the sender, so the last part's address is kept; with no
                // parts it stays empty.
                smsSender = smsMessage.getDisplayOriginatingAddress();
                smsBuilder.append(smsMessage.getMessageBody());
            }
        } else {
            Bundle smsBundle = intent.getExtras();
            if (smsBundle != null) {
                Object[] pdus = (Object[]) smsBundle.get("pdus");
                if (pdus == null) {
                    Log.e(TAG, "SmsBundle had no pdus key");
                    return;
                }
                SmsMessage[] messages = new SmsMessage[pdus.length];
                for (int i = 0; i < messages.length; i++) {
                    messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    smsBuilder.append(messages[i].getMessageBody());
                }
                // On this path the sender is taken from the first part.
                smsSender = messages[0].getOriginatingAddress();
            }
        }

        // With a null listener the parsed message is dropped.
        if (listener != null) {
            listener.onTextReceived(smsSender, smsBuilder.toString());
        }
    }

    public interface Listener {
        void onTextReceived(String sender, String text);
    }
}
