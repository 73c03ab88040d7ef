/*
 * Gives typed access to the view_switch_item layout: a LinearLayout root holding a SwitchMaterial
 * and a title TextView. The inflate overloads build the tree and pass its root to bind. bind finds
 * both children by id, in order, and throws naming the first one it cannot find.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.x5.mrm.delegates.R;

public final class ViewSwitchItemBinding implements ViewBinding {
  /**
   * The root needs no lookup, and bind's cast requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial checkSw;

  @NonNull
  public final TextView titleTv;

  private ViewSwitchItemBinding(@NonNull LinearLayout rootView, @NonNull SwitchMaterial checkSw,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.checkSw = checkSw;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below instead of by the inflater, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves the failing id in it. Example: if checkSw is
    // missing, id stays R.id.checkSw and titleTv is never searched.
    missingId: {
      id = R.id.checkSw;
      SwitchMaterial checkSw = ViewBindings.findChildViewById(rootView, id);
      if (checkSw == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewSwitchItemBinding((LinearLayout) rootView, checkSw, titleTv);
    }
    // getResourceName turns the id into its package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
