/*
 * Inflates or binds the view_double_buttons_item layout and exposes its ConstraintLayout root and
 * two parallel groups of views, each a CardView with an ImageView and a TextView. inflate always
 * routes through bind, which looks up six IDs in a fixed order, first group then second, and stops
 * at the first one not found. Only when all six are present does it call the private constructor,
 * so every field of a built instance is non-null.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

@Keep
public final class ViewDoubleButtonsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView firstCv;

  @NonNull
  public final ImageView firstIconIv;

  @NonNull
  public final TextView firstTitleTv;

  @NonNull
  public final CardView secondCv;

  @NonNull
  public final ImageView secondIconIv;

  @NonNull
  public final TextView secondTitleTv;

  private ViewDoubleButtonsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView firstCv, @NonNull ImageView firstIconIv, @NonNull TextView firstTitleTv,
      @NonNull CardView secondCv, @NonNull ImageView secondIconIv,
      @NonNull TextView secondTitleTv) {
    this.rootView = rootView;
    this.firstCv = firstCv;
    this.firstIconIv = firstIconIv;
    this.firstTitleTv = firstTitleTv;
    this.secondCv = secondCv;
    this.secondIconIv = secondIconIv;
    this.secondTitleTv = secondTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewDoubleButtonsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewDoubleButtonsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached; parent, when given, only shapes layout params, and the root
    // is added to parent afterwards if attachToParent is set.
    View root = inflater.inflate(R.layout.view_double_buttons_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDoubleButtonsItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Lookups run in declaration order, so the reported ID is the earliest missing one. If
    // firstTitleTv and secondCv are both absent, id is R.id.firstTitleTv at the break and the
    // message names it.
    missingId: {
      id = R.id.firstCv;
      CardView firstCv = ViewBindings.findChildViewById(rootView, id);
      if (firstCv == null) {
        break missingId;
      }

      id = R.id.firstIconIv;
      ImageView firstIconIv = ViewBindings.findChildViewById(rootView, id);
      if (firstIconIv == null) {
        break missingId;
      }

      id = R.id.firstTitleTv;
      TextView firstTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleTv == null) {
        break missingId;
      }

      id = R.id.secondCv;
      CardView secondCv = ViewBindings.findChildViewById(rootView, id);
      if (secondCv == null) {
        break missingId;
      }

      id = R.id.secondIconIv;
      ImageView secondIconIv = ViewBindings.findChildViewById(rootView, id);
      if (secondIconIv == null) {
        break missingId;
      }

      id = R.id.secondTitleTv;
      TextView secondTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not the missing-view error.
      return new ViewDoubleButtonsItemBinding((ConstraintLayout) rootView, firstCv, firstIconIv,
          firstTitleTv, secondCv, secondIconIv, secondTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
