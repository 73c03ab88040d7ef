/*
 * Click callback that forwards to onPhotoClick and does nothing when it is null.
 */
package ru.x5.una.features.products.common.ui

private class ProductCardPhotoClick(
    private val onPhotoClick: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        onPhotoClick?.invoke()
    }
}
