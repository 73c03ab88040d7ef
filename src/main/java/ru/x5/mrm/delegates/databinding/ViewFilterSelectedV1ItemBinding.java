/*
 * Binds R.layout.view_filter_selected_v1_item, a ConstraintLayout with a MaterialButton and a
 * title, to typed references. inflate builds the tree and forwards it to bind, which finds
 * clearAllMb and then titleTv and throws naming the first one absent.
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

import com.google.android.material.button.MaterialButton;

import ru.x5.mrm.delegates.R;

public final class ViewFilterSelectedV1ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id clearAllMb; bind casts the lookup result to MaterialButton through the local
   * variable's type.
   */
  @NonNull
  public final MaterialButton clearAllMb;

  @NonNull
  public final TextView titleTv;

  private ViewFilterSelectedV1ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton clearAllMb, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.clearAllMb = clearAllMb;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterSelectedV1ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterSelectedV1ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than the parent; attaching is done explicitly below
    // only when asked.
    View root = inflater.inflate(R.layout.view_filter_selected_v1_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterSelectedV1ItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup leaves the block with id holding that view's id; if clearAllMb is
    // missing, titleTv is never looked up.
    missingId: {
      id = R.id.clearAllMb;
      MaterialButton clearAllMb = ViewBindings.findChildViewById(rootView, id);
      if (clearAllMb == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Runs only when both children were found; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ViewFilterSelectedV1ItemBinding((ConstraintLayout) rootView, clearAllMb, titleTv);
    }
    // Reached only by a break; getResourceName gives the readable name of the missing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
