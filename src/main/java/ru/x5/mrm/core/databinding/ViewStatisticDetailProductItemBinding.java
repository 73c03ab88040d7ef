/*
 * Binds the statistics-detail product item layout. It inflates
 * R.layout.view_statistic_detail_product_item and looks up nine text views, a separator view and a
 * nested photo binding, keeping each in a public final field. Both inflate overloads end in bind,
 * and bind is the only caller of the private constructor, so an instance exists only after every
 * lookup has succeeded. Callers read the fields directly, and getRoot returns the ConstraintLayout
 * that the lookups searched.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class ViewStatisticDetailProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView endStringTv;

  @NonNull
  public final TextView expirationTv;

  @NonNull
  public final TextView expirationValueTv;

  @NonNull
  public final TextView name;

  /**
   * Holds a binding object for the included photo layout rather than the view itself, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final ViewPhotoItemBinding photo;

  @NonNull
  public final TextView plu;

  @NonNull
  public final TextView remainsTv;

  @NonNull
  public final TextView remainsValueTv;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView subtypeTv;

  /**
   * Private, so the only way to get an instance is through bind after all eleven lookups have
   * returned non-null.
   */
  private ViewStatisticDetailProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView endStringTv, @NonNull TextView expirationTv,
      @NonNull TextView expirationValueTv, @NonNull TextView name,
      @NonNull ViewPhotoItemBinding photo, @NonNull TextView plu, @NonNull TextView remainsTv,
      @NonNull TextView remainsValueTv, @NonNull View separator, @NonNull TextView statusTv,
      @NonNull TextView subtypeTv) {
    this.rootView = rootView;
    this.endStringTv = endStringTv;
    this.expirationTv = expirationTv;
    this.expirationValueTv = expirationValueTv;
    this.name = name;
    this.photo = photo;
    this.plu = plu;
    this.remainsTv = remainsTv;
    this.remainsValueTv = remainsValueTv;
    this.separator = separator;
    this.statusTv = statusTv;
    this.subtypeTv = subtypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatisticDetailProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root has no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatisticDetailProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach set to false even when attaching. This makes it return
    // the layout's own root, which bind needs; with true it would return parent instead. A
    // non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.view_statistic_detail_product_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatisticDetailProductItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    // Each step writes id before it searches, so when a break leaves the block, id names the
    // absent view. Checks run in field order and only the first absent view is reported. For
    // example, if plu is missing, the five earlier lookups pass, id holds R.id.plu, and the
    // message names plu.
    missingId: {
      id = R.id.endStringTv;
      TextView endStringTv = ViewBindings.findChildViewById(rootView, id);
      if (endStringTv == null) {
        break missingId;
      }

      id = R.id.expirationTv;
      TextView expirationTv = ViewBindings.findChildViewById(rootView, id);
      if (expirationTv == null) {
        break missingId;
      }

      id = R.id.expirationValueTv;
      TextView expirationValueTv = ViewBindings.findChildViewById(rootView, id);
      if (expirationValueTv == null) {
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
      // The nested binding is built as soon as photo is found, before the remaining lookups. If a
      // later view is missing, this object is discarded when bind throws.
      ViewPhotoItemBinding binding_photo = ViewPhotoItemBinding.bind(photo);

      id = R.id.plu;
      TextView plu = ViewBindings.findChildViewById(rootView, id);
      if (plu == null) {
        break missingId;
      }

      id = R.id.remainsTv;
      TextView remainsTv = ViewBindings.findChildViewById(rootView, id);
      if (remainsTv == null) {
        break missingId;
      }

      id = R.id.remainsValueTv;
      TextView remainsValueTv = ViewBindings.findChildViewById(rootView, id);
      if (remainsValueTv == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.subtypeTv;
      TextView subtypeTv = ViewBindings.findChildViewById(rootView, id);
      if (subtypeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and it is
      // reached only after every lookup has succeeded.
      return new ViewStatisticDetailProductItemBinding((ConstraintLayout) rootView, endStringTv,
          expirationTv, expirationValueTv, name, binding_photo, plu, remainsTv, remainsValueTv,
          separator, statusTv, subtypeTv);
    }
    // Converts the int id into its full resource name so the exception message is readable rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
