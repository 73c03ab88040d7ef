/*
 * Binds the profile card layout under a MaterialCardView root and exposes sixteen child views.
 * They are account, position, first and second name texts, the account, position and departments
 * title texts, two images, two plain separator views, a departments LinearLayout, and a shift
 * group of a LinearLayout, status icon and time title and value. inflate creates the tree and
 * hands it to bind. bind resolves all sixteen IDs in field order and constructs the binding only
 * when each is present. The first absent ID becomes its resource name in a NullPointerException,
 * so bind yields a full set of non-null views or no binding.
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

import com.google.android.material.card.MaterialCardView;

import ru.x5.mrm.core.R;

public final class ViewProfileItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView accountTitleTv;

  @NonNull
  public final TextView accountTv;

  /**
   * bind adds no children to this container; whatever it shows comes from the layout or from
   * callers.
   */
  @NonNull
  public final LinearLayout departmentsListContainer;

  @NonNull
  public final TextView departmentsTitleTv;

  @NonNull
  public final TextView firstNameTv;

  /**
   * Typed as plain View, so bind checks only that a view with this ID exists, whatever its class.
   */
  @NonNull
  public final View firstSeparator;

  @NonNull
  public final ImageView photoEditIv;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final TextView positionTitleTv;

  @NonNull
  public final TextView positionTv;

  @NonNull
  public final TextView secondNameTv;

  @NonNull
  public final View secondSeparator;

  /**
   * bind does not check that the shift icon and time views sit inside this container, only that
   * each is found somewhere under the root.
   */
  @NonNull
  public final LinearLayout shiftContainer;

  @NonNull
  public final ImageView shiftStatusIcon;

  @NonNull
  public final TextView shiftTimeTitle;

  @NonNull
  public final TextView shiftTimeValue;

  /**
   * Private, so the public way to get an instance is bind, which passes only views it has already
   * found.
   */
  private ViewProfileItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView accountTitleTv, @NonNull TextView accountTv,
      @NonNull LinearLayout departmentsListContainer, @NonNull TextView departmentsTitleTv,
      @NonNull TextView firstNameTv, @NonNull View firstSeparator, @NonNull ImageView photoEditIv,
      @NonNull ImageView photoIv, @NonNull TextView positionTitleTv, @NonNull TextView positionTv,
      @NonNull TextView secondNameTv, @NonNull View secondSeparator,
      @NonNull LinearLayout shiftContainer, @NonNull ImageView shiftStatusIcon,
      @NonNull TextView shiftTimeTitle, @NonNull TextView shiftTimeValue) {
    this.rootView = rootView;
    this.accountTitleTv = accountTitleTv;
    this.accountTv = accountTv;
    this.departmentsListContainer = departmentsListContainer;
    this.departmentsTitleTv = departmentsTitleTv;
    this.firstNameTv = firstNameTv;
    this.firstSeparator = firstSeparator;
    this.photoEditIv = photoEditIv;
    this.photoIv = photoIv;
    this.positionTitleTv = positionTitleTv;
    this.positionTv = positionTv;
    this.secondNameTv = secondNameTv;
    this.secondSeparator = secondSeparator;
    this.shiftContainer = shiftContainer;
    this.shiftStatusIcon = shiftStatusIcon;
    this.shiftTimeTitle = shiftTimeTitle;
    this.shiftTimeValue = shiftTimeValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the root is attached afterwards
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order decides which ID is reported: a layout missing both photoIv and shiftTimeValue reports
    // photoIv, since photoIv is looked up first.
    missingId: {
      id = R.id.accountTitleTv;
      // findChildViewById returns the generic type the caller asks for, so a view with this ID
      // that is not a TextView fails with ClassCastException rather than the missing-view error.
      TextView accountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTitleTv == null) {
        break missingId;
      }

      id = R.id.accountTv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.departmentsListContainer;
      LinearLayout departmentsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (departmentsListContainer == null) {
        break missingId;
      }

      id = R.id.departmentsTitleTv;
      TextView departmentsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (departmentsTitleTv == null) {
        break missingId;
      }

      id = R.id.firstNameTv;
      TextView firstNameTv = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTv == null) {
        break missingId;
      }

      id = R.id.firstSeparator;
      View firstSeparator = ViewBindings.findChildViewById(rootView, id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.photoEditIv;
      ImageView photoEditIv = ViewBindings.findChildViewById(rootView, id);
      if (photoEditIv == null) {
        break missingId;
      }

      id = R.id.photoIv;
      ImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.positionTitleTv;
      TextView positionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTitleTv == null) {
        break missingId;
      }

      id = R.id.positionTv;
      TextView positionTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTv == null) {
        break missingId;
      }

      id = R.id.secondNameTv;
      TextView secondNameTv = ViewBindings.findChildViewById(rootView, id);
      if (secondNameTv == null) {
        break missingId;
      }

      id = R.id.secondSeparator;
      View secondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondSeparator == null) {
        break missingId;
      }

      id = R.id.shiftContainer;
      LinearLayout shiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (shiftContainer == null) {
        break missingId;
      }

      id = R.id.shiftStatusIcon;
      ImageView shiftStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (shiftStatusIcon == null) {
        break missingId;
      }

      id = R.id.shiftTimeTitle;
      TextView shiftTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (shiftTimeTitle == null) {
        break missingId;
      }

      id = R.id.shiftTimeValue;
      TextView shiftTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (shiftTimeValue == null) {
        break missingId;
      }

      // The cast expects a MaterialCardView root; any other root type throws ClassCastException
      // even though all sixteen children were found.
      return new ViewProfileItemBinding((MaterialCardView) rootView, accountTitleTv, accountTv,
          departmentsListContainer, departmentsTitleTv, firstNameTv, firstSeparator, photoEditIv,
          photoIv, positionTitleTv, positionTv, secondNameTv, secondSeparator, shiftContainer,
          shiftStatusIcon, shiftTimeTitle, shiftTimeValue);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
