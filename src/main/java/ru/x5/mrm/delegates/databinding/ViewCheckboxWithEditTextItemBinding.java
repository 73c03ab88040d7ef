/*
 * Binds an item with a ConstraintLayout root holding a RecyclerView, a LinearLayout group, an icon
 * and a title, each found by id. Both inflate overloads end in bind, which can also wrap an
 * existing view. bind either returns a binding with all four children set or throws a
 * NullPointerException naming the first missing id.
 */
package ru.x5.mrm.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.delegates.R;

public final class ViewCheckboxWithEditTextItemBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView itself is held here; nothing in this binding sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView attachmentsRv;

  @NonNull
  public final LinearLayout checkboxGroup;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView titleTv;

  private ViewCheckboxWithEditTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachmentsRv, @NonNull LinearLayout checkboxGroup,
      @NonNull ImageView iconIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.attachmentsRv = attachmentsRv;
    this.checkboxGroup = checkboxGroup;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the item is built without parent layout params
   * and left unattached.
   */
  @NonNull
  public static ViewCheckboxWithEditTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself, so the returned root is always the item's
   * ConstraintLayout. Attaching happens by hand and needs a non-null parent when attachToParent is
   * true.
   */
  @NonNull
  public static ViewCheckboxWithEditTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_checkbox_with_edit_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckboxWithEditTextItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Lookup order is attachmentsRv, checkboxGroup, iconIv, titleTv. The first failure breaks out,
    // leaving later views unchecked.
    missingId: {
      id = R.id.attachmentsRv;
      RecyclerView attachmentsRv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRv == null) {
        break missingId;
      }

      id = R.id.checkboxGroup;
      LinearLayout checkboxGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkboxGroup == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast requires the layout root to be a ConstraintLayout.
      return new ViewCheckboxWithEditTextItemBinding((ConstraintLayout) rootView, attachmentsRv,
          checkboxGroup, iconIv, titleTv);
    }
    // For example, if attachmentsRv and checkboxGroup are found but iconIv is not, id holds
    // R.id.iconIv and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
