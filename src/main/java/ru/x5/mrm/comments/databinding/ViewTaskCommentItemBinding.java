/*
 * Gives typed access to the views of one comment row, built from the view_task_comment_item
 * layout. Both inflate overloads end in bind, which looks up ten child views by id under the given
 * root, in a fixed order, and passes them to the private constructor. The lookups stop at the
 * first missing view and bind throws with that view's resource name, so a binding never holds a
 * null view. The row is meant to be inflated once and its fields read many times, for example by a
 * list adapter filling in the name, date and text.
 */
package ru.x5.mrm.comments.databinding;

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

import ru.x5.mrm.comments.R;

/**
 * All view fields are final and assigned once, so the binding stays tied to the single row it was
 * created for.
 */
public final class ViewTaskCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout attachmentsContainer;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final View bottomSeparatorView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView photoRv;

  @NonNull
  public final TextView positionTv;

  @NonNull
  public final TextView textTv;

  private ViewTaskCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout attachmentsContainer, @NonNull ImageView avatarIv,
      @NonNull View bottomSeparatorView, @NonNull TextView dateTv, @NonNull ImageView deleteIv,
      @NonNull ImageView editIv, @NonNull TextView nameTv, @NonNull RecyclerView photoRv,
      @NonNull TextView positionTv, @NonNull TextView textTv) {
    this.rootView = rootView;
    this.attachmentsContainer = attachmentsContainer;
    this.avatarIv = avatarIv;
    this.bottomSeparatorView = bottomSeparatorView;
    this.dateTv = dateTv;
    this.deleteIv = deleteIv;
    this.editIv = editIv;
    this.nameTv = nameTv;
    this.photoRv = photoRv;
    this.positionTv = positionTv;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the row's root gets no layout parameters from a container, which
    // a RecyclerView row would normally take from the list it is inflated into.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with attachToParent false so the returned view is its own root; when
    // asked, it is attached afterwards by addView.
    View root = inflater.inflate(R.layout.view_task_comment_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskCommentItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The id variable is set before each lookup so that a break leaves it naming the view that
      // was not found.
      id = R.id.attachmentsContainer;
      LinearLayout attachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsContainer == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.bottomSeparatorView;
      // bottomSeparatorView is typed as a plain View, so any view type with this id satisfies the
      // lookup.
      View bottomSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparatorView == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.editIv;
      ImageView editIv = ViewBindings.findChildViewById(rootView, id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.photoRv;
      RecyclerView photoRv = ViewBindings.findChildViewById(rootView, id);
      if (photoRv == null) {
        break missingId;
      }

      id = R.id.positionTv;
      TextView positionTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTv == null) {
        break missingId;
      }

      id = R.id.textTv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; a root of another type fails here with
      // ClassCastException.
      return new ViewTaskCommentItemBinding((ConstraintLayout) rootView, attachmentsContainer,
          avatarIv, bottomSeparatorView, dateTv, deleteIv, editIv, nameTv, photoRv, positionTv,
          textTv);
    }
    // Reached only after a break; the resource name makes the error say which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
