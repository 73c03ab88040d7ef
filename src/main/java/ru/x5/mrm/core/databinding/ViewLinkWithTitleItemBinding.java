/*
 * Binds view_link_with_title_item, a ConstraintLayout root, to a holder with an ImageView and two
 * TextViews. inflate builds the views and hands the root to bind, which looks up iconIv, linkTv
 * and titleTv in that order. It throws naming the first one absent, so any holder returned has all
 * three set.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class ViewLinkWithTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconIv;

  /**
   * A plain TextView found by R.id.linkTv; no click or link handling is set up here.
   */
  @NonNull
  public final TextView linkTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private so instances exist only after bind has found all three views.
   */
  private ViewLinkWithTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconIv, @NonNull TextView linkTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.linkTv = linkTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLinkWithTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLinkWithTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, root is the inflated layout itself; addView attaches it when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_link_with_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLinkWithTitleItemBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view ID.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the ID that failed.
    missingId: {
      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.linkTv;
      TextView linkTv = ViewBindings.findChildViewById(rootView, id);
      if (linkTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // ClassCastException is thrown if the root passed to bind is not a ConstraintLayout.
      return new ViewLinkWithTitleItemBinding((ConstraintLayout) rootView, iconIv, linkTv, titleTv);
    }
    // Example: iconIv and linkTv found but titleTv null leaves id as R.id.titleTv, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
