/*
 * Gives typed access to the views of the employee delegation screen layout. Either inflate
 * overload loads that layout and passes its root to bind, which looks up each required child by id
 * and either builds a holder with all of them or throws naming the first id it could not find. The
 * root itself serves as mainContainer, so the layout's root must be a CoordinatorLayout. Callers
 * show getRoot and work with the public final fields.
 */
package ru.x5.mrm.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.view.ButtonFooter;
import ru.x5.mrm.core.view.SearchToolbarView;
import ru.x5.mrm.settings.R;

public final class ActivityEmployeesDelegationBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView employeeListRv;

    @NonNull
    public final ButtonFooter footerView;

    @NonNull
    public final TextView headerMessage;

    /**
     * Never a separate child: bind fills it with the root view itself, so it is the same object
     * that getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout mainContainer;

    @NonNull
    public final SearchToolbarView toolbar;

    /**
     * Private, so the only way to get an instance is through bind, which passes no null argument.
     */
    private ActivityEmployeesDelegationBinding(@NonNull CoordinatorLayout rootView,
                                               @NonNull RecyclerView employeeListRv,
                                               @NonNull ButtonFooter footerView,
                                               @NonNull TextView headerMessage,
                                               @NonNull CoordinatorLayout mainContainer,
                                               @NonNull SearchToolbarView toolbar) {
        this.rootView = rootView;
        this.employeeListRv = employeeListRv;
        this.footerView = footerView;
        this.headerMessage = headerMessage;
        this.mainContainer = mainContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmployeesDelegationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmployeesDelegationBinding inflate(@NonNull LayoutInflater inflater,
                                                             ViewGroup parent, boolean attachToParent) {
        // The third argument is always false so that inflation never attaches; attaching is done
        // only by the explicit addView below, and a true flag with a null parent makes that call
        // throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_employees_delegation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEmployeesDelegationBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // Reaching the return inside this block means every lookup succeeded; any failed lookup
        // jumps past it to the error code with id still holding the view being sought.
        missingId:
        {
            id = R.id.employeeListRv;
            RecyclerView employeeListRv = ViewBindings.findChildViewById(rootView, id);
            if (employeeListRv == null) {
                break missingId;
            }

            id = R.id.footerView;
            ButtonFooter footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.headerMessage;
            TextView headerMessage = ViewBindings.findChildViewById(rootView, id);
            if (headerMessage == null) {
                break missingId;
            }

            // No lookup and no id update here, so a root of the wrong type fails with
            // ClassCastException rather than the missing-view message.
            CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

            id = R.id.toolbar;
            SearchToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as mainContainer.
            return new ActivityEmployeesDelegationBinding((CoordinatorLayout) rootView, employeeListRv,
                    footerView, headerMessage, mainContainer, toolbar);
        }
        // Turns the numeric id back into its resource name so the message names the view rather
        // than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported, even if later ones are absent
        // too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
