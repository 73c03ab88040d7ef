/*
 * Binds a product row under a ConstraintLayout root that holds category, name and PLU texts, a
 * RecyclerView for a check list and a nested photo binding. inflate builds the tree and passes it
 * to bind. bind resolves the children in field order and wraps the photo child with
 * ViewPhotoItemBinding.bind before it looks up PLU. Any missing child raises a
 * NullPointerException with that child's resource name.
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

public final class ViewProductWithCheckListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTv;

  /**
   * bind only finds this view and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView checkListRv;

  @NonNull
  public final TextView nameTv;

  /**
   * Exposes the photo child through its own binding rather than as a raw View.
   */
  @NonNull
  public final ViewPhotoItemBinding photo;

  @NonNull
  public final TextView pluTv;

  private ViewProductWithCheckListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTv, @NonNull RecyclerView checkListRv, @NonNull TextView nameTv,
      @NonNull ViewPhotoItemBinding photo, @NonNull TextView pluTv) {
    this.rootView = rootView;
    this.categoryTv = categoryTv;
    this.checkListRv = checkListRv;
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
  public static ViewProductWithCheckListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductWithCheckListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never told to attach, so the returned root is the layout itself; attaching
    // happens in the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_product_with_check_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductWithCheckListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below, with id
    // already holding the failing ID.
    missingId: {
      id = R.id.categoryTv;
      TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.checkListRv;
      RecyclerView checkListRv = ViewBindings.findChildViewById(rootView, id);
      if (checkListRv == null) {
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
      // Runs before pluTv is looked up, so if ViewPhotoItemBinding.bind throws, that exception
      // propagates before a missing pluTv could be reported.
      ViewPhotoItemBinding binding_photo = ViewPhotoItemBinding.bind(photo);

      id = R.id.pluTv;
      TextView pluTv = ViewBindings.findChildViewById(rootView, id);
      if (pluTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewProductWithCheckListItemBinding((ConstraintLayout) rootView, categoryTv,
          checkListRv, nameTv, binding_photo, pluTv);
    }
    // getResourceName turns the failing numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
