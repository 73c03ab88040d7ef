/*
 * Binds a layout with a ConstraintLayout root that holds a RecyclerView and a title TextView, both
 * required. inflate builds the tree and passes the root to bind, which looks up departmentListRV
 * first and titleTv second and builds the binding only when both exist. The list id
 * departmentListRV is a separate id from departmentListRv, which the other department layouts use,
 * so the two cannot stand in for each other.
 */
package ru.x5.mrm.supermarket.databinding;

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

import ru.x5.mrm.supermarket.R;

public final class FragmentDepartmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView departmentListRV;

  @NonNull
  public final TextView titleTv;

  private FragmentDepartmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView departmentListRV, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.departmentListRV = departmentListRV;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepartmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepartmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root rather than the parent; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_department_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepartmentListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw after the block names whichever of the two views
    // was missing.
    int id;
    missingId: {
      id = R.id.departmentListRV;
      RecyclerView departmentListRV = ViewBindings.findChildViewById(rootView, id);
      if (departmentListRV == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      return new FragmentDepartmentListBinding((ConstraintLayout) rootView, departmentListRV,
          titleTv);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
