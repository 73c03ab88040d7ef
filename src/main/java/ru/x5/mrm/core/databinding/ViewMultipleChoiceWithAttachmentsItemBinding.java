/*
 * Binds the view_multiple_choice_with_attachments_item layout. It differs from the plain
 * multiple-choice item by an extra LinearLayout, attachmentsContainer, and by calling its list
 * imagesRv. The inflate overloads create the ConstraintLayout root, add it to a parent only on
 * request, and pass it to bind. bind resolves the five children by id and stops at the first
 * missing one with a NullPointerException that names it; otherwise it returns an instance whose
 * final fields are never null.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class ViewMultipleChoiceWithAttachmentsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * attachmentsContainer and imagesRv are separate lookups from the same root, and bind makes no
   * check of how they are nested.
   */
  @NonNull
  public final LinearLayout attachmentsContainer;

  @NonNull
  public final LinearLayout checkboxGroup;

  @NonNull
  public final ImageView iconIv;

  /**
   * The list is only located here. It shows no items until the caller gives it an adapter.
   */
  @NonNull
  public final RecyclerView imagesRv;

  @NonNull
  public final TextView titleTv;

  private ViewMultipleChoiceWithAttachmentsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout attachmentsContainer, @NonNull LinearLayout checkboxGroup,
      @NonNull ImageView iconIv, @NonNull RecyclerView imagesRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.attachmentsContainer = attachmentsContainer;
    this.checkboxGroup = checkboxGroup;
    this.iconIv = iconIv;
    this.imagesRv = imagesRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultipleChoiceWithAttachmentsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultipleChoiceWithAttachmentsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the root itself. With attach on, the inflater would return
    // the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.view_multiple_choice_with_attachments_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultipleChoiceWithAttachmentsItemBinding bind(@NonNull View rootView) {
    // The first id not found is kept in `id` and reported after the block.
    int id;
    missingId: {
      // Lookups run in declaration order. If both attachmentsContainer and imagesRv are missing,
      // only attachmentsContainer is named in the error.
      id = R.id.attachmentsContainer;
      LinearLayout attachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsContainer == null) {
        break missingId;
      }

      id = R.id.checkboxGroup;
      LinearLayout checkboxGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkboxGroup == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.imagesRv;
      RecyclerView imagesRv = ViewBindings.findChildViewById(rootView, id);
      if (imagesRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast still fails with
      // ClassCastException for a root that is not a ConstraintLayout.
      return new ViewMultipleChoiceWithAttachmentsItemBinding((ConstraintLayout) rootView,
          attachmentsContainer, checkboxGroup, iconIv, imagesRv, titleTv);
    }
    // For a missing titleTv, getResourceName gives a name ending in id/titleTv, which is appended
    // to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
