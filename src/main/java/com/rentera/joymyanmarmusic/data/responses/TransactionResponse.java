/*
 * Gson target for a purchase result. It holds the buyer details and total, a Transaction summary
 * with requested and failed counts and a status, and one Item per bought entry. Each Item carries
 * its own code, message or error, image path and songs list. Items also format their price and
 * expand their image path for display.
 */
package com.rentera.joymyanmarmusic.data.responses;

import com.google.gson.annotations.SerializedName;
import com.rentera.joymyanmarmusic.utils.AppConstants;
import com.rentera.joymyanmarmusic.utils.TheSunUtils;

import java.util.List;

public class TransactionResponse {
    public List<Item> items;
    public String phone;
    public String provider;
    public Long totalAmount;
    public Transaction transaction;
    public Long userid;

    public static class Item {
        public String code;
        public String error;
        public String imageUrl;
        public String message;
        public String name;
        public Long prices;
        public String recipientMsisdn;
        public Long refid;
        public List<Song> songs;
        public String timestamp;
        public String transactionId;
        public String type;
        public Long userid;

        /**
         * Joins the price and AppConstants.UNIT with a space; a null price prints as "null".
         */
        public String getPriceWithUnit() {
            return prices + " " + AppConstants.UNIT;
        }
        /**
         * Passes imageUrl unchanged to TheSunUtils.getFullPath, even when it is null.
         */
        public String getFullAlbumImageUrl() {
            return TheSunUtils.getFullPath(imageUrl);
        }
        /**
         * Non-static inner class. Only songWriter is renamed, from "song_writer"; every other
         * field reads the JSON key of its own name.
         */
        public class Song {
            @SerializedName("song_writer")
            public String songWriter;

            public Long albumid;
            public Long amount;
            public String createddate;
            public Double duration;
            public String filename;
            public String genres;
            public Long id;
            public String image;
            public String lyrics;
            public String offercode;
            public Long prices;
            public Long rating;
            public String releaseddate;
            public String songcode;
            public String songtitle;
            public String trialfile;
            public String updateddate;

        }
    }

    public static class Transaction {
        public Long failedCount;
        public Long id;
        public Long requestedCount;
        public String status;
    }
}
