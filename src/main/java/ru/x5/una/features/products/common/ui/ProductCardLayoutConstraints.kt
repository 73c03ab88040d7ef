/*
 * Places a product card element below a top box, after a photo and before an action box inside a
 * ConstraintLayout, with a fixed padding used whenever a neighbour is gone.
 */
package ru.x5.una.features.products.common.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ProductCardLayoutConstraints(
    private val topBox: ConstrainedLayoutReference,
    private val topPadding: Dp,
    private val photo: ConstrainedLayoutReference,
    private val photoAndNameOffset: Dp,
    private val startPadding: Dp,
    private val actionBox: ConstrainedLayoutReference,
    private val endPadding: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            // When topBox is gone, topPadding replaces the 4.dp gap.
            top.linkTo(anchor = topBox.bottom, margin = 4.dp, goneMargin = topPadding)
            start.linkTo(
                anchor = photo.end,
                margin = photoAndNameOffset,
                goneMargin = startPadding
            )
            end.linkTo(anchor = actionBox.start, margin = 4.dp, goneMargin = endPadding)
            // Width stretches to fill the space between the photo and the action box.
            width = Dimension.fillToConstraints
        }
    }
}
