/*
 * Collects the views of the application list layout into one object so callers use typed fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass it to bind,
 * which finds the footer, list and toolbar by id and constructs the instance. Bind can also be
 * called on a tree inflated elsewhere. The binding holds only the final view references set at
 * construction.
 */
package ru.x5.mrm.markdownIndigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.view.ButtonFooterNew;
import ru.x5.mrm.markdownIndigo.R;

public final class ActivityMarkdownIndigoApplicationListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ButtonFooterNew footerView;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMarkdownIndigoApplicationListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ButtonFooterNew footerView,
      @NonNull RecyclerView itemsRv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.footerView = footerView;
    this.itemsRv = itemsRv;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object as coordinatorLayout, because bind passes the cast root for both.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkdownIndigoApplicationListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive layout parameters from, so the root's own
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkdownIndigoApplicationListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so layout parameters are built from it, and attaching is
    // done separately below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_markdown_indigo_application_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkdownIndigoApplicationListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block reports the first
    // missing view, checked in the order footer, list, toolbar.
    missingId: {
      // The root itself needs no lookup; the cast fails with ClassCastException if the layout root
      // is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.footerView;
      ButtonFooterNew footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.itemsRv;
      RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
      if (itemsRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMarkdownIndigoApplicationListBinding((CoordinatorLayout) rootView,
          coordinatorLayout, footerView, itemsRv, toolbar);
    }
    // getResourceName gives a name in the form package:id/entry, so a missing toolbar yields a
    // message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
