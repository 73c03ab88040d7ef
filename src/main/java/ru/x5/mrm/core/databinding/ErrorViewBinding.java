/*
 * Binds error_view, whose FrameLayout root contains a MaterialCardView, a ConstraintLayout, an
 * ImageView and a TextView, and exposes each as a final field. Views are found once in bind, in
 * the order card, container, iconIv, textTv, and the first one missing aborts binding with a
 * NullPointerException that names it. inflate is a shortcut that inflates the layout and then
 * calls bind.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.core.R;

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView textTv;

  private ErrorViewBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView card,
      @NonNull ConstraintLayout container, @NonNull ImageView iconIv, @NonNull TextView textTv) {
    this.rootView = rootView;
    this.card = card;
    this.container = container;
    this.iconIv = iconIv;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView; with false, a given parent only
   * shapes the root's layout parameters.
   */
  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break skips the constructor and falls through to the throw
    // below, with id set to the view that was not found.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.textTv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      // Casting here ties bind to trees whose root is a FrameLayout.
      return new ErrorViewBinding((FrameLayout) rootView, card, container, iconIv, textTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, for example one ending in
    // id/container when that lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
