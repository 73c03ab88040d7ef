/*
 * Binds the view_colored_circle_with_text_item layout, whose root is a MaterialCardView holding an
 * arrow image, a circle image and a title. Callers either inflate it through one of the inflate
 * overloads or pass an existing root to bind. bind checks the children in a fixed order and throws
 * a NullPointerException naming the first one that is absent, so a returned holder never has an
 * unset field.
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

public final class ViewColoredCircleWithTextItemBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView so getRoot gives callers the card directly, with no cast needed.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView circleIv;

  @NonNull
  public final TextView titleTv;

  private ViewColoredCircleWithTextItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView arrowIv, @NonNull ImageView circleIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.circleIv = circleIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColoredCircleWithTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColoredCircleWithTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of this call so bind always gets the card root and not the parent.
    View root = inflater.inflate(R.layout.view_colored_circle_with_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColoredCircleWithTextItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // The lookups run as arrowIv, then circleIv, then titleTv. If circleIv is the first one
    // missing, id still equals R.id.circleIv when the throw is reached.
    missingId: {
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.circleIv;
      ImageView circleIv = ViewBindings.findChildViewById(rootView, id);
      if (circleIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails this cast with ClassCastException.
      return new ViewColoredCircleWithTextItemBinding((MaterialCardView) rootView, arrowIv, circleIv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
