/*
 * Wraps a view whose root is a MaterialCardView and exposes its icon and title children. Inflation
 * parses the layout and calls bind, which finds icIv and then titleTv and returns a binding only
 * when both exist.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.delegates.R;

public final class ViewHeaderWithActionItemBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView so getRoot can return it without casts by callers.
   */
  @NonNull private final MaterialCardView rootView;

  @NonNull public final ImageView icIv;

  @NonNull public final TextView titleTv;

  private ViewHeaderWithActionItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView icIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.icIv = icIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderWithActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must add getRoot to a parent later to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderWithActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_header_with_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderWithActionItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed one reports the missing view's id.
    int id;
    missingId: {
      id = R.id.icIv;
      ImageView icIv = ViewBindings.findChildViewById(rootView, id);
      if (icIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Requires the layout root to be a MaterialCardView; the cast throws ClassCastException
      // otherwise, after both child lookups already succeeded.
      return new ViewHeaderWithActionItemBinding((MaterialCardView) rootView, icIv, titleTv);
    }
    // id still holds the value set before the failing lookup, so the message names that exact
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
