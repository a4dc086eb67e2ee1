/*
 * Binds MusicCartActivity's view fields by id under a given root, the window's decor view by
 * default, and wires the Buy button's clicks to onBuyClicked. Every lookup is required, so a
 * missing view, or one of the wrong type, fails while binding. unbind clears the fields and the
 * click listener together, and it may run only once.
 */
package com.rentera.joymyanmarmusic.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.components.rvset.SmartRecyclerView;
import com.rentera.joymyanmarmusic.view.pod.EmptyMusicViewPod;

public class MusicCartActivity_ViewBinding implements Unbinder {
	private MusicCartActivity target;

	/**
	 * Kept apart from target.btnBuy so unbind can still remove the listener after the target's
	 * fields are cleared.
	 */
	private View btnBuyView;

	@UiThread
	public MusicCartActivity_ViewBinding(MusicCartActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MusicCartActivity_ViewBinding(MusicCartActivity target, View source) {
		this.target = target;

		target.rvShoppingCart = Utils.findRequiredViewAsType(source, R.id.rv_shopping_cart, "field 'rvShoppingCart'", SmartRecyclerView.class);
		target.vpEmptyCart = Utils.findRequiredViewAsType(source, R.id.vp_empty_cart, "field 'vpEmptyCart'", EmptyMusicViewPod.class);
		target.tvShoppingCartItems = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_items, "field 'tvShoppingCartItems'", TextView.class);
		target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onBuyClicked'");
		target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
		btnBuyView = view;
		// The debouncing listener ignores a click that comes before the previous one has been
		// handled, so a quick double tap opens only one dialog.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onBuyClicked();
			}
		});
		target.containerCartDetail = Utils.findRequiredView(source, R.id.container_cart_detail, "field 'containerCartDetail'");
	}

	@Override
	public void unbind() {
		MusicCartActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvShoppingCart = null;
		target.vpEmptyCart = null;
		target.tvShoppingCartItems = null;
		target.tvTotalPrice = null;
		target.btnBuy = null;
		target.containerCartDetail = null;

		// Removing the listener drops the anonymous class's reference to the activity, which the
		// button would otherwise keep.
		btnBuyView.setOnClickListener(null);
		btnBuyView = null;
	}
}
