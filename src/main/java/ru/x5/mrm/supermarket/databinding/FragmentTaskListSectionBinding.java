/*
 * Binds the fragment_task_list_section layout, holding its TabLayout and ViewPager2 for the caller
 * to wire together. Both inflate overloads route into bind, which looks the two views up in order
 * and throws a NullPointerException naming the first missing one, so every instance carries both.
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

public final class FragmentTaskListSectionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private FragmentTaskListSectionBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabsTl,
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
    public static FragmentTaskListSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with default layout parameters, since no parent is given.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaskListSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // false stops the inflater from attaching; a supplied parent is used only to build layout
        // parameters.
        View root = inflater.inflate(R.layout.fragment_task_list_section, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaskListSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tabsTl;
            // The lookup searches the root's descendants; a null result breaks out with id still
            // set to R.id.tabsTl for the message.
            TabLayout tabsTl = ViewBindings.findChildViewById(rootView, id);
            if (tabsTl == null) {
                break missingId;
            }

            id = R.id.tabsVp;
            ViewPager2 tabsVp = ViewBindings.findChildViewById(rootView, id);
            if (tabsVp == null) {
                break missingId;
            }

            return new FragmentTaskListSectionBinding((ConstraintLayout) rootView, tabsTl, tabsVp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException rather than as a null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final TabLayout tabsTl;

    @NonNull
    public final ViewPager2 tabsVp;
}
