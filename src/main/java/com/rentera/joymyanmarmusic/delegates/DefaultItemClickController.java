/*
 * Callback for a list item to report its clicked value and index.
 */
package com.rentera.joymyanmarmusic.delegates;

public interface DefaultItemClickController<T> {
    void onItemClicked(T item, int position);
}
