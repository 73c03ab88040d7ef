/*
 * Binds the view_calendar_item layout: a LinearLayout root with a CalendarView, a
 * SecuredTextInputEditText and a TextInputLayout, each exposed as a final field. inflate builds
 * the tree and passes the root to bind, which looks the three children up by id in a fixed order
 * and constructs the binding only when all are found; otherwise it throws with the first missing
 * id.
 */
package ru.x5.mrm.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ru.x5.mrm.core.R;
import ru.x5.una.security.legacy.SecuredTextInputEditText;

public final class ViewCalendarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final SecuredTextInputEditText creationDateTiet;

  @NonNull
  public final TextInputLayout creationDateTil;

  private ViewCalendarItemBinding(@NonNull LinearLayout rootView, @NonNull CalendarView calendar,
      @NonNull SecuredTextInputEditText creationDateTiet,
      @NonNull TextInputLayout creationDateTil) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.creationDateTiet = creationDateTiet;
    this.creationDateTil = creationDateTil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no container layout params; the caller is responsible for
    // adding getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root itself; addView runs only
    // when asked, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.view_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarItemBinding bind(@NonNull View rootView) {

    int id;
    // Each step writes its id into id before the search, so a break leaves id naming exactly the
    // child not found. Order is calendar, creationDateTiet, creationDateTil: if creationDateTiet
    // is missing, the message names it and creationDateTil is never looked up.
    missingId: {
      id = R.id.calendar;
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.creationDateTiet;
      // Assigning the result to SecuredTextInputEditText means a view with this id of a different
      // class fails with ClassCastException rather than returning null.
      SecuredTextInputEditText creationDateTiet = ViewBindings.findChildViewById(rootView, id);
      if (creationDateTiet == null) {
        break missingId;
      }

      id = R.id.creationDateTil;
      TextInputLayout creationDateTil = ViewBindings.findChildViewById(rootView, id);
      if (creationDateTil == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ViewCalendarItemBinding((LinearLayout) rootView, calendar, creationDateTiet,
          creationDateTil);
    }
    // Converts the id held in id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
