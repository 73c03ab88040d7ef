/*
 * Binds the view_checkable_category_item layout: a LinearLayout root holding a MaterialCheckBox
 * and a TextView, exposed as final fields. inflate builds the tree and passes the root to bind,
 * which finds checkbox and then titleTv by id and constructs the binding only when both exist;
 * otherwise it throws naming the missing id.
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

public final class ViewCheckableCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final TextView titleTv;

  private ViewCheckableCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckableCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the tree detached, without container layout params; the caller adds getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckableCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; attaching happens only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_checkable_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckableCategoryItemBinding bind(@NonNull View rootView) {

    int id;
    // id tracks the child being searched, so a break leaves it on the missing one: with checkbox
    // absent the error names checkbox and titleTv is never looked up.
    missingId: {
      id = R.id.checkbox;
      // Assigning to MaterialCheckBox means a view with this id that is another kind of check box
      // or view throws ClassCastException.
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Runs only after both lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ViewCheckableCategoryItemBinding((LinearLayout) rootView, checkbox, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing id is reported by resource name rather than as a raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
