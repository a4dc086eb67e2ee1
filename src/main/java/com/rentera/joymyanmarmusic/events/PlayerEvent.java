/*
 * Message-style holder types: Pause, Stop and RequestPlayer carry no data, while SendPlayer wraps
 * one SimpleExoPlayer instance handed over in its constructor.
 */
package com.rentera.joymyanmarmusic.events;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerEvent {
    public static class Pause {
    }

    public static class Stop {
    }

    public static class SendPlayer {
        private SimpleExoPlayer mPlayer;

        public SendPlayer(SimpleExoPlayer player) {
            mPlayer = player;
        }

        public SimpleExoPlayer getPlayer() {
            return mPlayer;
        }
    }

    public static class RequestPlayer {

    }
}
