/*
 * Holds typed references into the view_add_attachments_item layout, a ConstraintLayout with a
 * title, an icon, two action TextViews and two RecyclerViews, one for attachments and one for
 * photos. The inflate overloads produce the tree and pass it to bind. bind looks up the six
 * children one by one and builds the binding only when every lookup succeeds. Otherwise it throws
 * with the resource name of the first child that was not found. The binding keeps the views it was
 * given and does no further lookups.
 */
package ru.x5.mrm.core.databinding;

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

import ru.x5.mrm.core.R;

public final class ViewAddAttachmentsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attachFileTv;

  @NonNull
  public final RecyclerView attachmentsRv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final RecyclerView photoRv;

  @NonNull
  public final TextView takePhotoTv;

  @NonNull
  public final TextView titleTv;

  private ViewAddAttachmentsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attachFileTv, @NonNull RecyclerView attachmentsRv, @NonNull ImageView iconIv,
      @NonNull RecyclerView photoRv, @NonNull TextView takePhotoTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.attachFileTv = attachFileTv;
    this.attachmentsRv = attachmentsRv;
    this.iconIv = iconIv;
    this.photoRv = photoRv;
    this.takePhotoTv = takePhotoTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddAttachmentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params from the XML root are not applied until the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddAttachmentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so the result is always the
    // inflated ConstraintLayout; a true attachToParent with a null parent would fail on addView.
    View root = inflater.inflate(R.layout.view_add_attachments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddAttachmentsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed. id is updated before each one, so when a break jumps out,
    // id identifies exactly the child that came back null, and later children are not searched.
    missingId: {
      id = R.id.attachFileTv;
      TextView attachFileTv = ViewBindings.findChildViewById(rootView, id);
      if (attachFileTv == null) {
        break missingId;
      }

      id = R.id.attachmentsRv;
      RecyclerView attachmentsRv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.photoRv;
      // Both RecyclerViews are found here only by ID; any adapter or layout manager setup is left
      // to the code that uses this binding.
      RecyclerView photoRv = ViewBindings.findChildViewById(rootView, id);
      if (photoRv == null) {
        break missingId;
      }

      id = R.id.takePhotoTv;
      TextView takePhotoTv = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reaching this line means all six children were found; the root cast expects a
      // ConstraintLayout at the top of the layout.
      return new ViewAddAttachmentsItemBinding((ConstraintLayout) rootView, attachFileTv,
          attachmentsRv, iconIv, photoRv, takePhotoTv, titleTv);
    }
    // Reached only through a break; the numeric ID is resolved to its resource name so the
    // exception text identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
