/*
 * Binds the six named children of a ConstraintLayout root: a RecyclerView, a LinearLayout, an
 * ImageView and three TextViews. The inflate overloads feed the parsed root into bind, which looks
 * the children up one by one in field order and stops at the first null, so a layout must contain
 * all six ids for any instance to be built. Callers then reach the children through the public
 * final fields and the root through getRoot.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.delegates.R;

public final class ViewGradeItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * The binding holds only the reference; nothing here sets an adapter on it.
   */
  @NonNull public final RecyclerView attachmentsRv;

  @NonNull public final LinearLayout grade;

  @NonNull public final TextView highDescription;

  @NonNull public final ImageView iconIv;

  @NonNull public final TextView lowDescription;

  @NonNull public final TextView titleTv;

  private ViewGradeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachmentsRv, @NonNull LinearLayout grade,
      @NonNull TextView highDescription, @NonNull ImageView iconIv,
      @NonNull TextView lowDescription, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.attachmentsRv = attachmentsRv;
    this.grade = grade;
    this.highDescription = highDescription;
    this.iconIv = iconIv;
    this.lowDescription = lowDescription;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while the flag stays false, so the root is attached at most
    // once, by the addView below.
    View root = inflater.inflate(R.layout.view_grade_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGradeItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed one reports the missing view's id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path instead of nesting
    // six ifs.
    missingId: {
      id = R.id.attachmentsRv;
      RecyclerView attachmentsRv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRv == null) {
        break missingId;
      }

      id = R.id.grade;
      LinearLayout grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.highDescription;
      TextView highDescription = ViewBindings.findChildViewById(rootView, id);
      if (highDescription == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.lowDescription;
      TextView lowDescription = ViewBindings.findChildViewById(rootView, id);
      if (lowDescription == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The three TextView arguments share one type, so swapping two would still compile; their
      // order must match the constructor's parameters.
      return new ViewGradeItemBinding((ConstraintLayout) rootView, attachmentsRv, grade,
          highDescription, iconIv, lowDescription, titleTv);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
