/*
 * Constraint block placed under the category reference. Horizontally it spans from the photo's end
 * to labelBox's start. Vertically it is top-aligned between category's bottom and the parent's
 * bottom, with width filling the horizontal span.
 */
package ru.x5.una.features.products.common.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ProductCardCategoryConstraints(
    private val photo: ConstrainedLayoutReference,
    private val photoAndNameOffset: Dp,
    private val startPadding: Dp,
    private val labelBox: ConstrainedLayoutReference,
    private val endPadding: Dp,
    private val category: ConstrainedLayoutReference,
    private val bottomPadding: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(
                anchor = photo.end,
                margin = photoAndNameOffset,
                goneMargin = startPadding,
            )
            // If labelBox is Gone, endPadding replaces the 4.dp gap, so the box reaches the card's
            // end inset.
            end.linkTo(anchor = labelBox.start, margin = 4.dp, goneMargin = endPadding)
            // With bias 0f the box stays on its top link and any spare height falls below it.
            // topGoneMargin keeps the same 4.dp gap when category is Gone.
            linkTo(
                top = category.bottom,
                bottom = parent.bottom,
                topMargin = 4.dp,
                bottomMargin = bottomPadding,
                topGoneMargin = 4.dp,
                bias = 0f,
            )
            width = Dimension.fillToConstraints
        }
    }
}
