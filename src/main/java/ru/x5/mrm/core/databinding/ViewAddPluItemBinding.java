/*
 * Binds the view_add_plu_item layout, a ConstraintLayout with a title, an icon, a help text and
 * two TextViews for the PLU count and for showing PLUs, to final typed fields. The inflate
 * overloads create the tree and pass it to bind. bind resolves the five children in sequence and
 * fails fast on the first absent one. The resulting binding is immutable: its fields are set once
 * in the private constructor and only bind calls that constructor.
 */
package ru.x5.mrm.core.databinding;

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

import ru.x5.mrm.core.R;

public final class ViewAddPluItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countPluTv;

  @NonNull
  public final TextView helpTextTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView showPluTv;

  @NonNull
  public final TextView titleTv;

  private ViewAddPluItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countPluTv, @NonNull TextView helpTextTv, @NonNull ImageView iconIv,
      @NonNull TextView showPluTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.countPluTv = countPluTv;
    this.helpTextTv = helpTextTv;
    this.iconIv = iconIv;
    this.showPluTv = showPluTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddPluItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the view comes back unattached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddPluItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the result stays the ConstraintLayout root; the parent, if
    // any, only supplies layout params and is added to below on request.
    View root = inflater.inflate(R.layout.view_add_plu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddPluItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup follows the same pattern: record the ID, search, and break on null. After a
    // break, the throw reports the first absent child, and later children are not searched.
    missingId: {
      id = R.id.countPluTv;
      TextView countPluTv = ViewBindings.findChildViewById(rootView, id);
      if (countPluTv == null) {
        break missingId;
      }

      id = R.id.helpTextTv;
      TextView helpTextTv = ViewBindings.findChildViewById(rootView, id);
      if (helpTextTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.showPluTv;
      TextView showPluTv = ViewBindings.findChildViewById(rootView, id);
      if (showPluTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All five children exist at this point; the root must be a ConstraintLayout for the cast to
      // succeed.
      return new ViewAddPluItemBinding((ConstraintLayout) rootView, countPluTv, helpTextTv,
          iconIv, showPluTv, titleTv);
    }
    // getResourceName turns the failing int ID into package:id/entry text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
