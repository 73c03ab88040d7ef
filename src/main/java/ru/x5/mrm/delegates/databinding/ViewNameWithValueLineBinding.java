/*
 * Binds a line layout with two text views, a name and its value, under a ConstraintLayout root.
 * Each inflate overload creates the views and passes the root to bind. bind checks nameTv and then
 * nameValueTv, and returns the binding only when both exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the id that was not found.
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

import ru.x5.mrm.delegates.R;

public final class ViewNameWithValueLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView nameValueTv;

  private ViewNameWithValueLineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameTv,
      @NonNull TextView nameValueTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.nameValueTv = nameValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNameWithValueLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when attachToParent is true the root is added with addView,
   * so parent must then be non-null.
   */
  @NonNull
  public static ViewNameWithValueLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_name_with_value_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both children are absent, nameTv is the one reported, because it is looked up first. The
   * ConstraintLayout cast of rootView runs only at the return, after both lookups have passed.
   */
  @NonNull
  public static ViewNameWithValueLineBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.nameValueTv;
      TextView nameValueTv = ViewBindings.findChildViewById(rootView, id);
      if (nameValueTv == null) {
        break missingId;
      }

      return new ViewNameWithValueLineBinding((ConstraintLayout) rootView, nameTv, nameValueTv);
    }
    // The resource name of the failed id is used only to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
