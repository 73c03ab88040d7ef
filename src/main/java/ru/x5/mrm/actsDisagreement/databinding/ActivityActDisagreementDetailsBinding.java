/*
 * Binds the activity_act_disagreement_details layout to typed fields: its ConstraintLayout root, a
 * RecyclerView and a Toolbar. Both inflate overloads end in bind. bind looks up each child by id
 * and either builds the immutable holder or throws, naming the first view it could not find.
 */
package ru.x5.mrm.actsDisagreement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.actsDisagreement.R;

public final class ActivityActDisagreementDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityActDisagreementDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemsRv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.itemsRv = itemsRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActDisagreementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActDisagreementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater give the root the parent's
    // layout params without adding it; attaching happens only below, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_act_disagreement_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActDisagreementDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the resource that was missing.
    missingId: {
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

      // The cast expects the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityActDisagreementDetailsBinding((ConstraintLayout) rootView, itemsRv,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
