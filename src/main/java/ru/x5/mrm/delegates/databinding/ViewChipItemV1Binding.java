/*
 * Wraps the view_chip_item_v1 layout, whose root must be a LinearLayout that holds a ChipGroup
 * with id statesCg. Either inflate overload creates the views and passes the root to bind. bind
 * finds the chip group and stores it with the root, and it can also be called on a root inflated
 * elsewhere.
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

import com.google.android.material.chip.ChipGroup;

import ru.x5.mrm.delegates.R;

public final class ViewChipItemV1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup statesCg;

  private ViewChipItemV1Binding(@NonNull LinearLayout rootView, @NonNull ChipGroup statesCg) {
    this.rootView = rootView;
    this.statesCg = statesCg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChipItemV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChipItemV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and
    // attaching is done below; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_chip_item_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChipItemV1Binding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block leaves id on the view not found, so the exception below
    // can name it.
    missingId: {
      id = R.id.statesCg;
      ChipGroup statesCg = ViewBindings.findChildViewById(rootView, id);
      if (statesCg == null) {
        break missingId;
      }

      return new ViewChipItemV1Binding((LinearLayout) rootView, statesCg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
