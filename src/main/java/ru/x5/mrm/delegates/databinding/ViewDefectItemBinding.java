/*
 * Wraps the view_defect_item layout: a ConstraintLayout root with four TextViews (commentTv,
 * nameTv, statusTv, subscriptionTv) and an AppCompatImageView photoIv. Either inflate overload
 * creates the views and passes the root to bind, and bind can also wrap a root inflated elsewhere.
 * bind resolves all five children and keeps them in public final fields, so callers set text and
 * images through them without further lookups.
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

public final class ViewDefectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final AppCompatImageView photoIv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView subscriptionTv;

  private ViewDefectItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView commentTv,
      @NonNull TextView nameTv, @NonNull AppCompatImageView photoIv, @NonNull TextView statusTv,
      @NonNull TextView subscriptionTv) {
    this.rootView = rootView;
    this.commentTv = commentTv;
    this.nameTv = nameTv;
    this.photoIv = photoIv;
    this.statusTv = statusTv;
    this.subscriptionTv = subscriptionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only provides layout parameters, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_defect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefectItemBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in field order, and id is overwritten before each. A break reports the
    // first child not found: with commentTv and nameTv present but photoIv absent, the exception
    // names R.id.photoIv, and statusTv and subscriptionTv are not searched.
    missingId: {
      id = R.id.commentTv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.photoIv;
      AppCompatImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.subscriptionTv;
      TextView subscriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTv == null) {
        break missingId;
      }

      // Unchecked cast; a root that is not a ConstraintLayout raises ClassCastException after all
      // lookups succeed.
      return new ViewDefectItemBinding((ConstraintLayout) rootView, commentTv, nameTv, photoIv,
          statusTv, subscriptionTv);
    }
    // getResourceName yields the package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
