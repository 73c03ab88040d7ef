/*
 * Binds the equipment detail layout, finding twelve views by id under a ConstraintLayout root:
 * eleven TextViews plus an included photo item. All are kept as public final fields. Both inflate
 * overloads funnel into bind, so a binding exists only once every view has been found. The first
 * absent view aborts with a NullPointerException that names its id.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.databinding.ViewPhotoItemBinding;
import ru.x5.mrm.delegates.R;

public final class ViewEquipmentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endDateTitle;

  @NonNull
  public final TextView name;

  /**
   * Unlike the other fields, this is a binding of its own for an included layout, so the photo's
   * inner views are reached through it.
   */
  @NonNull
  public final ViewPhotoItemBinding photo;

  @NonNull
  public final TextView postActionTitleTV;

  @NonNull
  public final TextView postActionValueTv;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startDateTitle;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView typeTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument.
   */
  private ViewEquipmentDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView endDate,
      @NonNull TextView endDateTitle, @NonNull TextView name, @NonNull ViewPhotoItemBinding photo,
      @NonNull TextView postActionTitleTV, @NonNull TextView postActionValueTv,
      @NonNull TextView startDate, @NonNull TextView startDateTitle, @NonNull TextView status,
      @NonNull TextView statusTitle, @NonNull TextView type, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.endDateTitle = endDateTitle;
    this.name = name;
    this.photo = photo;
    this.postActionTitleTV = postActionTitleTV;
    this.postActionValueTv = postActionValueTv;
    this.startDate = startDate;
    this.startDateTitle = startDateTitle;
    this.status = status;
    this.statusTitle = statusTitle;
    this.type = type;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEquipmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEquipmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's root as the returned view, which is what bind
    // expects. addView below performs the attachment when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_equipment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEquipmentDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    // Each lookup records its id first, so a break always leaves id on the view that was not
    // found. Lookups run in field order: with both name and status absent, the error names name,
    // and status is never searched.
    missingId: {
      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endDateTitle;
      TextView endDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (endDateTitle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      View photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }
      // The found photo view is handed to ViewPhotoItemBinding.bind at once, before the remaining
      // TextViews are looked up, and the returned binding is what the photo field stores.
      ViewPhotoItemBinding binding_photo = ViewPhotoItemBinding.bind(photo);

      id = R.id.postActionTitleTV;
      TextView postActionTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (postActionTitleTV == null) {
        break missingId;
      }

      id = R.id.postActionValueTv;
      TextView postActionValueTv = ViewBindings.findChildViewById(rootView, id);
      if (postActionValueTv == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startDateTitle;
      TextView startDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (startDateTitle == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeTitle;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which mirrors the lookups. The cast is
      // unchecked, so a root that is not a ConstraintLayout ends in ClassCastException.
      return new ViewEquipmentDetailBinding((ConstraintLayout) rootView, endDate, endDateTitle,
          name, binding_photo, postActionTitleTV, postActionValueTv, startDate, startDateTitle,
          status, statusTitle, type, typeTitle);
    }
    // getResourceName yields the package:type/entry form of the id, so the message shows a
    // resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
