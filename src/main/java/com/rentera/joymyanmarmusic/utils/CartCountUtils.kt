/*
 * Keeps a menu item's cart badge in step with the repository's cart item count. init observes the
 * count for as long as the lifecycle owner allows and stores each value. prepareBadge draws the
 * badge from the stored value for an activity or fragment host, and hides it when the count is not
 * positive.
 */
package com.rentera.joymyanmarmusic.utils

import android.app.Activity
import android.view.MenuItem

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.mikepenz.actionitembadge.library.ActionItemBadge
import com.rentera.joymyanmarmusic.R
import com.rentera.joymyanmarmusic.data.repos.DataRepository

class CartCountUtils(val lifecycleOwner: LifecycleOwner, val dataRepository: DataRepository) {

    /**
     * Until this is assigned, observed counts are only stored for a later prepareBadge call.
     */
    var menuItem: MenuItem? = null
    private var count = 0

    fun init() {
        dataRepository.getCartItemCount().observe(lifecycleOwner, androidx.lifecycle.Observer {
            count = it
            menuItem?.let { menuItemCheck ->
                if (count > 0)
                    ActionItemBadge.update(menuItemCheck, count)
                else ActionItemBadge.hide(menuItemCheck)
            }
        })
    }

    fun prepareBadge(activity: Activity) {
        ActionItemBadge.update(activity, menuItem, AppCompatResources.getDrawable(activity, R.drawable.ic_shopping_cart), ActionItemBadge.BadgeStyles.DARK_GREY, count)
        // As for fragments, an empty cart hides the badge that the update call just drew.
        if (count <= 0) ActionItemBadge.hide(menuItem)
    }

    fun prepareBadge(fragment: Fragment) {
        // Throws if the fragment has no context.
        ActionItemBadge.update(fragment.activity, menuItem, AppCompatResources.getDrawable(fragment.context!!, R.drawable.ic_shopping_cart), ActionItemBadge.BadgeStyles.DARK_GREY, count)
        if (count <= 0) ActionItemBadge.hide(menuItem)
    }
}
