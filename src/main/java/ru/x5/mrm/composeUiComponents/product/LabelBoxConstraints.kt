/*
 * Constraint block for a label area placed beside the photo, below the category and to the left of
 * the labelBox reference. Its width fills that horizontal span, and vertically it hangs from the
 * category's bottom.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class LabelBoxConstraints(
    private val photo: ConstrainedLayoutReference,
    private val photoAndNameOffset: Dp,
    private val startPadding: Dp,
    private val labelBox: ConstrainedLayoutReference,
    private val endPadding: Dp,
    private val category: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(
                anchor = photo.end,
                margin = photoAndNameOffset,
                goneMargin = startPadding
            )
            end.linkTo(
                anchor = labelBox.start,
                margin = 4.dp,
                goneMargin = endPadding
            )
            // bias 0f pushes the element to the top of its vertical range, so it stays 4.dp below
            // category and the 16.dp bottom margin only bounds it. If category is Gone,
            // topGoneMargin keeps the same 4.dp gap.
            linkTo(
                top = category.bottom,
                bottom = parent.bottom,
                topMargin = 4.dp,
                bottomMargin = 16.dp,
                bias = 0f,
                topGoneMargin = 4.dp
            )
            width = Dimension.fillToConstraints
        }
    }
}
