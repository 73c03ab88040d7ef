/*
 * Inflates or binds the view_dialog_double_btn_footer_new layout and holds its ConstraintLayout
 * root and two MaterialButton children as final fields. Both inflate overloads end in bind, which
 * looks up first_btn and then second_btn under the root and builds the holder only when both are
 * found. If either is missing, it throws naming the first one missing. The private constructor is
 * reached only from bind, so each instance carries non-null views.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.x5.mrm.core.R;

@Keep
public final class ViewDialogDoubleBtnFooterNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstBtn;

  @NonNull
  public final MaterialButton secondBtn;

  private ViewDialogDoubleBtnFooterNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstBtn, @NonNull MaterialButton secondBtn) {
    this.rootView = rootView;
    this.firstBtn = firstBtn;
    this.secondBtn = secondBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewDialogDoubleBtnFooterNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewDialogDoubleBtnFooterNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params without adding the view. The add below
    // happens only on request, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_dialog_double_btn_footer_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDialogDoubleBtnFooterNewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.first_btn;
      MaterialButton firstBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstBtn == null) {
        break missingId;
      }

      id = R.id.second_btn;
      MaterialButton secondBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondBtn == null) {
        break missingId;
      }

      return new ViewDialogDoubleBtnFooterNewBinding((ConstraintLayout) rootView, firstBtn,
          secondBtn);
    }
    // id still holds the last ID tried, e.g. second_btn when only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
