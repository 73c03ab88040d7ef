/*
 * Binds down_timer_view, a LinearLayout holding icTimerIV and timeTv, to final fields. inflate
 * creates the tree and hands it to bind, while bind alone can wrap a tree inflated elsewhere;
 * either way both views must exist, or a NullPointerException naming the absent id is thrown.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.R;

public final class DownTimerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icTimerIV;

  @NonNull
  public final TextView timeTv;

  private DownTimerViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView icTimerIV,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.icTimerIV = icTimerIV;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.down_timer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both lookups must succeed before the constructor runs; the root is then cast to LinearLayout,
   * so a root of another type throws ClassCastException.
   */
  @NonNull
  public static DownTimerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icTimerIV;
      ImageView icTimerIV = ViewBindings.findChildViewById(rootView, id);
      if (icTimerIV == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new DownTimerViewBinding((LinearLayout) rootView, icTimerIV, timeTv);
    }
    // getResourceName maps the int kept in id to its resource name, for example one ending in
    // id/timeTv when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
