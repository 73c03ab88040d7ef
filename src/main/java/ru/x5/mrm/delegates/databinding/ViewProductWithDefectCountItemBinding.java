/*
 * Binds a product row with a defect count: name, PLU and description texts plus an included photo
 * block with its own binding. bind checks descriptionTv, nameTv, photo and pluTv in that order and
 * wraps the photo view with ViewProductPhotoV1Binding.bind, building the binding only after all
 * succeed. inflate feeds bind a newly inflated tree.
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

import ru.x5.mrm.core.databinding.ViewProductPhotoV1Binding;
import ru.x5.mrm.delegates.R;

public final class ViewProductWithDefectCountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Stores the nested binding for the included photo block rather than its root view.
   */
  @NonNull
  public final ViewProductPhotoV1Binding photo;

  @NonNull
  public final TextView pluTv;

  private ViewProductWithDefectCountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTv, @NonNull TextView nameTv,
      @NonNull ViewProductPhotoV1Binding photo, @NonNull TextView pluTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.nameTv = nameTv;
    this.photo = photo;
    this.pluTv = pluTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductWithDefectCountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductWithDefectCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the root its layout parameters; adding to it happens only on request and needs
    // it non-null.
    View root = inflater.inflate(R.layout.view_product_with_defect_count_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductWithDefectCountItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.photo;
      View photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }
      // Runs before pluTv is checked, so a missing pluTv still throws after this nested binding
      // was made.
      ViewProductPhotoV1Binding photoBinding = ViewProductPhotoV1Binding.bind(photo);

      id = R.id.pluTv;
      TextView pluTv = ViewBindings.findChildViewById(rootView, id);
      if (pluTv == null) {
        break missingId;
      }

      // A root other than ConstraintLayout fails this cast.
      return new ViewProductWithDefectCountItemBinding((ConstraintLayout) rootView, descriptionTv,
          nameTv, photoBinding, pluTv);
    }
    // The message uses the resource name of the view whose lookup failed, for instance the photo
    // id when the included block is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
