/*
 * Ties the filter dialog layout to typed view fields. Either inflate method builds the view tree
 * from the layout resource and passes its root to bind. bind finds the apply button, the cancel
 * button and the list by ID, then builds the binding, or throws if any of them is absent.
 * Instances only keep the views found at bind time, and getRoot gives the caller the root to
 * display.
 */
package ru.x5.mrm.filterDialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.filterDialog.R;

/**
 * Every field is set once in the private constructor, so instances come only from bind, directly
 * or through inflate.
 */
public final class FragmentFilterDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton applyBtn;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final RecyclerView filterListRv;

  private FragmentFilterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton applyBtn, @NonNull AppCompatButton cancelBtn,
      @NonNull RecyclerView filterListRv) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.cancelBtn = cancelBtn;
    this.filterListRv = filterListRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it only supplies layout params; attaching happens below
    // as a separate step.
    View root = inflater.inflate(R.layout.fragment_filter_dialog, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterDialogBinding bind(@NonNull View rootView) {
    // id holds the last ID tried, so after a break it names the view that was not found.
    int id;
    // Each lookup leaves the labelled block at its first null result, so only the first missing
    // view is reported; if cancelBtn and filterListRv are both absent, the message names
    // cancelBtn.
    missingId: {
      id = R.id.applyBtn;
      AppCompatButton applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.filterListRv;
      RecyclerView filterListRv = ViewBindings.findChildViewById(rootView, id);
      if (filterListRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentFilterDialogBinding((ConstraintLayout) rootView, applyBtn, cancelBtn,
          filterListRv);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
