/*
 * When an image loads successfully, sets the width of the image view's parent card to one of two
 * widths based on the image's orientation. Start, cancel and error events do nothing, so a failed
 * load leaves the card width unchanged.
 */
package ru.x5.mrm.core.adapter

import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.target.ImageViewTarget
import com.google.android.material.card.MaterialCardView

/**
 * Слушатель событий загрузки фотографий для последующего определения соотношения сторон получаемого изображения.
 */
internal class PhotoDeleteItemImageListener(
    private val imageLandscapeWidth: Int,
    private val imageWidth: Int
) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) {}
    override fun onCancel(request: ImageRequest) {}
    override fun onError(request: ImageRequest, result: ErrorResult) {}
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        // The cast throws if the request target is not an ImageViewTarget. When the drawable is
        // null, resizing is skipped.
        val target = request.target as ImageViewTarget
        target.drawable?.apply {
            val width = intrinsicWidth
            val height = intrinsicHeight

            // The ImageView's direct parent must be a MaterialCardView, or this cast throws.
            val materialCardView = target.view.parent as MaterialCardView
            // A 800x600 image takes imageLandscapeWidth. Square or portrait images, such as
            // 600x600, take imageWidth.
            materialCardView.layoutParams.width = if (width > height) {
                imageLandscapeWidth
            } else {
                imageWidth
            }
        }
    }
}
