/*
 * Binds view_icon_text_item, a ConstraintLayout root, to a holder with two TextViews, iconTv and
 * textTv. inflate builds the tree and calls bind, which checks iconTv before textTv and throws
 * naming the first absent one.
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

public final class ViewIconTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so its content is set as text like textTv.
   */
  @NonNull
  public final TextView iconTv;

  @NonNull
  public final TextView textTv;

  private ViewIconTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView iconTv,
      @NonNull TextView textTv) {
    this.rootView = rootView;
    this.iconTv = iconTv;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot is false so the return value is
    // the new root, and addView attaches it afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.view_icon_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconTextItemBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view ID.
    int id;
    // id is set before each lookup so a break leaves it naming the view that was missing.
    missingId: {
      id = R.id.iconTv;
      TextView iconTv = ViewBindings.findChildViewById(rootView, id);
      if (iconTv == null) {
        break missingId;
      }

      id = R.id.textTv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      // ClassCastException results if the root given to bind is not a ConstraintLayout.
      return new ViewIconTextItemBinding((ConstraintLayout) rootView, iconTv, textTv);
    }
    // Example: iconTv found and textTv null leaves id as R.id.textTv, whose resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
