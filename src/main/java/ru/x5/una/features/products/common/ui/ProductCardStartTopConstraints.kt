/*
 * Constraint block with the same rules as ProductCardPhotoConstraints. It is placed startPadding
 * from the start, top-aligned between topPadding and bottomPadding, and Gone when isPhotoVisible
 * is false.
 */
package ru.x5.una.features.products.common.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

private class ProductCardStartTopConstraints(
    private val startPadding: Dp,
    private val topPadding: Dp,
    private val bottomPadding: Dp,
    private val isPhotoVisible: Boolean,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start, margin = startPadding)
            linkTo(
                top = parent.top,
                bottom = parent.bottom,
                topMargin = topPadding,
                bottomMargin = bottomPadding,
                bias = 0f,
            )
            // Gone removes the box from layout, so siblings linked to it switch to their
            // goneMargin values.
            visibility = if (isPhotoVisible) Visibility.Visible else Visibility.Gone
        }
    }
}
