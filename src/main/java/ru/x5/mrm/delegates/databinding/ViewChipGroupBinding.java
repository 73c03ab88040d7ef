/*
 * Binds a layout whose FrameLayout root holds a single ChipGroup found by id. Both inflate
 * overloads create the view and call bind. bind returns the binding or throws when the ChipGroup
 * is absent.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import ru.x5.mrm.delegates.R;

public final class ViewChipGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * Private, so a binding exists only after bind has found the ChipGroup.
   */
  private ViewChipGroupBinding(@NonNull FrameLayout rootView, @NonNull ChipGroup chipGroup) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChipGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the view to parent when asked.
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ViewChipGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chip_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChipGroupBinding bind(@NonNull View rootView) {
    // With only one child to find, no labeled block is needed; the missing case is handled inline
    // below.
    int id = R.id.chipGroup;
    ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
    if (chipGroup == null) {
      // Converts the id to its package:type/entry name so the exception shows which view is
      // missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a FrameLayout, otherwise ClassCastException.
    return new ViewChipGroupBinding((FrameLayout) rootView, chipGroup);
  }
}
