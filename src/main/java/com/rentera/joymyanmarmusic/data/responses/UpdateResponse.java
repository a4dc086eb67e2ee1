package com.rentera.joymyanmarmusic.data.responses;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.rentera.joymyanmarmusic.utils.TheSunUtils;

public class UpdateResponse {

    @SerializedName("android")
    public Status status;

    /**
     * A version code of 0 always asks for an update. Otherwise an update is needed only when
     * forceUpdate is set and the installed code is below the server's, so 12 against 11 returns
     * false.
     */
    public boolean needToUpdate(Context context) {
        int currentVersion = TheSunUtils.getVersionCode(context);
        if (currentVersion == 0) {
            return true;
        }

        return status.forceUpdate && (currentVersion < status.versionCode);
    }

    public class Status {
        public boolean forceUpdate;
        public int versionCode;
        public String versionName;

    }
}
