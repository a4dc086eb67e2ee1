/*
 * Three plain holder types: Started and Failed carry nothing, and Downloaded carries one long id
 * passed at construction.
 */
package com.rentera.joymyanmarmusic.events;

public class DownloadEvent {

    public static class Started {
    }

    public static class Downloaded {
        private long id;

        public Downloaded(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }
    }

    public static class Failed {
    }
}
