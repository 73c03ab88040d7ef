/*
 * Gives typed access to the view_task_info_item layout, whose root is a ConstraintLayout. It holds
 * eight children, including DeadLineTextView and DownTimerNewView instances and two
 * MaterialButtons inside a toggle group. The inflate overloads build the tree and pass its root to
 * bind. bind finds each child by id, in a fixed order. The first child that is absent stops the
 * lookups and raises a NullPointerException naming it, so a binding never holds a null view.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import ru.x5.mrm.core.view.DeadLineTextView;
import ru.x5.mrm.core.view.DownTimerNewView;
import ru.x5.mrm.delegates.R;

public final class ViewTaskInfoItemBinding implements ViewBinding {
  /**
   * Unlike the card layouts, there is no public alias for the root; it is reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DeadLineTextView deadlineTv;

  @NonNull
  public final ImageView departmentIv;

  @NonNull
  public final MaterialButton employeeMb;

  /**
   * Looked up by id like any other child; how its buttons are grouped is left to the layout and to
   * users of the binding.
   */
  @NonNull
  public final MaterialButtonToggleGroup executorMbg;

  @NonNull
  public final DownTimerNewView leftDtv;

  @NonNull
  public final TextView priorityTv;

  @NonNull
  public final MaterialButton reassignMb;

  @NonNull
  public final TextView statusTv;

  /**
   * Private; instances come only from bind once every lookup has returned a view.
   */
  private ViewTaskInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeadLineTextView deadlineTv, @NonNull ImageView departmentIv,
      @NonNull MaterialButton employeeMb, @NonNull MaterialButtonToggleGroup executorMbg,
      @NonNull DownTimerNewView leftDtv, @NonNull TextView priorityTv,
      @NonNull MaterialButton reassignMb, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.deadlineTv = deadlineTv;
    this.departmentIv = departmentIv;
    this.employeeMb = employeeMb;
    this.executorMbg = executorMbg;
    this.leftDtv = leftDtv;
    this.priorityTv = priorityTv;
    this.reassignMb = reassignMb;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching happens below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_task_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskInfoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id takes the id being looked up, so a break leaves the first missing id
    // behind. Example: if deadlineTv, departmentIv and employeeMb are found but executorMbg is
    // not, the message names R.id.executorMbg, and the four later ids are not searched.
    missingId: {
      id = R.id.deadlineTv;
      DeadLineTextView deadlineTv = ViewBindings.findChildViewById(rootView, id);
      if (deadlineTv == null) {
        break missingId;
      }

      id = R.id.departmentIv;
      ImageView departmentIv = ViewBindings.findChildViewById(rootView, id);
      if (departmentIv == null) {
        break missingId;
      }

      id = R.id.employeeMb;
      MaterialButton employeeMb = ViewBindings.findChildViewById(rootView, id);
      if (employeeMb == null) {
        break missingId;
      }

      id = R.id.executorMbg;
      MaterialButtonToggleGroup executorMbg = ViewBindings.findChildViewById(rootView, id);
      if (executorMbg == null) {
        break missingId;
      }

      id = R.id.leftDtv;
      DownTimerNewView leftDtv = ViewBindings.findChildViewById(rootView, id);
      if (leftDtv == null) {
        break missingId;
      }

      id = R.id.priorityTv;
      TextView priorityTv = ViewBindings.findChildViewById(rootView, id);
      if (priorityTv == null) {
        break missingId;
      }

      id = R.id.reassignMb;
      MaterialButton reassignMb = ViewBindings.findChildViewById(rootView, id);
      if (reassignMb == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewTaskInfoItemBinding((ConstraintLayout) rootView, deadlineTv, departmentIv,
          employeeMb, executorMbg, leftDtv, priorityTv, reassignMb, statusTv);
    }
    // Reached only by a break; the readable resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
