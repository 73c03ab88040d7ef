/*
 * Binds the settings activity's layout to typed view fields. inflate builds the layout and passes
 * it to bind. bind finds each required child by id and throws a NullPointerException naming the
 * resource of the first id it cannot find. The root itself is the main container, so mainContainer
 * and getRoot return the same view.
 */
package ru.x5.mrm.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.x5.mrm.core.view.ButtonFooter;
import ru.x5.mrm.settings.R;

public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ButtonFooter footerView;

    @NonNull
    public final CoordinatorLayout mainContainer;

    @NonNull
    public final RecyclerView settingsRv;

    @NonNull
    public final Toolbar toolbar;

    private ActivitySettingsBinding(@NonNull CoordinatorLayout rootView,
                                    @NonNull ButtonFooter footerView,
                                    @NonNull CoordinatorLayout mainContainer,
                                    @NonNull RecyclerView settingsRv,
                                    @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.footerView = footerView;
        this.mainContainer = mainContainer;
        this.settingsRv = settingsRv;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                  ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching it, then added by hand. When attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before the search. A break jumps to the throw with id still
        // holding the id that was not found.
        missingId:
        {
            id = R.id.footerView;
            ButtonFooter footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a CoordinatorLayout throws
            // ClassCastException instead of the missing-view error.
            CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

            id = R.id.settingsRv;
            RecyclerView settingsRv = ViewBindings.findChildViewById(rootView, id);
            if (settingsRv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivitySettingsBinding((CoordinatorLayout) rootView, footerView,
                    mainContainer, settingsRv, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
