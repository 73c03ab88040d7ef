/*
 * Binds one printer settings item layout to typed fields: an icon, a radio group and a title.
 * inflate loads the layout and passes its root to bind. bind looks up the three views under that
 * root in order and returns a binding that holds them with the root. If one is not found, it
 * throws NullPointerException naming the first one it could not find.
 */
package ru.x5.mrm.printPriceTag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.printPriceTag.R;

public final class ViewPrinterSettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView printSettingsIv;

  @NonNull
  public final RadioGroup radioItemListRg;

  @NonNull
  public final TextView titleTv;

  private ViewPrinterSettingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView printSettingsIv, @NonNull RadioGroup radioItemListRg,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.printSettingsIv = printSettingsIv;
    this.radioItemListRg = radioItemListRg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrinterSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the item view is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrinterSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_printer_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrinterSettingsItemBinding bind(@NonNull View rootView) {
    int id;
    // The three checks run in field order. So with both printSettingsIv and radioItemListRg
    // absent, the message reports printSettingsIv, the first one tried.
    missingId: {
      id = R.id.printSettingsIv;
      ImageView printSettingsIv = ViewBindings.findChildViewById(rootView, id);
      if (printSettingsIv == null) {
        break missingId;
      }

      id = R.id.radioItemListRg;
      RadioGroup radioItemListRg = ViewBindings.findChildViewById(rootView, id);
      if (radioItemListRg == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded, which is why the fields can carry
      // NonNull. The root itself is cast, so it must be a ConstraintLayout.
      return new ViewPrinterSettingsItemBinding((ConstraintLayout) rootView, printSettingsIv,
          radioItemListRg, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
