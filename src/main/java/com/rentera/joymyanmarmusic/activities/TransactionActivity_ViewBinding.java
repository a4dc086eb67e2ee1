/*
 * Connects TransactionActivity's annotated fields to views under a root view and routes clicks on
 * the retry and view buttons to the activity's handlers. Each lookup throws at once, naming the
 * field, if the id is absent or of another type. The two clicked views are kept in fields so
 * unbind() can detach their listeners after clearing the activity's fields. unbind() may be called
 * only once.
 */
package com.rentera.joymyanmarmusic.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.joymyanmarmusic.R;

public class TransactionActivity_ViewBinding implements Unbinder {
    private TransactionActivity target;

    private View btnRetryView;
    private View btnViewView;

    public TransactionActivity_ViewBinding(TransactionActivity target) {
        // Binds against the window's decor view, so the activity's layout must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public TransactionActivity_ViewBinding(final TransactionActivity target, View source) {
        this.target = target;

        View view;
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
        // cl_content is bound as a plain View, so any widget type with that id fits.
        target.viewContent = Utils.findRequiredView(source, R.id.cl_content, "field 'viewContent'");
        target.ivPurchaseStatus = Utils.findRequiredViewAsType(source, R.id.iv_purchase_status, "field 'ivPurchaseStatus'", ImageView.class);
        target.tvPurchaseStatus = Utils.findRequiredViewAsType(source, R.id.tv_purchase_status, "field 'tvPurchaseStatus'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
        target.tvFailed = Utils.findRequiredViewAsType(source, R.id.tv_failed, "field 'tvFailed'", TextView.class);
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
        // One lookup serves the retry field and its handler, and the description names both for
        // the error message.
        view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onRetryClicked'");
        target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
        btnRetryView = view;
        // The debouncing listener drops a click that follows another before clicks are re-enabled,
        // so a double tap opens the cart once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetryClicked();
            }
        });
        // btn_view has no field and is reached only through its listener.
        view = Utils.findRequiredView(source, R.id.btn_view, "method 'onViewClicked'");
        btnViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TransactionActivity target = this.target;
        // A second unbind() fails here, since target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbLoading = null;
        target.viewContent = null;
        target.ivPurchaseStatus = null;
        target.tvPurchaseStatus = null;
        target.tvTotal = null;
        target.tvSuccess = null;
        target.tvFailed = null;
        target.rvItems = null;
        target.btnRetry = null;

        // The listeners hold the final target, so removing them releases the activity from the
        // views.
        btnRetryView.setOnClickListener(null);
        btnRetryView = null;
        btnViewView.setOnClickListener(null);
        btnViewView = null;
    }
}
