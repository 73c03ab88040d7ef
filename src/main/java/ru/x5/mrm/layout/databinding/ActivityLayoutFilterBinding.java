/*
 * Binds the activity_layout_filter resource to typed fields for its footer, item list and toolbar,
 * so callers avoid repeated view lookups. The inflate overloads inflate that layout and hand the
 * root to bind. bind resolves every required child by id in a fixed order and fails fast on the
 * first one absent. It casts the root to CoordinatorLayout, so the layout's top view must be of
 * that type.
 */
package ru.x5.mrm.layout.databinding;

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

import ru.x5.mrm.core.view.ButtonFooterV1;
import ru.x5.mrm.layout.R;

public final class ActivityLayoutFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonFooterV1 footer;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLayoutFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonFooterV1 footer, @NonNull RecyclerView itemsRv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.footer = footer;
    this.itemsRv = itemsRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root by the parent's
    // layout params; attaching happens manually below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_layout_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for any missing view; id is overwritten before each
    // lookup, so after a break it holds the id of the view that failed, e.g. R.id.toolbar when
    // only the toolbar is absent.
    missingId: {
      id = R.id.footer;
      ButtonFooterV1 footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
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

      return new ActivityLayoutFilterBinding((CoordinatorLayout) rootView, footer, itemsRv,
          toolbar);
    }
    // Only runs after a break, converting the failing id to its resource name so the error message
    // reads clearly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
