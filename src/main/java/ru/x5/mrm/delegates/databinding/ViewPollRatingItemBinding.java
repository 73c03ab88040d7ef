/*
 * Binds a poll rating row: a title, an icon, a rating bar and a list of attachments. inflate
 * creates the tree from the layout, and bind collects the four children by id, in field order,
 * before the private constructor stores them. Any absent child stops bind with an exception naming
 * it, so callers never see a null field.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.delegates.R;

public final class ViewPollRatingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The list view is only located here; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView attachmentsRv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView titleTv;

  private ViewPollRatingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachmentsRv, @NonNull ImageView iconIv, @NonNull RatingBar ratingBar,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.attachmentsRv = attachmentsRv;
    this.iconIv = iconIv;
    this.ratingBar = ratingBar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPollRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPollRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the layout; with attachToParent true the parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.view_poll_rating_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPollRatingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so after a break it holds the first missing child's
    // id. With attachmentsRv and titleTv both missing, the message names attachmentsRv.
    missingId: {
      id = R.id.attachmentsRv;
      RecyclerView attachmentsRv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree with another root type throws
      // ClassCastException.
      return new ViewPollRatingItemBinding((ConstraintLayout) rootView, attachmentsRv, iconIv,
          ratingBar, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
