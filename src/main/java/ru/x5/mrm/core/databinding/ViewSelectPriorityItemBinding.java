/*
 * Binds the view_select_priority_item layout to typed fields. Both inflate overloads build the
 * layout and pass its root to bind, which finds the icon, the two priority LinearLayouts, the
 * radio group and the title by id and hands them to the private constructor. That constructor is
 * the only way to create an instance, so a binding exists only when all five child views were
 * found. bind fails with a NullPointerException naming the first missing id, or with a
 * ClassCastException when the root is not a ConstraintLayout.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class ViewSelectPriorityItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, already typed as ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final LinearLayout prioritiesLeft;

  @NonNull
  public final LinearLayout prioritiesRight;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView titleTv;

  private ViewSelectPriorityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconIv, @NonNull LinearLayout prioritiesLeft,
      @NonNull LinearLayout prioritiesRight, @NonNull RadioGroup radioGroup,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.prioritiesLeft = prioritiesLeft;
    this.prioritiesRight = prioritiesRight;
    this.radioGroup = radioGroup;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectPriorityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectPriorityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater create layout params of the parent's kind, while false makes
    // inflate return the new root instead of the parent; attaching, when asked, is done by hand
    // below.
    View root = inflater.inflate(R.layout.view_select_priority_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectPriorityItemBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id for the error message.
    int id;
    // Lookups run in field order, so when several views are absent only the first one in this
    // order is reported.
    missingId: {
      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.prioritiesLeft;
      LinearLayout prioritiesLeft = ViewBindings.findChildViewById(rootView, id);
      if (prioritiesLeft == null) {
        break missingId;
      }

      id = R.id.prioritiesRight;
      LinearLayout prioritiesRight = ViewBindings.findChildViewById(rootView, id);
      if (prioritiesRight == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ViewSelectPriorityItemBinding((ConstraintLayout) rootView, iconIv, prioritiesLeft,
          prioritiesRight, radioGroup, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
