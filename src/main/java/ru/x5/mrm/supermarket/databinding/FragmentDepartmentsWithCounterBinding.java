/*
 * Binds a layout with a ConstraintLayout root that holds a RecyclerView list and a title TextView,
 * both required. inflate creates the tree and hands its root to bind, which looks up
 * departmentListRv, then titleTv, and builds the binding only when both are found. The first
 * absent view ends the build with a NullPointerException naming that view's resource id.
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

public final class FragmentDepartmentsWithCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView departmentListRv;

  @NonNull
  public final TextView titleTv;

  private FragmentDepartmentsWithCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView departmentListRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.departmentListRv = departmentListRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepartmentsWithCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepartmentsWithCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind casts; when
    // attachToParent is true the root is added to parent by hand, so parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_departments_with_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepartmentsWithCounterBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still identifies the missing view.
    int id;
    missingId: {
      id = R.id.departmentListRv;
      RecyclerView departmentListRv = ViewBindings.findChildViewById(rootView, id);
      if (departmentListRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentDepartmentsWithCounterBinding((ConstraintLayout) rootView,
          departmentListRv, titleTv);
    }
    // The resource name of the failed id goes into the message, for example the titleTv id when
    // the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
