/*
 * Wraps the fragment_employee_list_section layout and exposes its tab strip and ViewPager2 as
 * typed fields. Both inflate overloads end in bind, which looks up both children and either builds
 * the binding or throws naming the first missing view, so an instance always holds both views.
 */
package ru.x5.mrm.supermarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.x5.mrm.supermarket.R;

public final class FragmentEmployeeListSectionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private FragmentEmployeeListSectionBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabsTl,
                                               @NonNull ViewPager2 tabsVp) {
        this.rootView = rootView;
        this.tabsTl = tabsTl;
        this.tabsVp = tabsVp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmployeeListSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmployeeListSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while a non-null parent still supplies
        // layout parameters; attachment happens below only on request.
        View root = inflater.inflate(R.layout.fragment_employee_list_section, parent, false);
        if (attachToParent) {
            // This branch needs a non-null parent, because addView on a null parent would throw
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmployeeListSectionBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last ID tried, so breaking out of this block lets the code after it
        // name the view that was not found.
        missingId:
        {
            id = R.id.tabsTl;
            TabLayout tabsTl = ViewBindings.findChildViewById(rootView, id);
            if (tabsTl == null) {
                break missingId;
            }

            id = R.id.tabsVp;
            ViewPager2 tabsVp = ViewBindings.findChildViewById(rootView, id);
            if (tabsVp == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type would
            // throw ClassCastException.
            return new FragmentEmployeeListSectionBinding((ConstraintLayout) rootView, tabsTl, tabsVp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final TabLayout tabsTl;

    public final ViewPager2 tabsVp;
}
