/*
 * Connects a MainFragment to its inflated view. The constructor stores the image and the two text
 * views in the fragment's fields and routes the create-account, login and skip buttons to its
 * click methods. Each button view is kept so unbind can detach its listener. unbind clears
 * everything and throws on a second call.
 */
package com.rentera.joymyanmarmusic.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.joymyanmarmusic.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  private View createAccView;

  private View loginView;

  private View skipView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the quoted field name in the message, when the id is missing or the
    // view has another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.textView, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'tvTwo'", TextView.class);
    // The three buttons have no fields in the fragment; their views are held here only for unbind.
    view = Utils.findRequiredView(source, R.id.btn_create_acc, "method 'onCreateAccClicked'");
    createAccView = view;
    // Debouncing filters rapid repeat taps before the click reaches the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateAccClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'onSkipClicked'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvOne = null;
    target.tvTwo = null;

    // Listeners are detached so the buttons no longer reach the fragment once unbound.
    createAccView.setOnClickListener(null);
    createAccView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
