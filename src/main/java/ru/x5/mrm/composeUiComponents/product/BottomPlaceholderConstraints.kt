/*
 * Constraint block for the bottom slot. The slot sits below a barrier under the photo and label
 * row, spans from the photo's end to the parent's end, and is held to the parent's bottom. When no
 * bottom content is given, the slot is Gone.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

private class BottomPlaceholderConstraints(
    private val photoPluLabelBarrier: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val photo: ConstrainedLayoutReference,
    private val photoAndNameOffset: Dp,
    private val startPadding: Dp,
    private val endPadding: Dp,
    private val bottomPadding: Dp,
    private val bottomPlaceholder: @Composable (BoxScope.() -> Unit)?
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(
                photoPluLabelBarrier
            )
            // If the photo is Gone, goneMargin applies instead, so the slot starts startPadding
            // from where the photo collapses rather than photoAndNameOffset.
            start.linkTo(
                anchor = photo.end,
                margin = photoAndNameOffset,
                goneMargin = startPadding
            )
            end.linkTo(
                parent.end,
                margin = endPadding
            )
            bottom.linkTo(
                parent.bottom,
                margin = bottomPadding
            )
            visibility = if (bottomPlaceholder != null) {
                Visibility.Visible
            } else {
                Visibility.Gone
            }
            // fillToConstraints makes the width the space between the start and end anchors minus
            // their margins.
            width = Dimension.fillToConstraints
        }
    }
}
