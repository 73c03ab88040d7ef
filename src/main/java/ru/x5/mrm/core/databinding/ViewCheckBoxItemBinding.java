/*
 * Binds the view_check_box_item layout: a LinearLayout root holding a MaterialCheckBox and a
 * TextView, both exposed as final fields. inflate builds the tree and passes the root to bind,
 * which finds the two children by id, check box first, and constructs the binding only if both
 * exist; otherwise it throws naming the first missing id.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.x5.mrm.core.R;

public final class ViewCheckBoxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBoxBtn;

  @NonNull
  public final TextView nameTv;

  private ViewCheckBoxItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkBoxBtn, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.checkBoxBtn = checkBoxBtn;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no container layout params; the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the LinearLayout root; addView runs only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_check_box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckBoxItemBinding bind(@NonNull View rootView) {

    int id;
    // The labeled block gives one failure exit: id is set before each search, so if nameTv is
    // missing while checkBoxBtn was found, the break leaves id equal to R.id.nameTv and the
    // message names nameTv.
    missingId: {
      id = R.id.checkBoxBtn;
      // Assigning to MaterialCheckBox means a view with this id of another class throws
      // ClassCastException rather than yielding null.
      MaterialCheckBox checkBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxBtn == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Only reached when both children were found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ViewCheckBoxItemBinding((LinearLayout) rootView, checkBoxBtn, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text carries the resource name of the id left in id, not the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
