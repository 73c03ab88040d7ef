/*
 * Gives typed access to the view_task_list_item layout: a MaterialCardView root with text views,
 * an icon, a PriorityIconView and a TaskDownTimerView. The inflate overloads build the tree and
 * pass its root to bind. bind searches for the seven children in a fixed order and either builds
 * the binding or throws naming the first id it could not find.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.core.view.PriorityIconView;
import ru.x5.mrm.core.view.TaskDownTimerView;
import ru.x5.mrm.delegates.R;

public final class ViewTaskListItemBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot. bind casts it to MaterialCardView, so a root of
   * another type fails there.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView counterTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView employeeNameTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final PriorityIconView priorityView;

  @NonNull
  public final TaskDownTimerView timerTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; reached only from bind after all seven lookups succeed.
   */
  private ViewTaskListItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView counterTv,
      @NonNull TextView descriptionTv, @NonNull TextView employeeNameTv,
      @NonNull ImageView iconIv, @NonNull PriorityIconView priorityView,
      @NonNull TaskDownTimerView timerTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.counterTv = counterTv;
    this.descriptionTv = descriptionTv;
    this.employeeNameTv = employeeNameTv;
    this.iconIv = iconIv;
    this.priorityView = priorityView;
    this.timerTv = timerTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_task_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each search first stores its id, and a null result breaks out of this block, so id names the
    // first missing child. Example: if counterTv through iconIv are found but priorityView is not,
    // the message names R.id.priorityView, and timerTv and titleTv are not searched.
    missingId: {
      id = R.id.counterTv;
      TextView counterTv = ViewBindings.findChildViewById(rootView, id);
      if (counterTv == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.employeeNameTv;
      TextView employeeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.priorityView;
      PriorityIconView priorityView = ViewBindings.findChildViewById(rootView, id);
      if (priorityView == null) {
        break missingId;
      }

      id = R.id.timerTv;
      TaskDownTimerView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a MaterialCardView.
      return new ViewTaskListItemBinding((MaterialCardView) rootView, counterTv, descriptionTv,
          employeeNameTv, iconIv, priorityView, timerTv, titleTv);
    }
    // getResourceName yields the package:type/entry name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
