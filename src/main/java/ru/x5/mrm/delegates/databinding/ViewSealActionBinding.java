/*
 * Gives typed access to the five children of the view_seal_action layout: two image views and
 * three text views under a ConstraintLayout root. Views come either from inflate, which builds the
 * tree and then binds it, or from calling bind on an existing tree. On both paths bind checks the
 * children one by one, in the order the fields are declared.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.delegates.R;

public final class ViewSealActionBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot, which satisfies ViewBinding with the layout's
   * concrete root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cloudIconIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView sealCountTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AppCompatImageView typeIconIv;

  private ViewSealActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cloudIconIv, @NonNull TextView dateTv,
      @NonNull TextView sealCountTv, @NonNull TextView titleTv,
      @NonNull AppCompatImageView typeIconIv) {
    this.rootView = rootView;
    this.cloudIconIv = cloudIconIv;
    this.dateTv = dateTv;
    this.sealCountTv = sealCountTv;
    this.titleTv = titleTv;
    this.typeIconIv = typeIconIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSealActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSealActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_seal_action, parent, false);
    // The view is added here rather than through inflate's attachToRoot flag. This way the method
    // returns a binding for the inflated root itself, not for the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSealActionBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in declaration order and stop at the first null. With dateTv absent,
    // for instance, sealCountTv, titleTv and typeIconIv are never searched.
    missingId: {
      id = R.id.cloudIconIv;
      AppCompatImageView cloudIconIv = ViewBindings.findChildViewById(rootView, id);
      if (cloudIconIv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.sealCountTv;
      TextView sealCountTv = ViewBindings.findChildViewById(rootView, id);
      if (sealCountTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.typeIconIv;
      AppCompatImageView typeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIconIv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ViewSealActionBinding((ConstraintLayout) rootView, cloudIconIv, dateTv,
          sealCountTv, titleTv, typeIconIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
