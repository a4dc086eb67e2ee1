/*
 * Gson model of a video-list reply. Response holds the items. Each Item has a snippet with title,
 * channel, position, a medium thumbnail and a resourceId carrying the video id.
 * Item.getFullVideoUrl turns that id into a link.
 */
package com.rentera.joymyanmarmusic.data.responses;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;
import com.rentera.joymyanmarmusic.utils.AppConstants;

import java.util.List;

public class YoutubeResponse {

    /**
     * Only the "medium" thumbnail size is mapped, so Gson ignores any other sizes in the JSON.
     */
    public static class Thumbnails{
        @SerializedName("medium")
        public Medium mMedium;
    }


    public static class Medium{
        @SerializedName("url")
        public String mUrl;
        @SerializedName("width")
        public Long mWidth;
        @SerializedName("height")
        public Long mHeight;
    }


    public static class ResourceId{

        @SerializedName("kind")
        public String mKind;
        @SerializedName("videoId")
        public String mVideoId;

    }


    public static class Snippet{
        @SerializedName("publishedAt")
        public String mPublishedAt;
        @SerializedName("channelId")
        public String mChannelId;
        @SerializedName("title")
        public String mTitle;
        @SerializedName("description")
        public String mDescription;
        @SerializedName("thumbnails")
        public Thumbnails mThumbnails;
        @SerializedName("channelTitle")
        public String mChannelTitle;
        @SerializedName("playlistId")
        public String mPlaylistId;
        @SerializedName("position")
        public Long mPosition;
        @SerializedName("resourceId")
        public ResourceId mResourceId;



    }

    public static class Item{
        /**
         * Appends the video id to AppConstants.BASE_YOUTUBE_VIDEO_URL and parses the result. A
         * missing snippet or resourceId throws NullPointerException, and a null id is appended as
         * the text "null".
         */
        public Uri getFullVideoUrl(){
            return Uri.parse(AppConstants.BASE_YOUTUBE_VIDEO_URL + mSnippet.mResourceId.mVideoId);
        }
        @SerializedName("kind")
        public String mKind;
        @SerializedName("etag")
        public String mEtag;
        @SerializedName("id")
        public String mId;
        @SerializedName("snippet")
        public Snippet mSnippet;

    }
    /**
     * Unlike the other nested types here, this is a non-static inner class; it is the top-level
     * holder for the "items" array.
     */
    public class Response {
        @SerializedName("items")
        public List<Item> mItems;
    }

}
