/*
 * Binds view_header_info_item, a ConstraintLayout root, to a holder with one ImageView and one
 * TextView. inflate builds the view tree and hands it to bind. bind resolves each child by ID in a
 * fixed order and throws on the first one it cannot find, so a returned holder has every field
 * set.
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

public final class ViewHeaderInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind; if it is missing, the lookup of personalDataTv is never tried.
   */
  @NonNull
  public final ImageView personalDataIv;

  @NonNull
  public final TextView personalDataTv;

  private ViewHeaderInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView personalDataIv, @NonNull TextView personalDataTv) {
    this.rootView = rootView;
    this.personalDataIv = personalDataIv;
    this.personalDataTv = personalDataTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, not the parent; the manual
    // addView then attaches it, and with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.view_header_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderInfoItemBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view ID.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that failed rather
    // than an earlier one.
    missingId: {
      id = R.id.personalDataIv;
      ImageView personalDataIv = ViewBindings.findChildViewById(rootView, id);
      if (personalDataIv == null) {
        break missingId;
      }

      id = R.id.personalDataTv;
      TextView personalDataTv = ViewBindings.findChildViewById(rootView, id);
      if (personalDataTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ViewHeaderInfoItemBinding((ConstraintLayout) rootView, personalDataIv,
          personalDataTv);
    }
    // Example: personalDataIv is found but personalDataTv is not, so id is R.id.personalDataTv and
    // the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
