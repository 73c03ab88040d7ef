/*
 * Holds typed references to the views of the fragment_input_bottom_sheet layout under a
 * LinearLayout root: the footer, input container, spacing view, secured edit text, its
 * TextInputLayout, switch icon and title. Either inflate overload inflates the layout and passes
 * its root to bind. bind resolves the seven views by ID in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Because the order is fixed, when
 * several views are missing only the one looked up earliest is reported, starting with the footer.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.x5.mrm.core.R;
import ru.x5.mrm.core.view.DialogDoubleBtnFooter;
import ru.x5.una.security.legacy.SecuredTextInputEditText;

public final class FragmentInputBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DialogDoubleBtnFooter footerView;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final Space inputOffset;

  @NonNull
  public final SecuredTextInputEditText inputTiet;

  @NonNull
  public final TextInputLayout inputTil;

  @NonNull
  public final ImageView switchTypeIcon;

  @NonNull
  public final TextView title;

  private FragmentInputBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull DialogDoubleBtnFooter footerView, @NonNull LinearLayout inputContainer,
      @NonNull Space inputOffset, @NonNull SecuredTextInputEditText inputTiet,
      @NonNull TextInputLayout inputTil, @NonNull ImageView switchTypeIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.inputContainer = inputContainer;
    this.inputOffset = inputOffset;
    this.inputTiet = inputTiet;
    this.inputTil = inputTil;
    this.switchTypeIcon = switchTypeIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no container layout params and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here; attaching waits for the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_input_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its ID for the error message.
    int id;
    missingId: {
      id = R.id.footerView;
      DialogDoubleBtnFooter footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.inputOffset;
      Space inputOffset = ViewBindings.findChildViewById(rootView, id);
      if (inputOffset == null) {
        break missingId;
      }

      id = R.id.inputTiet;
      // Assigning the generic lookup result to this type makes the cast happen here, so a view
      // with this ID of another class throws ClassCastException rather than returning null.
      SecuredTextInputEditText inputTiet = ViewBindings.findChildViewById(rootView, id);
      if (inputTiet == null) {
        break missingId;
      }

      id = R.id.inputTil;
      TextInputLayout inputTil = ViewBindings.findChildViewById(rootView, id);
      if (inputTil == null) {
        break missingId;
      }

      id = R.id.switchTypeIcon;
      ImageView switchTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchTypeIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; every other lookup has already succeeded when this
      // runs.
      return new FragmentInputBottomSheetBinding((LinearLayout) rootView, footerView, inputContainer,
          inputOffset, inputTiet, inputTil, switchTypeIcon, title);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
