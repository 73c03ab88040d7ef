/*
 * Keeps one loader view, created on the first bind, and moves it between parents: a bound view
 * group, where it is stretched to fill it, or the activity content view. showLoading only changes
 * its visibility and does nothing before any bind.
 */
package ru.x5.mrm.core.delegates

import android.app.Activity
import android.view.ViewGroup
import androidx.core.view.isVisible
import ru.x5.mrm.core.view.MRMLoaderView

class ScreenLoadingDelegate : LoadingDelegate {

    private var loader: MRMLoaderView? = null

    override fun bindLoaderViewGroup(parent: ViewGroup?) {
        if (parent == null) return
        if (loader == null) {
            loader = MRMLoaderView(parent.context)
        }
        (loader?.parent as? ViewGroup)?.removeView(loader)
        parent.addView(loader)
        loader?.layoutParams?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun bindLoaderActivity(activity: Activity) {
        if (loader == null) {
            loader = MRMLoaderView(activity)
        }
        val container: ViewGroup = activity.findViewById(android.R.id.content)
        (loader?.parent as? ViewGroup)?.removeView(loader)
        container.addView(loader)
    }

    override fun showLoading(isShow: Boolean) {
        loader?.isVisible = isShow
    }
}
