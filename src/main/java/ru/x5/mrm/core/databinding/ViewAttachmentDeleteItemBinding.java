/*
 * Wraps the view_attachment_delete_item layout, whose LinearLayout root contains a separate
 * attachmentContainer LinearLayout, a filename TextView, an icon and a delete ImageView. The
 * inflate overloads produce the row and pass it to bind. bind looks up the four children in order
 * and builds the binding only if all are present. Otherwise it throws with the resource name of
 * the first missing ID. The root and attachmentContainer are distinct fields, so code can handle
 * the inner container apart from the whole row.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class ViewAttachmentDeleteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attachmentContainer;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView filenameTv;

  @NonNull
  public final ImageView iconIv;

  private ViewAttachmentDeleteItemBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ViewAttachmentDeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_ attributes are ignored and the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAttachmentDeleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the row's LinearLayout; adding happens below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_attachment_delete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAttachmentDeleteItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so the code after this block knows which child was missing when
    // a break leaves it.
    missingId: {
      id = R.id.attachmentContainer;
      // This is a nested LinearLayout found by ID, not the root; the root is kept separately in
      // rootView.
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

      // The root cast expects a LinearLayout at the top of the layout; another type throws
      // ClassCastException.
      return new ViewAttachmentDeleteItemBinding((LinearLayout) rootView, attachmentContainer,
          deleteIv, filenameTv, iconIv);
    }
    // Reached only when a lookup returned null; the resource name makes the error point at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
