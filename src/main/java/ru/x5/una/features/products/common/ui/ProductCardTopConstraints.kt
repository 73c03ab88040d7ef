/*
 * Constraint block for the top slot. It sits topPadding below the parent's top and spans from
 * photoAndNameOffset past the photo's end to 4.dp before actionBox. Width fills that span, and the
 * slot is Gone when topContent is null.
 */
package ru.x5.una.features.products.common.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

private class ProductCardTopConstraints(
    private val topPadding: Dp,
    private val photo: ConstrainedLayoutReference,
    private val photoAndNameOffset: Dp,
    private val actionBox: ConstrainedLayoutReference,
    private val endPadding: Dp,
    private val topContent: (@Composable BoxScope.() -> Unit)?,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(anchor = parent.top, margin = topPadding)
            // Unlike the name, category and bottom blocks, this start link has no goneMargin. With
            // the photo Gone, photoAndNameOffset is measured from the photo's collapsed position.
            start.linkTo(anchor = photo.end, margin = photoAndNameOffset)
            // If actionBox is Gone, endPadding replaces the 4.dp gap.
            end.linkTo(anchor = actionBox.start, margin = 4.dp, goneMargin = endPadding)
            visibility = when (topContent) {
                null -> Visibility.Gone
                else -> Visibility.Visible
            }
            width = Dimension.fillToConstraints
        }
    }
}
