/*
 * Binds the view_add_photo_button_item layout, whose MaterialCardView root contains a single
 * placeholder ImageView. The inflate overloads create the card and pass it to bind. bind returns a
 * binding only when placeholderIv is found, and throws otherwise.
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

public final class ViewAddPhotoButtonItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView placeholderIv;

  private ViewAddPhotoButtonItemBinding(@NonNull MaterialCardView rootView,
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
  public static ViewAddPhotoButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the card unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddPhotoButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it when asked, so the returned binding's
    // root is always the card, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_add_photo_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddPhotoButtonItemBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, the block has a single break path; id is set first so the error can
    // name it.
    missingId: {
      id = R.id.placeholderIv;
      ImageView placeholderIv = ViewBindings.findChildViewById(rootView, id);
      if (placeholderIv == null) {
        break missingId;
      }

      // The cast relies on the layout root being a MaterialCardView.
      return new ViewAddPhotoButtonItemBinding((MaterialCardView) rootView, placeholderIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
