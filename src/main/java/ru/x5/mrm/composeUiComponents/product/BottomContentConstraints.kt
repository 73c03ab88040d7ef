/*
 * Lays out a bottom content slot below a horizontal barrier and above the parent bottom. The slot
 * spans from the photo's end, or from the start padding when the photo is hidden, to the parent
 * end. It disappears when no bottom content is given.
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
import kotlin.Unit

private class BottomContentConstraints(
    private val pluLabelBarrier: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val photo: ConstrainedLayoutReference,
    private val photoAndNameOffset: Dp,
    private val startPadding: Dp,
    private val endPadding: Dp,
    private val bottomPadding: Dp,
    private val bottomContent: @Composable (BoxScope.() -> Unit)?
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // No margin on the top link: the gap above the slot comes only from where the barrier
            // sits. With both top and bottom linked and default bias, a wrap-height slot is
            // centered between the barrier and parent.bottom minus bottomPadding.
            top.linkTo(pluLabelBarrier)
            // When photo is Gone, goneMargin replaces photoAndNameOffset, so the slot starts
            // startPadding in from the edge instead of beside the photo.
            start.linkTo(
                photo.end,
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
            visibility = if (bottomContent != null) Visibility.Visible else Visibility.Gone
            // fillToConstraints makes the width equal to the span between the start and end
            // anchors rather than the content's own width.
            width = Dimension.fillToConstraints
        }
    }
}
