/*
 * Lets a component hand out the MaterialSearchView it holds.
 */
package com.rentera.joymyanmarmusic.delegates;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

public interface SearchViewDelegate {
    MaterialSearchView getSearchView();
}
