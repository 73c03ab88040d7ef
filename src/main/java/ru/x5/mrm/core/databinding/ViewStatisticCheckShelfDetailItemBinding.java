/*
 * Binds the view_statistic_check_shelf_detail_item layout: a MaterialCardView root with the
 * TextViews assignedToTv, createdAtTv, leftOverTv, stateTv and titleTv. Both inflate overloads end
 * in bind, which can also wrap a view inflated by other code. bind looks the five ids up one by
 * one and builds the instance only after every lookup returned a view, so each public field is
 * non-null. Failure gives a NullPointerException with the first missing id's resource name, or a
 * ClassCastException if the root is not a MaterialCardView.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.core.R;

public final class ViewStatisticCheckShelfDetailItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView assignedToTv;

  @NonNull
  public final TextView createdAtTv;

  @NonNull
  public final TextView leftOverTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView titleTv;

  private ViewStatisticCheckShelfDetailItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView assignedToTv, @NonNull TextView createdAtTv, @NonNull TextView leftOverTv,
      @NonNull TextView stateTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.assignedToTv = assignedToTv;
    this.createdAtTv = createdAtTv;
    this.leftOverTv = leftOverTv;
    this.stateTv = stateTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatisticCheckShelfDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatisticCheckShelfDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the card rather than the parent; when attachToParent is true,
    // addView below attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_statistic_check_shelf_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatisticCheckShelfDetailItemBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.assignedToTv;
      TextView assignedToTv = ViewBindings.findChildViewById(rootView, id);
      if (assignedToTv == null) {
        break missingId;
      }

      id = R.id.createdAtTv;
      TextView createdAtTv = ViewBindings.findChildViewById(rootView, id);
      if (createdAtTv == null) {
        break missingId;
      }

      // leftOverTv is the third lookup, so its absence is reported only when assignedToTv and
      // createdAtTv are present.
      id = R.id.leftOverTv;
      TextView leftOverTv = ViewBindings.findChildViewById(rootView, id);
      if (leftOverTv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ViewStatisticCheckShelfDetailItemBinding((MaterialCardView) rootView,
          assignedToTv, createdAtTv, leftOverTv, stateTv, titleTv);
    }
    // The message is the fixed prefix followed by the resolved name, for example one ending in
    // id/stateTv when only stateTv is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
