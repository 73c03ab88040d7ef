/*
 * Ties the filter row layout to typed fields for its checkbox, icon and title. inflate builds the
 * row from the layout resource and hands the root to bind. bind looks each view up by ID in a
 * fixed order and returns a binding only when all three are found, otherwise it throws.
 */
package ru.x5.mrm.filterDialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.x5.mrm.filterDialog.R;

/**
 * Holds the row's views after a successful bind; the fields are final and are set only by the
 * private constructor.
 */
public final class ViewFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final TextView titleTv;

  private ViewFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull ImageView iconIV, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.iconIV = iconIV;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row without parent layout params, leaving the caller to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.view_filter_item, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched, so the error path can name the view that is missing.
    int id;
    // Lookups run as checkbox, then iconIV, then titleTv; the first null breaks out, so with no
    // checkbox the message names checkbox even if the others are also missing.
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconIV = ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewFilterItemBinding((LinearLayout) rootView, checkbox, iconIV, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes a NullPointerException whose message holds the resource name of the
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
