/*
 * Constraint block for the photo. It is pinned to the parent's start, placed vertically between
 * the parent's top and bottom with paddings, and made Gone when visiblePhoto is false.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

private class PhotoConstraints(
    private val startPadding: Dp,
    private val topPadding: Dp,
    private val bottomPadding: Dp,
    private val visiblePhoto: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(
                parent.start,
                margin = startPadding
            )
            // bias 0f keeps the photo topPadding below the parent's top instead of centring it
            // between the two edges.
            linkTo(
                top = parent.top,
                bottom = parent.bottom,
                topMargin = topPadding,
                bottomMargin = bottomPadding,
                bias = 0f
            )
            visibility = if (visiblePhoto) Visibility.Visible else Visibility.Gone
        }
    }
}
