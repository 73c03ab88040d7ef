/*
 * Constraint block for the name text. Its top sits at the parent top plus topPadding, and it runs
 * horizontally from the photo's end to the actionBox's start. Its width fills that span, so the
 * name cannot run under the action box.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class NameConstraints(
    private val topPadding: Dp,
    private val photo: ConstrainedLayoutReference,
    private val photoAndNameOffset: Dp,
    private val startPadding: Dp,
    private val actionBox: ConstrainedLayoutReference,
    private val endPadding: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(
                parent.top,
                margin = topPadding
            )
            start.linkTo(
                anchor = photo.end,
                margin = photoAndNameOffset,
                goneMargin = startPadding
            )
            // When actionBox is Gone, the 4.dp gap is replaced by endPadding from the collapsed
            // anchor.
            end.linkTo(
                anchor = actionBox.start,
                margin = 4.dp,
                goneMargin = endPadding
            )
            width = Dimension.fillToConstraints
        }
    }
}
