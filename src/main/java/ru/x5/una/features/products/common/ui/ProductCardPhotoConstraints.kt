/*
 * Constraint block for the photo. It sits startPadding from the parent's start, is held at the top
 * of the space bounded by topPadding and bottomPadding, and is Gone when isPhotoVisible is false.
 */
package ru.x5.una.features.products.common.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

private class ProductCardPhotoConstraints(
    private val startPadding: Dp,
    private val topPadding: Dp,
    private val bottomPadding: Dp,
    private val isPhotoVisible: Boolean,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start, margin = startPadding)
            // Linking both edges with bias 0f keeps the photo at topPadding from the top, while
            // bottomPadding still bounds the space below it.
            linkTo(
                top = parent.top,
                bottom = parent.bottom,
                topMargin = topPadding,
                bottomMargin = bottomPadding,
                bias = 0f,
            )
            visibility = if (isPhotoVisible) Visibility.Visible else Visibility.Gone
        }
    }
}
