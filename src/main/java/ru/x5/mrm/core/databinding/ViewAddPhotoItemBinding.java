/*
 * Gives typed access to the view_add_photo_item layout, a ConstraintLayout with an emptyMessage
 * TextView and a photoRv RecyclerView. The inflate overloads build the tree and call bind. bind
 * checks emptyMessage first and then photoRv, and throws naming the first one it cannot find. The
 * binding only holds references; showing either the message or the list is up to the caller.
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

public final class ViewAddPhotoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final RecyclerView photoRv;

  private ViewAddPhotoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyMessage, @NonNull RecyclerView photoRv) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.photoRv = photoRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not turned into layout params
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the return value the ConstraintLayout
    // root; attachToParent true assumes parent is non-null.
    View root = inflater.inflate(R.layout.view_add_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the constructor; id then holds the ID that failed, e.g.
    // R.id.photoRv if the message view exists but the list does not.
    missingId: {
      id = R.id.emptyMessage;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.photoRv;
      RecyclerView photoRv = ViewBindings.findChildViewById(rootView, id);
      if (photoRv == null) {
        break missingId;
      }

      return new ViewAddPhotoItemBinding((ConstraintLayout) rootView, emptyMessage, photoRv);
    }
    // The numeric ID is resolved to its resource name so the thrown message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
