/*
 * Binds R.layout.view_permissions_dialog, a ConstraintLayout root holding a RecyclerView and a
 * title TextView. The inflate overloads inflate the layout, optionally attach it to a parent, and
 * hand the root to bind, which resolves both children by ID and throws if either is absent, so a
 * returned binding has both fields set.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class ViewPermissionsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView permissionsRv;

  @NonNull
  public final TextView titleTv;

  private ViewPermissionsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView permissionsRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.permissionsRv = permissionsRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPermissionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPermissionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below; the parent is still passed so the root gets
    // layout parameters suited to it, and it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_permissions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPermissionsDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // permissionsRv is checked first, so if both views are missing the error names
      // permissionsRv.
      id = R.id.permissionsRv;
      RecyclerView permissionsRv = ViewBindings.findChildViewById(rootView, id);
      if (permissionsRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ViewPermissionsDialogBinding((ConstraintLayout) rootView, permissionsRv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
