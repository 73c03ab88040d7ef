/*
 * Binds a price-tag detail card from the statistics screens. It inflates
 * R.layout.view_statistic_price_tag_detail_item, whose root is a MaterialCardView, and finds four
 * text views for the assignee, the creation time, the state and the title. Either inflate overload
 * routes through bind, which resolves every view or throws, so each field of a returned instance
 * is set. Callers fill the text views and place the card through getRoot.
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

public final class ViewStatisticPriceTagDetailItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView assignedToTv;

  @NonNull
  public final TextView createdAtTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView titleTv;

  private ViewStatisticPriceTagDetailItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView assignedToTv, @NonNull TextView createdAtTv, @NonNull TextView stateTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.assignedToTv = assignedToTv;
    this.createdAtTv = createdAtTv;
    this.stateTv = stateTv;
    this.titleTv = titleTv;
  }

  /**
   * Returns the card typed as MaterialCardView, so callers can use the card API without casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatisticPriceTagDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatisticPriceTagDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the card itself; with attach set to true
    // the inflater would return parent, and the cast in bind would then fail.
    View root = inflater.inflate(R.layout.view_statistic_price_tag_detail_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatisticPriceTagDetailItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    // The four lookups run in field order, and the first one that returns null leaves the block
    // with id still holding that view's id. For example, if stateTv is absent, the message names
    // stateTv and titleTv is not searched.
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

      // The cast throws ClassCastException if the bound root is not a MaterialCardView.
      return new ViewStatisticPriceTagDetailItemBinding((MaterialCardView) rootView, assignedToTv,
          createdAtTv, stateTv, titleTv);
    }
    // The resource name, not the raw int, goes into the message so the failing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
