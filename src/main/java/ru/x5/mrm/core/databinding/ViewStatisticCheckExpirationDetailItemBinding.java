/*
 * Binds the view_statistic_check_expiration_detail_item layout, a MaterialCardView root holding
 * the TextViews assignedToTv, createdAtTv, stackDateTv, stateTv and titleTv. The inflate methods
 * build the view tree and forward its root to bind. bind resolves the five ids in that order and
 * passes the views to the private constructor. An instance therefore exists only when all five
 * views were found; the first missing id is reported through a NullPointerException, and a
 * non-card root fails the cast with ClassCastException.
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

public final class ViewStatisticCheckExpirationDetailItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the public TextViews are found beneath this card.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView assignedToTv;

  @NonNull
  public final TextView createdAtTv;

  @NonNull
  public final TextView stackDateTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView titleTv;

  private ViewStatisticCheckExpirationDetailItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView assignedToTv, @NonNull TextView createdAtTv, @NonNull TextView stackDateTv,
      @NonNull TextView stateTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.assignedToTv = assignedToTv;
    this.createdAtTv = createdAtTv;
    this.stackDateTv = stackDateTv;
    this.stateTv = stateTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatisticCheckExpirationDetailItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached variant: no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatisticCheckExpirationDetailItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps the returned view the card itself;
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_statistic_check_expiration_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatisticCheckExpirationDetailItemBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id for the error message.
    int id;
    // id is overwritten before each lookup, so it holds the id that failed when the block is left
    // early.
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

      id = R.id.stackDateTv;
      TextView stackDateTv = ViewBindings.findChildViewById(rootView, id);
      if (stackDateTv == null) {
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

      return new ViewStatisticCheckExpirationDetailItemBinding((MaterialCardView) rootView,
          assignedToTv, createdAtTv, stackDateTv, stateTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
