/*
 * Binds the views of the portals_activity layout to typed fields. Callers either inflate the
 * layout through inflate or pass an already inflated root to bind; both paths end in bind. It
 * looks up each required child by id and throws if one is absent. The root view itself also serves
 * as mainContainer.
 */
package ru.x5.mrm.portals.databinding;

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

import ru.x5.mrm.portals.R;

public final class PortalsActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, since bind casts the root and does not search for a child.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final RecyclerView portalsRv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topSeparatorView;

  private PortalsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mainContainer, @NonNull RecyclerView portalsRv,
      @NonNull Toolbar toolbar, @NonNull View topSeparatorView) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.portalsRv = portalsRv;
    this.toolbar = toolbar;
    this.topSeparatorView = topSeparatorView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; it is added by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.portals_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalsActivityBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each lookup sets id before it searches, so breaking out of this block leaves id naming the
    // missing view. For example, if the toolbar is absent, id holds R.id.toolbar.
    missingId: {
      // If the root is not a CoordinatorLayout, this cast throws ClassCastException.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.portalsRv;
      RecyclerView portalsRv = ViewBindings.findChildViewById(rootView, id);
      if (portalsRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topSeparatorView;
      View topSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (topSeparatorView == null) {
        break missingId;
      }

      return new PortalsActivityBinding((CoordinatorLayout) rootView, mainContainer, portalsRv,
          toolbar, topSeparatorView);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
