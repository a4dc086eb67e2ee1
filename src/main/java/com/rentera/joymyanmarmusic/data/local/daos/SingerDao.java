/*
 * Declares the singer-profile operations: LiveData lists and search, a blocking lookup by gender,
 * bulk save returning row ids, and deletion of every profile.
 */
package com.rentera.joymyanmarmusic.data.local.daos;

import androidx.lifecycle.LiveData;

import com.rentera.joymyanmarmusic.data.model.SingerProfile;

import java.util.List;

public abstract class SingerDao {

    public abstract LiveData<List<SingerProfile>> getSingerProfiles();

    public abstract List<SingerProfile> getSingerProfiles(List<String> genders);

    public abstract long[] saveSingerProfiles(List<SingerProfile> singerProfileList);

    public abstract void deleteSingerProfiles();

    public abstract LiveData<List<SingerProfile>> searchSingers(String query);

}
