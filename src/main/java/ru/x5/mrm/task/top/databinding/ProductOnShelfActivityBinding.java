/*
 * Binds the product-on-shelf layout: a CoordinatorLayout root with two MaterialButtons, four
 * TextViews and a MaterialToolbar. The root doubles as mainContainer, so both fields refer to the
 * same object and only seven views are searched for. inflate builds the tree and hands it to bind,
 * which throws a NullPointerException naming the first missing id rather than returning a binding
 * with a null field.
 */
package ru.x5.mrm.task.top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ru.x5.mrm.task.top.R;

public final class ProductOnShelfActivityBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * Same instance as rootView, not a separate child; a change made through one is a change to
     * the other.
     */
    public final CoordinatorLayout mainContainer;

    public final MaterialButton notOnShelfBtn;

    public final MaterialButton onShelfBtn;

    public final TextView productNameTv;

    public final TextView productPluTv;

    public final TextView productTv;

    public final TextView questionTv;

    public final MaterialToolbar toolbar;

    private ProductOnShelfActivityBinding(CoordinatorLayout rootView, CoordinatorLayout mainContainer,
            MaterialButton notOnShelfBtn, MaterialButton onShelfBtn, TextView productNameTv,
            TextView productPluTv, TextView productTv, TextView questionTv, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.mainContainer = mainContainer;
        this.notOnShelfBtn = notOnShelfBtn;
        this.onShelfBtn = onShelfBtn;
        this.productNameTv = productNameTv;
        this.productPluTv = productPluTv;
        this.productTv = productTv;
        this.questionTv = questionTv;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ProductOnShelfActivityBinding inflate(LayoutInflater inflater) {
        // Creates a detached tree with no parent; the caller adds getRoot() to a window or
        // container itself.
        return inflate(inflater, null, false);
    }

    public static ProductOnShelfActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so bind receives the new root; with attachToParent true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.product_on_shelf_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductOnShelfActivityBinding bind(View rootView) {
        int id;
        makeBindingError: {
            // mainContainer is the root itself, so it needs no lookup and can never be the missing
            // view; this cast runs before any lookup, so a non-CoordinatorLayout root fails with
            // ClassCastException first.
            CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;
            // Lookups run alphabetically by id name and id is set before each, so a break leaves
            // id on the first missing view.
            id = R.id.notOnShelfBtn;
            MaterialButton notOnShelfBtn = ViewBindings.findChildViewById(rootView, id);
            if (notOnShelfBtn == null) {
                break makeBindingError; }
            id = R.id.onShelfBtn;
            MaterialButton onShelfBtn = ViewBindings.findChildViewById(rootView, id);
            if (onShelfBtn == null) {
                break makeBindingError; }
            id = R.id.productNameTv;
            TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
            if (productNameTv == null) {
                break makeBindingError; }
            id = R.id.productPluTv;
            TextView productPluTv = ViewBindings.findChildViewById(rootView, id);
            if (productPluTv == null) {
                break makeBindingError; }
            id = R.id.productTv;
            TextView productTv = ViewBindings.findChildViewById(rootView, id);
            if (productTv == null) {
                break makeBindingError; }
            id = R.id.questionTv;
            TextView questionTv = ViewBindings.findChildViewById(rootView, id);
            if (questionTv == null) {
                break makeBindingError; }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break makeBindingError; }
            // Only reached once all seven lookups returned non-null views.
            return new ProductOnShelfActivityBinding((CoordinatorLayout) rootView, mainContainer, notOnShelfBtn, onShelfBtn, productNameTv, productPluTv, productTv, questionTv, toolbar);
        }
        // The message carries the full resource name, package:id/entry, e.g. ending in
        // id/questionTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
