/*
 * Binds the layout R.layout.view_expiration_date_product_stack_item, whose root is itself an
 * ExpirationDateProductStackView with no children to look up. inflate builds the view and passes
 * it to bind, which casts the root and stores it in both fields.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.x5.mrm.core.view.ExpirationDateProductStackView;
import ru.x5.mrm.delegates.R;

public final class ViewExpirationDateProductStackItemBinding implements ViewBinding {
  @NonNull
  private final ExpirationDateProductStackView rootView;

  /**
   * Same object as rootView; bind passes the one cast root to both constructor parameters.
   */
  @NonNull
  public final ExpirationDateProductStackView stack;

  private ViewExpirationDateProductStackItemBinding(
      @NonNull ExpirationDateProductStackView rootView,
      @NonNull ExpirationDateProductStackView stack) {
    this.rootView = rootView;
    this.stack = stack;
  }

  @Override
  @NonNull
  public ExpirationDateProductStackView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpirationDateProductStackItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpirationDateProductStackItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not the parent; attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.view_expiration_date_product_stack_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpirationDateProductStackItemBinding bind(@NonNull View rootView) {
    // An explicit check, since the @NonNull annotation does not stop a null at run time; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not an ExpirationDateProductStackView.
    ExpirationDateProductStackView stack = (ExpirationDateProductStackView) rootView;

    return new ViewExpirationDateProductStackItemBinding((ExpirationDateProductStackView) rootView,
        stack);
  }
}
