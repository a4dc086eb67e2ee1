/*
 * Binds HomeActivity's view fields to views found by id under a given root, the window's decor
 * view by default, and clears them again on unbind. Every lookup is a required one, so a missing
 * view, or one of the wrong type, fails while the binding is built instead of later inside the
 * activity.
 */
package com.rentera.joymyanmarmusic.activities;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.rentera.joymyanmarmusic.R;

public class HomeActivity_ViewBinding implements Unbinder {
	private HomeActivity target;

	@UiThread
	public HomeActivity_ViewBinding(HomeActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public HomeActivity_ViewBinding(HomeActivity target, View source) {
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
		target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
		target.bottomNav = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'bottomNav'", BottomNavigationView.class);
		target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
		target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
		target.sliderAds = Utils.findRequiredViewAsType(source, R.id.slider_ads, "field 'sliderAds'", SliderLayout.class);
		target.flSlider = Utils.findRequiredView(source, R.id.fl_slider, "field 'flSlider'");
	}

	@Override
	public void unbind() {
		HomeActivity target = this.target;
		// A second unbind throws, because the first call sets target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Once the fields are set to null, the activity no longer holds these views.
		target.toolbar = null;
		target.drawer = null;
		target.navView = null;
		target.bottomNav = null;
		target.searchView = null;
		target.root = null;
		target.sliderAds = null;
		target.flSlider = null;
	}
}
