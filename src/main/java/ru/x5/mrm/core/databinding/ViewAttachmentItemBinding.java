/*
 * Binds the view_attachment_item layout, a ConstraintLayout with an attachmentsContainer
 * LinearLayout and an imagesRv RecyclerView, to typed fields. The inflate overloads create the
 * tree and hand it to bind. bind finds the container first, then the list, and throws naming the
 * first that is absent. The binding holds no state beyond the three views passed to its
 * constructor.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class ViewAttachmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout attachmentsContainer;

  @NonNull
  public final RecyclerView imagesRv;

  private ViewAttachmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout attachmentsContainer, @NonNull RecyclerView imagesRv) {
    this.rootView = rootView;
    this.attachmentsContainer = attachmentsContainer;
    this.imagesRv = imagesRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are derived from a container, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaving attach false keeps the result the inflated ConstraintLayout instead of the parent;
    // addView below handles attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAttachmentItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives each failed lookup one exit: break skips the constructor, and id
    // still names the view that was not found.
    missingId: {
      id = R.id.attachmentsContainer;
      LinearLayout attachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsContainer == null) {
        break missingId;
      }

      id = R.id.imagesRv;
      RecyclerView imagesRv = ViewBindings.findChildViewById(rootView, id);
      if (imagesRv == null) {
        break missingId;
      }

      // Both children were found; the cast assumes the layout root is a ConstraintLayout.
      return new ViewAttachmentItemBinding((ConstraintLayout) rootView, attachmentsContainer,
          imagesRv);
    }
    // The int ID is converted to its resource name so the thrown message identifies the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
