/*
 * Ties the sign-in screen layout to typed fields: a back button, an error group with its icon and
 * text, login and password inputs with their wrapping layouts, a sign-in button and a message
 * text. inflate builds the tree from the layout resource and hands its root to bind. bind searches
 * the root's children for each view in turn and builds the binding only if every lookup succeeds,
 * otherwise it throws and names the first ID not found. The root view serves both as getRoot's
 * result and as the mainContainer field.
 */
package ru.x5.mrm.gk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ru.x5.mrm.gk.R;
import ru.x5.una.security.legacy.SecuredTextInputEditText;

/**
 * All fields are final and set only by the private constructor, so an instance always holds a
 * complete set of views.
 */
public final class ActivityGkAuthBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backBtnIv;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final ImageView errorIv;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final SecuredTextInputEditText loginEt;

  @NonNull
  public final TextInputLayout loginTil;

  /**
   * Refers to the same object as rootView, since bind takes it from the root instead of searching
   * for it.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final SecuredTextInputEditText passwordEt;

  @NonNull
  public final TextInputLayout passwordTil;

  @NonNull
  public final MaterialButton signInBtn;

  @NonNull
  public final TextView signInMessageTv;

  private ActivityGkAuthBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backBtnIv, @NonNull Group errorGroup, @NonNull ImageView errorIv,
      @NonNull TextView errorTv, @NonNull SecuredTextInputEditText loginEt,
      @NonNull TextInputLayout loginTil, @NonNull CoordinatorLayout mainContainer,
      @NonNull SecuredTextInputEditText passwordEt, @NonNull TextInputLayout passwordTil,
      @NonNull MaterialButton signInBtn, @NonNull TextView signInMessageTv) {
    this.rootView = rootView;
    this.backBtnIv = backBtnIv;
    this.errorGroup = errorGroup;
    this.errorIv = errorIv;
    this.errorTv = errorTv;
    this.loginEt = loginEt;
    this.loginTil = loginTil;
    this.mainContainer = mainContainer;
    this.passwordEt = passwordEt;
    this.passwordTil = passwordTil;
    this.signInBtn = signInBtn;
    this.signInMessageTv = signInMessageTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGkAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGkAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is controlled separately by
    // attachToParent.
    View root = inflater.inflate(R.layout.activity_gk_auth, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGkAuthBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so that after a break the error path can name the view
    // that was not found.
    int id;
    // The lookup order is backBtnIv, errorGroup, errorIv, errorTv, loginEt, loginTil, passwordEt,
    // passwordTil, signInBtn, signInMessageTv, and the first null breaks out of the block. For
    // example, if errorTv and passwordEt are both absent, only errorTv is reported.
    missingId: {
      id = R.id.backBtnIv;
      ImageView backBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIv == null) {
        break missingId;
      }

      id = R.id.errorGroup;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.errorIv;
      ImageView errorIv = ViewBindings.findChildViewById(rootView, id);
      if (errorIv == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.loginEt;
      // The login field must be of the SecuredTextInputEditText type; a view with this ID but
      // another type would fail when the generic result is assigned.
      SecuredTextInputEditText loginEt = ViewBindings.findChildViewById(rootView, id);
      if (loginEt == null) {
        break missingId;
      }

      id = R.id.loginTil;
      TextInputLayout loginTil = ViewBindings.findChildViewById(rootView, id);
      if (loginTil == null) {
        break missingId;
      }

      // mainContainer is not searched for; it is the root cast directly, which throws
      // ClassCastException if the root is not a CoordinatorLayout. id is not changed here.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.passwordEt;
      SecuredTextInputEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.passwordTil;
      TextInputLayout passwordTil = ViewBindings.findChildViewById(rootView, id);
      if (passwordTil == null) {
        break missingId;
      }

      id = R.id.signInBtn;
      MaterialButton signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.signInMessageTv;
      TextView signInMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (signInMessageTv == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as mainContainer, so both fields point to the
      // same view.
      return new ActivityGkAuthBinding((CoordinatorLayout) rootView, backBtnIv, errorGroup, errorIv,
          errorTv, loginEt, loginTil, mainContainer, passwordEt, passwordTil, signInBtn,
          signInMessageTv);
    }
    // Turns the numeric ID of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
