/*
 * Binds the title header for task product actions. It holds a product count text, a title text and
 * the ConstraintLayout root. bind looks up the two texts and casts the root, and both inflate
 * overloads return its result.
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

public final class ViewTaskProductActionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView productCountTv;

  /**
   * This is the same object that getRoot returns, since bind assigns it from the cast rootView
   * rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleTv;

  private ViewTaskProductActionTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView productCountTv, @NonNull ConstraintLayout root, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.productCountTv = productCountTv;
    this.root = root;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskProductActionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskProductActionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind gets the header's own root; with true the inflater would hand
    // back parent, which would become root here.
    View root = inflater.inflate(R.layout.view_task_product_action_title, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskProductActionTitleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.productCountTv;
      TextView productCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTv == null) {
        break missingId;
      }

      // The cast runs between the two lookups. If the root is not a ConstraintLayout,
      // ClassCastException is thrown before titleTv is checked, so a missing titleTv would not be
      // reported in that case.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as root, so both references point to
      // one view.
      return new ViewTaskProductActionTitleBinding((ConstraintLayout) rootView, productCountTv, root,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
