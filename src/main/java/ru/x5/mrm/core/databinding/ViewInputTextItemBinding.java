/*
 * Binds view_input_text_item, a ConstraintLayout root, to a holder with an ImageView, a
 * SecuredTextInputEditText, a Material TextInputLayout and a TextView. inflate builds the views
 * and passes the root to bind. bind resolves iconIv, inputTiet, inputTil and titleTv in that order
 * and stops at the first one absent. It throws an exception naming that ID, so a returned holder
 * has all four fields set.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.x5.mrm.core.R;
import ru.x5.una.security.legacy.SecuredTextInputEditText;

public final class ViewInputTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconIv;

  /**
   * The edit field found by R.id.inputTiet; note its type is SecuredTextInputEditText, not the
   * plain Material edit text.
   */
  @NonNull
  public final SecuredTextInputEditText inputTiet;

  /**
   * Typed as the Material TextInputLayout here, so only that class's API is available through this
   * field.
   */
  @NonNull
  public final TextInputLayout inputTil;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; only bind calls it, after all four lookups have returned non-null views.
   */
  private ViewInputTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconIv,
      @NonNull SecuredTextInputEditText inputTiet, @NonNull TextInputLayout inputTil,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.inputTiet = inputTiet;
    this.inputTil = inputTil;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root instead of the parent; addView then
    // attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.view_input_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputTextItemBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view ID.
    int id;
    // id is updated before each lookup so that after a break it names the view that was not found.
    missingId: {
      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.inputTiet;
      SecuredTextInputEditText inputTiet = ViewBindings.findChildViewById(rootView, id);
      if (inputTiet == null) {
        break missingId;
      }

      id = R.id.inputTil;
      TextInputLayout inputTil = ViewBindings.findChildViewById(rootView, id);
      if (inputTil == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new ViewInputTextItemBinding((ConstraintLayout) rootView, iconIv, inputTiet, inputTil,
          titleTv);
    }
    // Example: if only titleTv is missing, three lookups succeed, then id is R.id.titleTv and the
    // message names titleTv; if iconIv is missing, no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
