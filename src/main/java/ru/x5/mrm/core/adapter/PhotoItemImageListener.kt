/*
 * Once an image request succeeds, sets the width of the enclosing card from the loaded drawable's
 * orientation; start, cancel and error events leave the layout untouched.
 */
package ru.x5.mrm.core.adapter

import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.target.ImageViewTarget
import com.google.android.material.card.MaterialCardView

class PhotoItemImageListener(
    private val imageLandscapeWidth: Int,
    private val imageWidth: Int
) : ImageRequest.Listener {

    override fun onStart(request: ImageRequest) {
        // do nothing
    }

    override fun onCancel(request: ImageRequest) {
        // do nothing
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        // do nothing
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        // Requires an ImageViewTarget whose view sits directly inside a MaterialCardView,
        // otherwise a cast throws.
        val target = request.target as ImageViewTarget
        target.drawable?.let {
            // Only strictly wider counts as landscape: 800x600 gets imageLandscapeWidth, 500x500
            // gets imageWidth.
            val ivWidth = it.intrinsicWidth
            val ivHeight = it.intrinsicHeight
            (target.view.parent as MaterialCardView).layoutParams.width =
                if (ivWidth > ivHeight) imageLandscapeWidth else imageWidth
        }
    }

}
