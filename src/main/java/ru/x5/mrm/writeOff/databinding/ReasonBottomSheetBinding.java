/*
 * Wraps the reason bottom sheet layout, whose root must be a NestedScrollView, and exposes its one
 * radio group. inflate builds the view tree and hands it to bind. bind finds the group once, or
 * throws a NullPointerException naming the id if the group is absent.
 */
package ru.x5.mrm.writeOff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.writeOff.R;

public final class ReasonBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RadioGroup reasonRg;

  private ReasonBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull RadioGroup reasonRg) {
    this.rootView = rootView;
    this.reasonRg = reasonRg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReasonBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReasonBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. The view is attached only when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.reason_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReasonBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.reasonRg;
      RadioGroup reasonRg = ViewBindings.findChildViewById(rootView, id);
      if (reasonRg == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException.
      return new ReasonBottomSheetBinding((NestedScrollView) rootView, reasonRg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
