/*
 * Holds fixed values shared across the app: server and service base URLs with page URLs built from
 * them, the currency unit, a preferences key, Facebook permission names, and nested groups of code
 * values for song sources, gender, user kinds and search kinds. The built URLs are joined when the
 * class initialises, so changing a base URL changes every URL derived from it.
 */
package com.rentera.joymyanmarmusic.utils;

public class AppConstants {

    // Network urls
    public static final String BASE_API_URL = "https://www.app-backend.example/";
    public static final String BASE_SMS_API_URL = "https://smspoh.com/";
    /**
     * Built from the API base, so the page URLs below all sit under its admin path.
     */
    public static final String BASE_RES_URL = BASE_API_URL + "admin/";
    public static final String BASE_GOOGLE_API_URL = "https://www.googleapis.com/";
    public static final String BASE_YOUTUBE_VIDEO_URL = "http://www.youtube.com/watch?v=";

    public static final String URL_PRIVACY_POLICY = BASE_RES_URL + "privacypolicy";
    public static final String URL_TERMS_AND_CONDITIONS = BASE_RES_URL + "termsandconditiontemplate";

    public static final String URL_ABOUT_US = BASE_RES_URL + "aboutustemplate";
    public static final String URL_HOW_TO_BUY = BASE_RES_URL + "howtouseapitemplate";
    /**
     * Ends in '/', so callers can append a path segment directly.
     */
    public static final String URL_TOP_UP = BASE_API_URL + "topup/mobile/";

    public static final String UNIT = "Kyats";

    public static final String PREF_KEY = "the-sun";

    public static final String FB_PERMISSION_PUBLIC_PROFILE = "public_profile";
    public static final String FB_PERMISSION_EMAIL = "email";

    /**
     * Integer codes in the 101–107 range; each one must stay distinct because each names a
     * different source of a song list.
     */
    public class SongType {
        /* Song from All */
        public static final int ALL = 101;
        /* Song from Album */
        public static final int ALBUM = 102;
        /* Recommend Song */
        public static final int RECOMMEND = 103;
        public static final int NEW = 104;
        public static final int FREE = 105;
        /* User Song */
        public static final int USER = 106;
        public static final int BEST = 107;
    }

    /* Gender */
    public class Gender {
        public static final String MALE = "Male";
        public static final String FEMALE = "Female";
        public static final String OTHER = "Other";
    }

    public class UserType {
        public static final String USER = "user";
        public static final String FB = "facebookuser";
    }

    /**
     * A relative path with no leading slash, so it resolves under a base URL that ends in '/'; it
     * asks for at most 25 playlist items with their snippet part.
     */
    public static final String MUSIC_VIDEO_URL = "youtube/v3/playlistItems?part=snippet&maxResults=25&playlistId=" + "YOUR_PLAYLIST_ID" + "&key=" + "YOUR_API_KEY";

    /**
     * Uses the 301–304 range, apart from the SongType codes, so the two sets of codes do not
     * overlap.
     */
    public class SearchType {
        public static final int SONG = 301;
        public static final int ALBUM = 302;
        public static final int SINGER = 303;
        public static final int FREE_SONG = 304;
    }
}
