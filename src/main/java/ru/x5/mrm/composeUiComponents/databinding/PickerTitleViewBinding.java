/*
 * Connects the picker_title_view layout to one typed TextView field: both inflate overloads build
 * the view tree from the layout resource and pass it to bind. A caller gets either a complete
 * binding or a NullPointerException naming the absent view ID.
 */
package ru.x5.mrm.composeUiComponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.composeUiComponents.R;

public final class PickerTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pickerTitleText;

  private PickerTitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pickerTitleText) {
    this.rootView = rootView;
    this.pickerTitleText = pickerTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added below only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.picker_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerTitleViewBinding bind(@NonNull View rootView) {
    
    int id;
    // Breaking out of this labeled block skips the return, with id still holding the ID just
    // searched for.
    missingId: {
      TextView pickerTitleText = ViewBindings.findChildViewById(rootView, id = R.id.picker_title_text);
      if (pickerTitleText == null) {
        break missingId;
      }

      return new PickerTitleViewBinding((LinearLayout) rootView, pickerTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
