/*
 * Wraps the view_add_photo_button_item_v1 layout, a MaterialCardView whose one required child is
 * placeholderIv, in a typed binding. The inflate overloads produce the card and pass it to bind.
 * bind either finds the placeholder and builds the binding or throws with that ID's resource name.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.core.R;

public final class ViewAddPhotoButtonItemV1Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView placeholderIv;

  private ViewAddPhotoButtonItemV1Binding(@NonNull MaterialCardView rootView,
      @NonNull ImageView placeholderIv) {
    this.rootView = rootView;
    this.placeholderIv = placeholderIv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddPhotoButtonItemV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddPhotoButtonItemV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the returned binding wraps the card; addView below
    // runs only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_add_photo_button_item_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddPhotoButtonItemV1Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the search so that, after a break, the error message below can report
    // which view was absent.
    missingId: {
      id = R.id.placeholderIv;
      ImageView placeholderIv = ViewBindings.findChildViewById(rootView, id);
      if (placeholderIv == null) {
        break missingId;
      }

      // Succeeds only if the root can be cast to MaterialCardView and placeholderIv was found.
      return new ViewAddPhotoButtonItemV1Binding((MaterialCardView) rootView, placeholderIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
