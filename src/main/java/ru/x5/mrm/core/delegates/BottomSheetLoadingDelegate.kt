package ru.x5.mrm.core.delegates

import android.app.Activity
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.x5.mrm.core.view.MRMLoaderView

class BottomSheetLoadingDelegate : LoadingDelegate {

    private var loader: MRMLoaderView? = null
    private var parent: ViewGroup? = null

    /**
     * A null parent is ignored and the previously bound parent stays in use.
     */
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
        container.addView(loader)
    }

    override fun showLoading(isShow: Boolean) {
        // Without a bound parent, showLoading does nothing.
        parent?.let { container ->
            if (isShow) {
                // Each show replaces the loader, so repeated show calls never stack loaders.
                container.removeView(loader)
                loader = MRMLoaderView(container.context, true)
                container.addView(loader)
                // Sized in pixels to the container's current size, which is zero before layout.
                loader?.layoutParams = ConstraintLayout.LayoutParams(
                    container.width,
                    container.height,
                )
                loader?.isVisible = isShow
            } else {
                loader?.isVisible = isShow
                container.removeView(loader)
                loader = null
            }
        }
    }
}
