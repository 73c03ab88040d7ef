/*
 * Wraps the views of the activity_equipment_detail layout in one object with final fields for the
 * root CoordinatorLayout, the list RecyclerView and the Toolbar. Both inflate overloads inflate
 * the layout and pass the new root to bind. bind looks up each required child by resource ID and
 * builds the instance only when every lookup succeeds. The object keeps no state beyond the views
 * it was built with.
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

import ru.x5.mrm.shopEquipment.R;

public final class ActivityEquipmentDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEquipmentDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView listRv, @NonNull CoordinatorLayout mainContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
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
  public static ActivityEquipmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent only supplies layout
    // parameters; attaching happens separately below, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_equipment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports the last looked-up ID.
    int id;
    missingId: {
      id = R.id.listRv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      // The root itself serves as mainContainer, so mainContainer and getRoot() are the same view;
      // a root that is not a CoordinatorLayout throws ClassCastException here, before the toolbar
      // is looked up.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEquipmentDetailBinding((CoordinatorLayout) rootView, listRv,
          mainContainer, toolbar);
    }
    // getResourceName turns the int held in id into its resource name, so if listRv is found but
    // toolbar is not, the message names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
