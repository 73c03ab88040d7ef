/*
 * Binds fragment_department_create_task, a FrameLayout root with one RecyclerView child. inflate
 * creates the tree and bind looks up departmentListRV, then either returns the binding or throws
 * if the list is absent.
 */
package ru.x5.mrm.createTask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.createTask.R;

public final class FragmentDepartmentCreateTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView departmentListRV;

  private FragmentDepartmentCreateTaskBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView departmentListRV) {
    this.rootView = rootView;
    this.departmentListRV = departmentListRV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepartmentCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepartmentCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_department_create_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepartmentCreateTaskBinding bind(@NonNull View rootView) {
    // With a single required child, the lookup and the throw sit inline instead of in a labeled
    // block. The search covers the root's descendants but not the root itself.
    int id = R.id.departmentListRV;
    RecyclerView departmentListRV = ViewBindings.findChildViewById(rootView, id);
    if (departmentListRV == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the bound root to be a FrameLayout. Any other root type throws here even
    // though the list was found.
    return new FragmentDepartmentCreateTaskBinding((FrameLayout) rootView, departmentListRV);
  }
}
