package com.rentera.joymyanmarmusic.events;

/**
 * Posted when a song's rating has been sent: Success once the server took it, Error otherwise.
 */
public class RatingEvent {
    public static class Success {
    }

    public static class Error {
    }
}
