/*
 * Binds the equipment task row layout, exposing a check-list RecyclerView, a highlight background
 * view, five text fields and the included photo block as a nested ViewPhotoItemBinding. inflate
 * loads the layout and calls bind, which resolves the eight children in alphabetical order of
 * their IDs and aborts with a NullPointerException naming the first one not found. Every reference
 * in a returned binding is non-null.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class ViewEquipmentTaskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView checkListRv;

  @NonNull
  public final View highlightBg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ViewPhotoItemBinding photo;

  @NonNull
  public final TextView pluTv;

  @NonNull
  public final TextView quantityTv;

  @NonNull
  public final TextView stockTitleTv;

  @NonNull
  public final TextView stockValueTv;

  private ViewEquipmentTaskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView checkListRv, @NonNull View highlightBg, @NonNull TextView nameTv,
      @NonNull ViewPhotoItemBinding photo, @NonNull TextView pluTv, @NonNull TextView quantityTv,
      @NonNull TextView stockTitleTv, @NonNull TextView stockValueTv) {
    this.rootView = rootView;
    this.checkListRv = checkListRv;
    this.highlightBg = highlightBg;
    this.nameTv = nameTv;
    this.photo = photo;
    this.pluTv = pluTv;
    this.quantityTv = quantityTv;
    this.stockTitleTv = stockTitleTv;
    this.stockValueTv = stockValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEquipmentTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEquipmentTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by an optional addView; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_equipment_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEquipmentTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned just before each search, breaking out leaves the failing ID in it;
    // with both pluTv and stockValueTv absent, the message names pluTv, the earlier lookup.
    missingId: {
      id = R.id.checkListRv;
      RecyclerView checkListRv = ViewBindings.findChildViewById(rootView, id);
      if (checkListRv == null) {
        break missingId;
      }

      id = R.id.highlightBg;
      View highlightBg = ViewBindings.findChildViewById(rootView, id);
      if (highlightBg == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.photo;
      View photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }
      // Built as soon as the photo root is found, before pluTv and the later views are checked.
      ViewPhotoItemBinding binding_photo = ViewPhotoItemBinding.bind(photo);

      id = R.id.pluTv;
      TextView pluTv = ViewBindings.findChildViewById(rootView, id);
      if (pluTv == null) {
        break missingId;
      }

      id = R.id.quantityTv;
      TextView quantityTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityTv == null) {
        break missingId;
      }

      id = R.id.stockTitleTv;
      TextView stockTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (stockTitleTv == null) {
        break missingId;
      }

      id = R.id.stockValueTv;
      TextView stockValueTv = ViewBindings.findChildViewById(rootView, id);
      if (stockValueTv == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root, else ClassCastException.
      return new ViewEquipmentTaskItemBinding((ConstraintLayout) rootView, checkListRv,
          highlightBg, nameTv, binding_photo, pluTv, quantityTv, stockTitleTv, stockValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
