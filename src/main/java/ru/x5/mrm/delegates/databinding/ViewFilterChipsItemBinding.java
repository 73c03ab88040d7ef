/*
 * Binds R.layout.view_filter_chips_item, a ConstraintLayout row with an icon, a title and a
 * ChipGroup, to typed references. inflate builds the tree and hands it to bind, which looks up the
 * three children in order: iconIv, itemsCg, titleTv. The first missing one makes bind throw with
 * its resource name, so a returned binding holds no null field.
 */
package ru.x5.mrm.delegates.databinding;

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

import com.google.android.material.chip.ChipGroup;

import ru.x5.mrm.delegates.R;

public final class ViewFilterChipsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconIv;

  /**
   * The group that holds the row's chips; the binding stores the group only, and chips inside it
   * are not looked up here.
   */
  @NonNull
  public final ChipGroup itemsCg;

  @NonNull
  public final TextView titleTv;

  private ViewFilterChipsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconIv,
      @NonNull ChipGroup itemsCg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.itemsCg = itemsCg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterChipsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterChipsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned instead of the parent; the parent, when
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.view_filter_chips_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterChipsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // A failed lookup breaks out with id still set, skipping the return; if itemsCg is missing,
    // the error names R.id.itemsCg and titleTv is not searched.
    missingId: {
      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.itemsCg;
      ChipGroup itemsCg = ViewBindings.findChildViewById(rootView, id);
      if (itemsCg == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the root is cast here, so a root of another
      // type throws ClassCastException at this point.
      return new ViewFilterChipsItemBinding((ConstraintLayout) rootView, iconIv, itemsCg, titleTv);
    }
    // The failing id is turned into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
