/*
 * Binds the view_category_chooser_item layout: a MaterialCardView root containing two ImageViews
 * and two TextViews, each exposed as a final field. inflate creates the tree and passes it to
 * bind, which finds the four children by id in a fixed order and constructs the binding only when
 * every one exists. A missing child ends bind with a NullPointerException naming that id.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.core.R;

public final class ViewCategoryChooserItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView valueTv;

  private ViewCategoryChooserItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView editIv, @NonNull ImageView iconIv, @NonNull TextView titleTv,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.editIv = editIv;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the root typed as MaterialCardView, so card-specific methods need no cast.
    return rootView;
  }

  @NonNull
  public static ViewCategoryChooserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the tree is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoryChooserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false; attaching is done
    // below on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_category_chooser_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryChooserItemBinding bind(@NonNull View rootView) {

    int id;
    // Lookups run editIv, iconIv, titleTv, valueTv, with id updated before each one, so a break
    // leaves id on the first child not found. For example, if titleTv is missing the error names
    // titleTv and valueTv is never searched.
    missingId: {
      id = R.id.editIv;
      ImageView editIv = ViewBindings.findChildViewById(rootView, id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      // The result is assigned to TextView, so a view with this id that is not a TextView throws
      // ClassCastException instead of reaching the null check.
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // Reached only when all four children were found; a root other than a MaterialCardView
      // throws ClassCastException.
      return new ViewCategoryChooserItemBinding((MaterialCardView) rootView, editIv, iconIv,
          titleTv, valueTv);
    }
    // getResourceName turns the numeric id into the resource name shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
