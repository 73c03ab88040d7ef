/*
 * Wraps the root LinearLayout of view_warning_info_item together with its two image views and two
 * text views, so callers reach them as fields instead of repeating id lookups. Both inflate
 * overloads build the view tree and hand its root to bind. bind resolves each child by id and then
 * either returns a fully populated instance or throws, naming the first id it could not find. All
 * fields are final, so an instance always refers to the views of one tree.
 */
package ru.x5.mrm.core.databinding;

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

import ru.x5.mrm.core.R;

public final class ViewWarningInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView valueTv;

  @NonNull
  public final ImageView warningIv;

  private ViewWarningInfoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIv,
      @NonNull TextView titleTv, @NonNull TextView valueTv, @NonNull ImageView warningIv) {
    this.rootView = rootView;
    this.itemIv = itemIv;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
    this.warningIv = warningIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWarningInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWarningInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Attaching happens separately below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_warning_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWarningInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break it names the first absent child. Lookups run in
    // the order itemIv, titleTv, valueTv, warningIv.
    missingId: {
      id = R.id.itemIv;
      ImageView itemIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      id = R.id.warningIv;
      ImageView warningIv = ViewBindings.findChildViewById(rootView, id);
      if (warningIv == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, even when all four children were
      // found.
      return new ViewWarningInfoItemBinding((LinearLayout) rootView, itemIv, titleTv, valueTv,
          warningIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
