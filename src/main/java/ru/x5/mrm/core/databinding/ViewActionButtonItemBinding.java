/*
 * Wraps the view_action_button_item layout, a MaterialCardView holding an icon and a title, and
 * exposes both children as typed fields. The inflate overloads build the view tree and pass it to
 * bind. bind checks that each required child exists, then either returns a filled binding or
 * throws an error naming the first absent ID.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.core.R;

public final class ViewActionButtonItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView iconActionIv;

  @NonNull
  public final TextView titleActionTv;

  private ViewActionButtonItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView iconActionIv, @NonNull TextView titleActionTv) {
    this.rootView = rootView;
    this.iconActionIv = iconActionIv;
    this.titleActionTv = titleActionTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are dropped until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below means the method returns the inflated root rather
    // than the parent, while the parent still supplies layout params; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_action_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionButtonItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this block leaves id
    // holding the first missing child for the error below.
    missingId: {
      id = R.id.iconActionIv;
      ImageView iconActionIv = ViewBindings.findChildViewById(rootView, id);
      if (iconActionIv == null) {
        break missingId;
      }

      id = R.id.titleActionTv;
      TextView titleActionTv = ViewBindings.findChildViewById(rootView, id);
      if (titleActionTv == null) {
        break missingId;
      }

      return new ViewActionButtonItemBinding((MaterialCardView) rootView, iconActionIv,
          titleActionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
