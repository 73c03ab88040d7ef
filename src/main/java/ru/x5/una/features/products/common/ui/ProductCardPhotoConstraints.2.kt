package ru.x5.una.features.products.common.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

/**
 * Констрейнты фото товара: прикреплено к старту с [startPadding] инсетом,
 * вертикаль между верхом и низом контейнера, видимость управляется флагом.
 */
internal class ProductCardPhotoConstraints(
    private val startPadding: Dp,
    private val topPadding: Dp,
    private val bottomPadding: Dp,
    private val visiblePhoto: Boolean,
) : (ConstrainScope.() -> Unit) {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start, margin = startPadding)
            // A bias of 0 keeps the photo at topPadding when the container is taller than the
            // photo plus both margins.
            linkTo(parent.top, parent.bottom, topMargin = topPadding, bottomMargin = bottomPadding, bias = 0f)
            // Gone, not Invisible, so boxes linked to photo.end switch to their goneMargin.
            visibility = if (visiblePhoto) Visibility.Visible else Visibility.Gone
        }
    }
}
