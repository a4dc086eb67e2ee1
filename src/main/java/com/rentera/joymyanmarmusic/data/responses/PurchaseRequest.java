/*
 * Purchase body with the buyer's id, phone, provider, a total and the bought items. Each Item
 * gives a reference id, a type from Item.Type and a price. totalAmount is taken as given, not
 * summed from the items here.
 */
package com.rentera.joymyanmarmusic.data.responses;

import java.util.List;

public class PurchaseRequest {
    private long userid;
    private String phone;
    private String provider;
    private long totalAmount;
    private List<Item> items;

    public PurchaseRequest(long userid, String phone, String provider, long totalAmount, List<Item> items) {
        this.userid = userid;
        this.phone = phone;
        this.provider = provider;
        this.totalAmount = totalAmount;
        this.items = items;
    }

    public static class Item {
        private long refid;
        private String type;
        private long prices;

        public Item(long refid, String type, long prices) {
            this.refid = refid;
            this.type = type;
            this.prices = prices;
        }

        public static class Type {
            public static final String ALBUM = "album";
            public static final String SONG = "song";
        }
    }
}
