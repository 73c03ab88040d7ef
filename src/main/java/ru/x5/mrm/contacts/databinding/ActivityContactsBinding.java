/*
 * Connects the activity_contacts layout to typed fields for its RecyclerView, search toolbar and
 * root CoordinatorLayout. Both inflate overloads build the view tree and pass it to bind, which
 * looks up the two required children in turn and throws a NullPointerException naming the first ID
 * not found.
 */
package ru.x5.mrm.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.contacts.R;
import ru.x5.mrm.core.view.SearchToolbarView;

public final class ActivityContactsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView contactsRv;

  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final SearchToolbarView toolbar;

  private ActivityContactsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView contactsRv, @NonNull CoordinatorLayout mainContainer,
      @NonNull SearchToolbarView toolbar) {
    this.rootView = rootView;
    this.contactsRv = contactsRv;
    this.mainContainer = mainContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsBinding bind(@NonNull View rootView) {
    
    int id;
    // Each lookup assigns id before searching, so breaking out of this block lets the error path
    // report the child that was absent.
    missingId: {
      RecyclerView contactsRv = ViewBindings.findChildViewById(rootView, id = R.id.contactsRv);
      if (contactsRv == null) {
        break missingId;
      }

      // The root is itself the mainContainer, so it needs no lookup; the cast fails if the layout
      // root is not a CoordinatorLayout.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      SearchToolbarView toolbar = ViewBindings.findChildViewById(rootView, id = R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The same root object fills both the rootView and mainContainer slots.
      return new ActivityContactsBinding((CoordinatorLayout) rootView, contactsRv, mainContainer,
          toolbar);
    }
    // getResourceName turns the numeric ID back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
