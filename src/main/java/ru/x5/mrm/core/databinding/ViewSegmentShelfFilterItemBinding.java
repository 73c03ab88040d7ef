/*
 * Binds a filter row whose LinearLayout root holds two DropdownView controls, segmentDv and
 * shelfDv. bind exposes the root a second time as container and looks up segmentDv, then shelfDv.
 * Both inflate overloads reach bind, so the same null checks apply however the view was created.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;
import ru.x5.mrm.core.view.DropdownView;

public final class ViewSegmentShelfFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, so adding children to container adds them to getRoot().
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DropdownView segmentDv;

  @NonNull
  public final DropdownView shelfDv;

  private ViewSegmentShelfFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull DropdownView segmentDv,
      @NonNull DropdownView shelfDv) {
    this.rootView = rootView;
    this.container = container;
    this.segmentDv = segmentDv;
    this.shelfDv = shelfDv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSegmentShelfFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSegmentShelfFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand only when asked; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.view_segment_shelf_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSegmentShelfFilterItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.segmentDv;
      DropdownView segmentDv = ViewBindings.findChildViewById(rootView, id);
      if (segmentDv == null) {
        break missingId;
      }

      id = R.id.shelfDv;
      // Never reached if segmentDv was missing, so the message reports only the first failure.
      DropdownView shelfDv = ViewBindings.findChildViewById(rootView, id);
      if (shelfDv == null) {
        break missingId;
      }

      return new ViewSegmentShelfFilterItemBinding((LinearLayout) rootView, container, segmentDv,
          shelfDv);
    }
    // id holds whichever lookup returned null, turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
