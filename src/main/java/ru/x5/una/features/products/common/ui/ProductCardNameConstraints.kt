/*
 * Constraint block placed 4.dp below the name reference. It spans from the photo's end to
 * actionBox's start, and width fills that span. Each horizontal link falls back to the card's own
 * padding when its target is Gone.
 */
package ru.x5.una.features.products.common.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ProductCardNameConstraints(
    private val name: ConstrainedLayoutReference,
    private val photo: ConstrainedLayoutReference,
    private val photoAndNameOffset: Dp,
    private val startPadding: Dp,
    private val actionBox: ConstrainedLayoutReference,
    private val endPadding: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // Only the top is linked vertically, so the height wraps the content and the box
            // follows name's bottom edge.
            top.linkTo(anchor = name.bottom, margin = 4.dp)
            start.linkTo(
                anchor = photo.end,
                margin = photoAndNameOffset,
                goneMargin = startPadding,
            )
            // If actionBox is Gone, endPadding replaces the 4.dp gap. The fill width below needs
            // both horizontal links to have a span to fill.
            end.linkTo(anchor = actionBox.start, margin = 4.dp, goneMargin = endPadding)
            width = Dimension.fillToConstraints
        }
    }
}
