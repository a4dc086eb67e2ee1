/*
 * Fetches the music video list in one GET whose path comes from a shared constant. The reply is
 * emitted as a Single.
 */
package com.rentera.joymyanmarmusic.data.remote;

import com.rentera.joymyanmarmusic.data.responses.YoutubeResponse;
import com.rentera.joymyanmarmusic.utils.AppConstants;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface YoutubeService {

    @GET(AppConstants.MUSIC_VIDEO_URL)
    Single<YoutubeResponse.Response> getYoutubeVideos();
}
