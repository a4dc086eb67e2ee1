/*
 * Room type converters that turn a List<Singer> column into a JSON string and back again using a
 * fresh Gson instance.
 */
package com.rentera.joymyanmarmusic.data.local;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rentera.joymyanmarmusic.data.model.Singer;

import java.lang.reflect.Type;
import java.util.List;

public class GsonListConverter {

    @TypeConverter
    public String toString(List<Singer> singerList) {
        return new Gson().toJson(singerList);
    }

    @TypeConverter
    public List<Singer> toList(String jString) {
        Gson gson = new Gson();
        // The anonymous TypeToken keeps the generic element type, so Gson builds Singer objects
        // instead of generic maps.
        Type type = new TypeToken<List<Singer>>() {
        }.getType();
        return gson.fromJson(jString, type);
    }

}
