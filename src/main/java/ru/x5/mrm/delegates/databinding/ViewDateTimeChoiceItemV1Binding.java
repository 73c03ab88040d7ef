/*
 * Wraps the view_date_time_choice_item_v1 layout: a LinearLayout root holding a date pair and a
 * time pair, each a SecuredTextInputEditText plus a TextInputLayout. inflate builds the views and
 * calls bind. bind looks up all four children by id and returns a binding only when every one is
 * found, so callers can use each field without null checks.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.x5.mrm.delegates.R;
import ru.x5.una.security.legacy.SecuredTextInputEditText;

public final class ViewDateTimeChoiceItemV1Binding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot hands back the concrete layout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecuredTextInputEditText dateTiet;

  @NonNull
  public final TextInputLayout dateTil;

  @NonNull
  public final SecuredTextInputEditText timeTiet;

  @NonNull
  public final TextInputLayout timeTil;

  private ViewDateTimeChoiceItemV1Binding(@NonNull LinearLayout rootView,
      @NonNull SecuredTextInputEditText dateTiet, @NonNull TextInputLayout dateTil,
      @NonNull SecuredTextInputEditText timeTiet, @NonNull TextInputLayout timeTil) {
    this.rootView = rootView;
    this.dateTiet = dateTiet;
    this.dateTil = dateTil;
    this.timeTiet = timeTiet;
    this.timeTil = timeTil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateTimeChoiceItemV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateTimeChoiceItemV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters; a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_date_time_choice_item_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateTimeChoiceItemV1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run dateTiet, dateTil, timeTiet, timeTil, and id is set before each. The first
    // missing one is reported: if only timeTiet is absent, the block exits with id equal to
    // R.id.timeTiet and timeTil is never searched.
    missingId: {
      id = R.id.dateTiet;
      SecuredTextInputEditText dateTiet = ViewBindings.findChildViewById(rootView, id);
      if (dateTiet == null) {
        break missingId;
      }

      id = R.id.dateTil;
      TextInputLayout dateTil = ViewBindings.findChildViewById(rootView, id);
      if (dateTil == null) {
        break missingId;
      }

      id = R.id.timeTiet;
      SecuredTextInputEditText timeTiet = ViewBindings.findChildViewById(rootView, id);
      if (timeTiet == null) {
        break missingId;
      }

      id = R.id.timeTil;
      TextInputLayout timeTil = ViewBindings.findChildViewById(rootView, id);
      if (timeTil == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout raises
      // ClassCastException.
      return new ViewDateTimeChoiceItemV1Binding((LinearLayout) rootView, dateTiet, dateTil,
          timeTiet, timeTil);
    }
    // The id is turned into package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
