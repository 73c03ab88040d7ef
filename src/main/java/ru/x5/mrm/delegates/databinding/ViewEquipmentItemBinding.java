/*
 * Binds the equipment item layout, whose root is a MaterialCardView holding six TextViews. The
 * inflate overloads create the card and call bind, and bind alone wraps a card inflated elsewhere.
 * Either way getRoot returns the card typed as MaterialCardView, so callers can use card methods
 * without casting.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.delegates.R;

public final class ViewEquipmentItemBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, unlike the ConstraintLayout roots of the other bindings, because
   * this layout's root is the card itself, and bind casts to match.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView categoryNameTv;

  @NonNull
  public final TextView dateRangeTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView supplierNameTv;

  /**
   * The constructor is private, so instances come only from bind after all six views have been
   * found.
   */
  private ViewEquipmentItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView categoryNameTv, @NonNull TextView dateRangeTv,
      @NonNull TextView descriptionTv, @NonNull TextView nameTv, @NonNull TextView stateTv,
      @NonNull TextView supplierNameTv) {
    this.rootView = rootView;
    this.categoryNameTv = categoryNameTv;
    this.dateRangeTv = dateRangeTv;
    this.descriptionTv = descriptionTv;
    this.nameTv = nameTv;
    this.stateTv = stateTv;
    this.supplierNameTv = supplierNameTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEquipmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEquipmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the card, not the parent. addView below attaches
    // it when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_equipment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEquipmentItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    // Lookups follow field order and each one sets id first. If descriptionTv and stateTv are both
    // missing, the exception names descriptionTv and stateTv is never searched.
    missingId: {
      id = R.id.categoryNameTv;
      TextView categoryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTv == null) {
        break missingId;
      }

      id = R.id.dateRangeTv;
      TextView dateRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeTv == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.supplierNameTv;
      TextView supplierNameTv = ViewBindings.findChildViewById(rootView, id);
      if (supplierNameTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; otherwise ClassCastException
      // is thrown instead of the missing-view error.
      return new ViewEquipmentItemBinding((MaterialCardView) rootView, categoryNameTv, dateRangeTv,
          descriptionTv, nameTv, stateTv, supplierNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
