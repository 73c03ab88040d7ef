/*
 * Exposes the title and button TextViews of a ConstraintLayout root. Both inflate overloads end in
 * bind, which looks up buttonTv before titleTv and throws a NullPointerException naming the first
 * one missing, so a binding object always has both fields set.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.delegates.R;

public final class ViewHeaderWithButtonItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so only TextView members are reachable through this field.
   */
  @NonNull public final TextView buttonTv;

  @NonNull public final TextView titleTv;

  private ViewHeaderWithButtonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.buttonTv = buttonTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderWithButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderWithButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView below dereferences
    // it.
    View root = inflater.inflate(R.layout.view_header_with_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderWithButtonItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed one reports the missing view's id.
    int id;
    missingId: {
      id = R.id.buttonTv;
      TextView buttonTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout relies on the layout's root element type.
      return new ViewHeaderWithButtonItemBinding((ConstraintLayout) rootView, buttonTv, titleTv);
    }
    // Runs only after a break; a successful bind returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
