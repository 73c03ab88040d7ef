/*
 * Gives typed access to the views of the comment_bottom_sheet layout so callers need no id lookups
 * of their own. Both inflate overloads end in bind, which looks up eight child views by id under
 * the given root and passes them, with the root, to the private constructor. A binding is only
 * created once every view has been found; if one is absent, bind throws rather than returning a
 * partly filled object.
 */
package ru.x5.mrm.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.comments.R;
import ru.x5.mrm.core.view.ExtendedTextInputLayoutView;
import ru.x5.una.security.legacy.SecuredTextInputEditText;

/**
 * Each view field is final and set once in the constructor, so a held binding always refers to the
 * same view tree it was built from.
 */
public final class CommentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addAttachmentIv;

  @NonNull
  public final ImageView addPhotoIv;

  @NonNull
  public final RecyclerView attachmentsRv;

  @NonNull
  public final RecyclerView commentPhotoListRv;

  @NonNull
  public final TextView commentPhotoListWarning;

  @NonNull
  public final SecuredTextInputEditText commentTiet;

  @NonNull
  public final ExtendedTextInputLayoutView commentTil;

  @NonNull
  public final ImageView sendIv;

  private CommentBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addAttachmentIv, @NonNull ImageView addPhotoIv,
      @NonNull RecyclerView attachmentsRv, @NonNull RecyclerView commentPhotoListRv,
      @NonNull TextView commentPhotoListWarning, @NonNull SecuredTextInputEditText commentTiet,
      @NonNull ExtendedTextInputLayoutView commentTil, @NonNull ImageView sendIv) {
    this.rootView = rootView;
    this.addAttachmentIv = addAttachmentIv;
    this.addPhotoIv = addPhotoIv;
    this.attachmentsRv = attachmentsRv;
    this.commentPhotoListRv = commentPhotoListRv;
    this.commentPhotoListWarning = commentPhotoListWarning;
    this.commentTiet = commentTiet;
    this.commentTil = commentTil;
    this.sendIv = sendIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout root gets no layout parameters from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so inflate hands back the layout
    // root itself rather than the parent; when attaching is asked for, the root is added by hand
    // below.
    View root = inflater.inflate(R.layout.comment_bottom_sheet, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id of the view
      // that was not found.
      id = R.id.addAttachmentIv;
      ImageView addAttachmentIv = ViewBindings.findChildViewById(rootView, id);
      if (addAttachmentIv == null) {
        break missingId;
      }

      id = R.id.addPhotoIv;
      ImageView addPhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoIv == null) {
        break missingId;
      }

      id = R.id.attachmentsRv;
      RecyclerView attachmentsRv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRv == null) {
        break missingId;
      }

      id = R.id.commentPhotoListRv;
      RecyclerView commentPhotoListRv = ViewBindings.findChildViewById(rootView, id);
      if (commentPhotoListRv == null) {
        break missingId;
      }

      id = R.id.commentPhotoListWarning;
      TextView commentPhotoListWarning = ViewBindings.findChildViewById(rootView, id);
      if (commentPhotoListWarning == null) {
        break missingId;
      }

      id = R.id.commentTiet;
      SecuredTextInputEditText commentTiet = ViewBindings.findChildViewById(rootView, id);
      if (commentTiet == null) {
        break missingId;
      }

      id = R.id.commentTil;
      ExtendedTextInputLayoutView commentTil = ViewBindings.findChildViewById(rootView, id);
      if (commentTil == null) {
        break missingId;
      }

      id = R.id.sendIv;
      ImageView sendIv = ViewBindings.findChildViewById(rootView, id);
      if (sendIv == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new CommentBottomSheetBinding((ConstraintLayout) rootView, addAttachmentIv,
          addPhotoIv, attachmentsRv, commentPhotoListRv, commentPhotoListWarning, commentTiet,
          commentTil, sendIv);
    }
    // Reached only through a break, this turns the numeric id into its resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
