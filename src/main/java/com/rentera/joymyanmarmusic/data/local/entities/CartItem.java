/*
 * Holds one cart entry, a song or an album told apart by itemType, with the name, image path,
 * singer text and integer price shown for it; the image URL and the price label are built on
 * request.
 */
package com.rentera.joymyanmarmusic.data.local.entities;

import com.rentera.joymyanmarmusic.utils.AppConstants;
import com.rentera.joymyanmarmusic.utils.TheSunUtils;

public class CartItem {
    public static final int TYPE_SONG = 1;
    public static final int TYPE_ALBUM = 2;

    public long mId;

    public long songId;
    public String name;
    public String imageUrl;
    public String singerNames;
    public int price;
    public int itemType;

    public CartItem() {}

    public CartItem(long songId, int itemType) {
        this.songId = songId;
        this.itemType = itemType;
    }

    public String getFullAlbumImageUrl() {
        return TheSunUtils.getFullPath(imageUrl);
    }

    /**
     * For example, price 500 gives "500 " followed by AppConstants.UNIT.
     */
    public String getPriceWithUnit() {
        return price + " " + AppConstants.UNIT;
    }
}
