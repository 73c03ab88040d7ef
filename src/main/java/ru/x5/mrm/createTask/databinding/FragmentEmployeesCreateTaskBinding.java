/*
 * Gives typed access to the employee list layout: its root FrameLayout and its RecyclerView. Both
 * inflate overloads build the view tree and hand it to bind, which finds the RecyclerView and only
 * then calls the private constructor, so an instance always has every field set.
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

public final class FragmentEmployeesCreateTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView employeeListRv;

  private FragmentEmployeesCreateTaskBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView employeeListRv) {
    this.rootView = rootView;
    this.employeeListRv = employeeListRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeesCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeesCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the returned view for bind, while parent still
    // supplies layout params; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_employees_create_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeesCreateTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.employeeListRv;
      RecyclerView employeeListRv = ViewBindings.findChildViewById(rootView, id);
      if (employeeListRv == null) {
        break missingId;
      }

      return new FragmentEmployeesCreateTaskBinding((FrameLayout) rootView, employeeListRv);
    }
    // Reached only through break, when id still holds the lookup that failed; a root that is not a
    // FrameLayout fails the cast above instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
