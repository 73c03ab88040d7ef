/*
 * Binds the attachment row layout: a LinearLayout root with an inner container, a file name text
 * and two images found by id. The inflate overloads build the view and call bind. bind returns a
 * binding only when all four children exist and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.delegates.R;

public final class ViewAttachmentDeleteItemV1Binding implements ViewBinding {
  /**
   * Held privately; getRoot hands it out typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Distinct from rootView: a separate LinearLayout found by id under the root.
   */
  @NonNull
  public final LinearLayout attachmentContainer;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView filenameTv;

  @NonNull
  public final ImageView iconIv;

  private ViewAttachmentDeleteItemV1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachmentContainer, @NonNull ImageView deleteIv,
      @NonNull TextView filenameTv, @NonNull ImageView iconIv) {
    this.rootView = rootView;
    this.attachmentContainer = attachmentContainer;
    this.deleteIv = deleteIv;
    this.filenameTv = filenameTv;
    this.iconIv = iconIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the row is neither given parent layout params
   * nor attached.
   */
  @NonNull
  public static ViewAttachmentDeleteItemV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards, so the value passed
   * to bind is the row root. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ViewAttachmentDeleteItemV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_attachment_delete_item_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAttachmentDeleteItemV1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Order of checks is attachmentContainer, deleteIv, filenameTv, iconIv. The first one not
    // found ends the block with its id kept.
    missingId: {
      id = R.id.attachmentContainer;
      LinearLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.filenameTv;
      TextView filenameTv = ViewBindings.findChildViewById(rootView, id);
      if (filenameTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // All four children were found. The cast requires the layout root to be a LinearLayout.
      return new ViewAttachmentDeleteItemV1Binding((LinearLayout) rootView, attachmentContainer,
          deleteIv, filenameTv, iconIv);
    }
    // For example, with the first three views present and iconIv absent, id equals R.id.iconIv and
    // getResourceName renders it as a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
