/*
 * Maps the activity_defect_list layout onto fields for its CoordinatorLayout root, a
 * ButtonFooterV1, a RecyclerView and a Toolbar. inflate creates the views and passes the root to
 * bind. bind resolves the children one by one and throws on the first one it cannot find. The
 * resulting object only holds references and keeps no other state.
 */
package ru.x5.mrm.actsDisagreement.databinding;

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

import ru.x5.mrm.actsDisagreement.R;
import ru.x5.mrm.core.view.ButtonFooterV1;

public final class ActivityDefectListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonFooterV1 buttonFooter;

  @NonNull
  public final RecyclerView defectListRv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the single place that decides the views exist before an instance is made.
   */
  private ActivityDefectListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonFooterV1 buttonFooter, @NonNull RecyclerView defectListRv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonFooter = buttonFooter;
    this.defectListRv = defectListRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the caller owns placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_defect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefectListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run buttonFooter, defectListRv, toolbar; if two are missing, only the earlier one
      // in this order appears in the error.
      id = R.id.buttonFooter;
      ButtonFooterV1 buttonFooter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFooter == null) {
        break missingId;
      }

      id = R.id.defectListRv;
      RecyclerView defectListRv = ViewBindings.findChildViewById(rootView, id);
      if (defectListRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root view itself is cast, not looked up, so a layout whose top element is not a
      // CoordinatorLayout throws ClassCastException.
      return new ActivityDefectListBinding((CoordinatorLayout) rootView, buttonFooter, defectListRv,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
