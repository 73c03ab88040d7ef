/*
 * Wraps the views of the activity_equipment_filter layout: the root CoordinatorLayout, a
 * ButtonFooter, a RecyclerView and a Toolbar. Either inflate overload inflates the layout and
 * hands the root to bind. bind checks the children in a fixed order and returns a binding only
 * when all of them exist; otherwise it throws. The fields are final and public, so callers use the
 * views directly, with no further lookups.
 */
package ru.x5.mrm.shopEquipment.databinding;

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

import ru.x5.mrm.core.view.ButtonFooter;
import ru.x5.mrm.shopEquipment.R;

public final class ActivityEquipmentFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonFooter footerView;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEquipmentFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonFooter footerView, @NonNull RecyclerView listRv,
      @NonNull CoordinatorLayout mainContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.listRv = listRv;
    this.mainContainer = mainContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose: the parent gives layout parameters only, and the
    // explicit addView below attaches the view when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_equipment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports the last looked-up ID.
    int id;
    missingId: {
      // Lookups run footerView, then listRv, then toolbar, and id is updated before each one. For
      // example, with footerView present and listRv absent, id still holds R.id.listRv when the
      // break occurs, so the error message names listRv.
      id = R.id.footerView;
      ButtonFooter footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.listRv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      // mainContainer is the root view cast to CoordinatorLayout rather than a looked-up child, so
      // a root of another type throws ClassCastException before the toolbar check.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEquipmentFilterBinding((CoordinatorLayout) rootView, footerView, listRv,
          mainContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
