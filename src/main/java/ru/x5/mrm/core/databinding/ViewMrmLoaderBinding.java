/*
 * Binds the view_mrm_loader layout, a FrameLayout root holding an ImageView found by id. inflate
 * builds the layout, optionally adds it to a parent, and then calls bind. bind returns a binding
 * only when the image is found and the root is a FrameLayout, and throws otherwise, so loaderIv is
 * never null on a built instance.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class ViewMrmLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView loaderIv;

  private ViewMrmLoaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView loaderIv) {
    this.rootView = rootView;
    this.loaderIv = loaderIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMrmLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMrmLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach off gives the root layout params based on the parent, while
    // still returning the FrameLayout itself for bind.
    View root = inflater.inflate(R.layout.view_mrm_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMrmLoaderBinding bind(@NonNull View rootView) {
    // The first id not found is kept in `id` and reported after the block.
    int id;
    missingId: {
      // Only one child is required, so the block has a single exit: a missing loaderIv leaves this
      // id for the message below.
      id = R.id.loaderIv;
      ImageView loaderIv = ViewBindings.findChildViewById(rootView, id);
      if (loaderIv == null) {
        break missingId;
      }

      return new ViewMrmLoaderBinding((FrameLayout) rootView, loaderIv);
    }
    // getResourceName yields a name such as package:id/loaderIv, so the exception text points at
    // the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
