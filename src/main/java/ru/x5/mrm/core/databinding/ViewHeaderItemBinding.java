/*
 * Binds view_header_item, a ConstraintLayout root, to a holder with two TextViews. inflate creates
 * the views and passes the root to bind, which looks up subtitleTv and then titleTv and throws on
 * the first one absent, so every returned holder has both set.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class ViewHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private ViewHeaderItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitleTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps root as the inflated view;
    // passing true here would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.view_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderItemBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view ID.
    int id;
    // A break from this block skips the return and falls through to the throw below with id set to
    // the failed lookup.
    missingId: {
      id = R.id.subtitleTv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind gets a root that is not a
      // ConstraintLayout.
      return new ViewHeaderItemBinding((ConstraintLayout) rootView, subtitleTv, titleTv);
    }
    // Example: if both views are missing, only the subtitleTv lookup runs, so the message names
    // subtitleTv, not titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
