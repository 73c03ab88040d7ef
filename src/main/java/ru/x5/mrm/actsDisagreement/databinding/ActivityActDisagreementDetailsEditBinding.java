/*
 * Wraps the activity_act_disagreement_details_edit layout, exposing its CoordinatorLayout root
 * with a ButtonFooterV1 footer, a RecyclerView and a Toolbar. inflate builds the view tree and
 * hands it to bind. bind checks the three children in a fixed order and stops at the first absent
 * one, so a returned binding always has every field set.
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

public final class ActivityActDisagreementDetailsEditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonFooterV1 bottomFooter;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityActDisagreementDetailsEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonFooterV1 bottomFooter, @NonNull RecyclerView itemsRv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomFooter = bottomFooter;
    this.itemsRv = itemsRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActDisagreementDetailsEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root has no layout params from a parent, and
    // the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActDisagreementDetailsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_act_disagreement_details_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActDisagreementDetailsEditBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that after a break it names exactly the view that
    // failed; with bottomFooter found but itemsRv absent, the message reports itemsRv and toolbar
    // is never searched.
    int id;
    missingId: {
      id = R.id.bottomFooter;
      ButtonFooterV1 bottomFooter = ViewBindings.findChildViewById(rootView, id);
      if (bottomFooter == null) {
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

      return new ActivityActDisagreementDetailsEditBinding((CoordinatorLayout) rootView,
          bottomFooter, itemsRv, toolbar);
    }
    // getResourceName turns the integer id into its package:type/entry form so the exception
    // message is readable instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
