/*
 * An empty type with no fields or methods, so instances carry no data.
 */
package com.rentera.joymyanmarmusic.events;

public class SongLoadedEvent {
}
