/*
 * Binds a priority picker row: a text, a hint, a toggle group and four buttons named critical,
 * high, medium and low. inflate builds the tree, and bind fetches all seven children by id,
 * storing them through the private constructor only when every lookup succeeds. Otherwise bind
 * throws naming the first absent view, so a returned binding has no null fields.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import ru.x5.mrm.delegates.R;

public final class ViewPriorityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton criticalMb;

  @NonNull
  public final MaterialButton highMb;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final MaterialButton lowMb;

  @NonNull
  public final MaterialButton mediumMb;

  @NonNull
  public final TextView textTv;

  /**
   * Looked up separately from the four buttons, so each button and their group can be used
   * directly from the binding.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  private ViewPriorityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton criticalMb, @NonNull MaterialButton highMb,
      @NonNull TextView hintTv, @NonNull MaterialButton lowMb, @NonNull MaterialButton mediumMb,
      @NonNull TextView textTv, @NonNull MaterialButtonToggleGroup toggleGroup) {
    this.rootView = rootView;
    this.criticalMb = criticalMb;
    this.highMb = highMb;
    this.hintTv = hintTv;
    this.lowMb = lowMb;
    this.mediumMb = mediumMb;
    this.textTv = textTv;
    this.toggleGroup = toggleGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPriorityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPriorityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root, not the parent, comes back; parent is used only to
    // build the root's layout parameters.
    View root = inflater.inflate(R.layout.view_priority_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPriorityItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block exits with id set to the first missing view. For example, if hintTv and
    // toggleGroup are both absent, the lookup order makes hintTv the one reported.
    missingId: {
      id = R.id.criticalMb;
      MaterialButton criticalMb = ViewBindings.findChildViewById(rootView, id);
      if (criticalMb == null) {
        break missingId;
      }

      id = R.id.highMb;
      MaterialButton highMb = ViewBindings.findChildViewById(rootView, id);
      if (highMb == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.lowMb;
      MaterialButton lowMb = ViewBindings.findChildViewById(rootView, id);
      if (lowMb == null) {
        break missingId;
      }

      id = R.id.mediumMb;
      MaterialButton mediumMb = ViewBindings.findChildViewById(rootView, id);
      if (mediumMb == null) {
        break missingId;
      }

      id = R.id.textTv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      id = R.id.toggleGroup;
      MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      // All seven views exist here; the cast still throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ViewPriorityItemBinding((ConstraintLayout) rootView, criticalMb, highMb, hintTv,
          lowMb, mediumMb, textTv, toggleGroup);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
