/*
 * Binds the fragment_employee_profile layout, whose only required child is the profile
 * RecyclerView under a FrameLayout root. The inflate overloads hand their root to bind, which
 * returns the binding or throws NullPointerException naming the missing id.
 */
package ru.x5.mrm.employee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.employee.R;

public final class FragmentEmployeeProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView profileRv;

  private FragmentEmployeeProfileBinding(@NonNull final FrameLayout rootView,
      @NonNull final RecyclerView profileRv) {
    this.rootView = rootView;
    this.profileRv = profileRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeProfileBinding inflate(@NonNull final LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeProfileBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Returns the layout's own root; attaching it is left to addView, which requires a non-null
    // parent.
    final View root = inflater.inflate(R.layout.fragment_employee_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeProfileBinding bind(@NonNull final View rootView) {
    // Leaving the block means the view with the current id is missing.
    final int id;
    // A single lookup means id is assigned exactly once, so it can be final here.
    missingId: {
      id = R.id.profileRv;
      final RecyclerView profileRv = ViewBindings.findChildViewById(rootView, id);
      if (profileRv == null) {
        break missingId;
      }
      // The FrameLayout cast throws ClassCastException if the layout's root is some other type.
      return new FragmentEmployeeProfileBinding((FrameLayout) rootView, profileRv);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
