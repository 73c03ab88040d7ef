/*
 * Binds the equipment control detail layout: a Barrier, six TextViews and a RecyclerView of photos
 * under a ConstraintLayout root. Either inflate overload ends in bind. bind looks up all eight
 * views in field order and throws NullPointerException naming the first id it cannot find.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.delegates.R;

public final class ViewEquipmentDetailControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is a ConstraintLayout positioning helper. It is still looked up and required like
   * the visible views, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final TextView dateControl;

  @NonNull
  public final TextView dateControlTitle;

  /**
   * Only the RecyclerView itself is located here. This class sets no adapter or layout manager, so
   * the caller has to supply them before any items show.
   */
  @NonNull
  public final RecyclerView photoRv;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView resultTitle;

  private ViewEquipmentDetailControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView comment, @NonNull TextView commentTitle,
      @NonNull TextView dateControl, @NonNull TextView dateControlTitle,
      @NonNull RecyclerView photoRv, @NonNull TextView result, @NonNull TextView resultTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.comment = comment;
    this.commentTitle = commentTitle;
    this.dateControl = dateControl;
    this.dateControlTitle = dateControlTitle;
    this.photoRv = photoRv;
    this.result = result;
    this.resultTitle = resultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEquipmentDetailControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEquipmentDetailControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, because an attaching inflate would return the parent
    // instead of this layout's root.
    View root = inflater.inflate(R.layout.view_equipment_detail_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEquipmentDetailControlBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    // id is assigned before every lookup, so a break leaves it on the missing view. For example,
    // if only photoRv is absent, barrier through dateControlTitle are found and the error names
    // photoRv.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentTitle;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.dateControl;
      TextView dateControl = ViewBindings.findChildViewById(rootView, id);
      if (dateControl == null) {
        break missingId;
      }

      id = R.id.dateControlTitle;
      TextView dateControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateControlTitle == null) {
        break missingId;
      }

      id = R.id.photoRv;
      RecyclerView photoRv = ViewBindings.findChildViewById(rootView, id);
      if (photoRv == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.resultTitle;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      // The unchecked cast assumes a ConstraintLayout root, and any other root type raises
      // ClassCastException here.
      return new ViewEquipmentDetailControlBinding((ConstraintLayout) rootView, barrier, comment,
          commentTitle, dateControl, dateControlTitle, photoRv, result, resultTitle);
    }
    // getResourceName converts the stored id into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
