/*
 * Binds the attachments_bottom_sheet layout, a ConstraintLayout holding two parallel sets of
 * views, one under attachment names and one under photo names, each with a title text, a divider,
 * a Group and a RecyclerView. inflate builds the view tree and passes its root to bind. bind looks
 * up the eight children by id in a fixed order and then either constructs the binding with all of
 * them or throws for the first one it cannot find.
 */
package ru.x5.mrm.createTask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.createTask.R;

public final class AttachmentsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attachmentsRv;

  @NonNull
  public final View attachmentsTitleDivider;

  /**
   * A ConstraintLayout Group shows or hides the views it references together. Which views it
   * references is set in the layout, not here.
   */
  @NonNull
  public final Group attachmentsTitleGroup;

  @NonNull
  public final TextView attachmentsTitleTv;

  @NonNull
  public final View photoTitleDivider;

  @NonNull
  public final Group photoTitleGroup;

  @NonNull
  public final TextView photoTitleTv;

  @NonNull
  public final RecyclerView photosRv;

  private AttachmentsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachmentsRv, @NonNull View attachmentsTitleDivider,
      @NonNull Group attachmentsTitleGroup, @NonNull TextView attachmentsTitleTv,
      @NonNull View photoTitleDivider, @NonNull Group photoTitleGroup,
      @NonNull TextView photoTitleTv, @NonNull RecyclerView photosRv) {
    this.rootView = rootView;
    this.attachmentsRv = attachmentsRv;
    this.attachmentsTitleDivider = attachmentsTitleDivider;
    this.attachmentsTitleGroup = attachmentsTitleGroup;
    this.attachmentsTitleTv = attachmentsTitleTv;
    this.photoTitleDivider = photoTitleDivider;
    this.photoTitleGroup = photoTitleGroup;
    this.photoTitleTv = photoTitleTv;
    this.photosRv = photosRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of the parent, and bind
    // needs that root. The parent is still used to build layout params. Attaching happens
    // afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.attachments_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking the result. The first null breaks out of the
    // block, skipping the constructor, and the code after the block reports that id. For example,
    // if photoTitleGroup is absent, the five lookups before it succeed and the message names the
    // photoTitleGroup resource.
    missingId: {
      id = R.id.attachmentsRv;
      RecyclerView attachmentsRv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRv == null) {
        break missingId;
      }

      id = R.id.attachmentsTitleDivider;
      View attachmentsTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsTitleDivider == null) {
        break missingId;
      }

      id = R.id.attachmentsTitleGroup;
      Group attachmentsTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsTitleGroup == null) {
        break missingId;
      }

      id = R.id.attachmentsTitleTv;
      TextView attachmentsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsTitleTv == null) {
        break missingId;
      }

      id = R.id.photoTitleDivider;
      View photoTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (photoTitleDivider == null) {
        break missingId;
      }

      id = R.id.photoTitleGroup;
      Group photoTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (photoTitleGroup == null) {
        break missingId;
      }

      id = R.id.photoTitleTv;
      TextView photoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (photoTitleTv == null) {
        break missingId;
      }

      id = R.id.photosRv;
      RecyclerView photosRv = ViewBindings.findChildViewById(rootView, id);
      if (photosRv == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException, even when every child was found.
      return new AttachmentsBottomSheetBinding((ConstraintLayout) rootView, attachmentsRv,
          attachmentsTitleDivider, attachmentsTitleGroup, attachmentsTitleTv, photoTitleDivider,
          photoTitleGroup, photoTitleTv, photosRv);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
