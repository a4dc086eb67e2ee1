/*
 * Gson target for an SMS service reply: a status flag and code, per-message results and an error
 * block. Fields without annotations use their own names as JSON keys.
 */
package com.rentera.joymyanmarmusic.data.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmsPohResponse {
    public boolean status;

    public long statusCode;

    public List<Success> data;

    public Error error;

    public static class Error {
        public String name;

        public Long statusCode;

        public List<String> message;

        public Long code;
    }

    public static class Success {
        @SerializedName("is_delivered")
        public boolean isDelivered;

        public String id;

        @SerializedName("message_text")
        public String messageText;

        @SerializedName("message_to")
        public String messageTo;

        public String operator;

        @SerializedName("create_at")
        public String createAt;
        /**
         * The JSON key "isQueuing" already matches the field name, so this annotation changes
         * nothing.
         */
        @SerializedName("isQueuing")
        public boolean isQueuing;
    }
}
