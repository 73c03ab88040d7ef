/*
 * Shows a full-size loader in a remembered container, building a fresh loader view on each show
 * and detaching and dropping it on hide. bindLoaderViewGroup only remembers a non-null container,
 * while bindLoaderActivity also attaches a loader to the activity content view and makes that view
 * the container. showLoading does nothing until a bind has set a container.
 */
package ru.x5.mrm.core.delegates

import android.app.Activity
import android.view.ViewGroup
import androidx.core.view.isVisible
import ru.x5.mrm.core.view.MRMLoaderView

class BottomSheetLoadingDelegate : LoadingDelegate {

    private var loader: MRMLoaderView? = null
    private var parent: ViewGroup? = null

    override fun bindLoaderViewGroup(parent: ViewGroup?) {
        if (parent == null) {
            return
        }
        this.parent = parent
    }

    override fun bindLoaderActivity(activity: Activity) {
        if (loader == null) {
            loader = MRMLoaderView(activity)
        }
        val container: ViewGroup = activity.findViewById(android.R.id.content)
        (loader?.parent as? ViewGroup)?.removeView(loader)
        container.addView(loader)
        this.parent = container
    }

    override fun showLoading(isShow: Boolean) {
        parent?.let { container ->
            if (isShow) {
                (loader?.parent as? ViewGroup)?.removeView(loader)
                // Any earlier loader was detached just above, so the new one, built with the extra
                // flag true, is the only one added.
                loader = MRMLoaderView(container.context, true)
                container.addView(loader)
                // addView has already assigned the container's own layout params, so they are
                // changed in place to match the container.
                loader?.layoutParams?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                loader?.isVisible = isShow
            } else {
                loader?.isVisible = isShow
                (loader?.parent as? ViewGroup)?.removeView(loader)
                // Clearing the reference means the next show builds a new view.
                loader = null
            }
        }
    }
}
