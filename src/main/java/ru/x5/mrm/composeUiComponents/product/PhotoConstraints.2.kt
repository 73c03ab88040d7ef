/*
 * Places the photo at the parent start with a start padding and at the top with a top padding. A
 * flag decides whether the photo is shown or removed from the layout.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

private class PhotoConstraints(
    private val startPadding: Dp,
    private val topPadding: Dp,
    private val bottomPadding: Dp,
    private val isPhotoVisible: Boolean
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(
                parent.start,
                margin = startPadding
            )
            // Both vertical links with bias 0 keep the photo topPadding below the parent top. The
            // bottom link with bottomPadding only bounds the vertical span.
            linkTo(
                top = parent.top,
                bottom = parent.bottom,
                topMargin = topPadding,
                bottomMargin = bottomPadding,
                bias = 0f
            )
            // When hidden, the photo becomes Gone, and elements linked to photo.end switch to
            // their goneMargin, which is startPadding in the sibling constraints.
            visibility = if (isPhotoVisible) Visibility.Visible else Visibility.Gone
        }
    }
}
