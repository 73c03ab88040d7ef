/*
 * Constrains a name element to the parent top, between the photo and the action box, with its
 * width filling that span. Gone margins let the span widen to the paddings when the photo or
 * action box is hidden.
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
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(
                parent.top,
                margin = topPadding
            )
            start.linkTo(
                photo.end,
                margin = photoAndNameOffset,
                goneMargin = startPadding
            )
            // With actionBox visible the name ends 4.dp before it; with actionBox Gone that 4.dp
            // becomes endPadding from the collapsed box.
            end.linkTo(
                actionBox.start,
                margin = 4.dp,
                goneMargin = endPadding
            )
            // Without fillToConstraints, a long name would keep its own width and could extend
            // past the action box.
            width = Dimension.fillToConstraints
        }
    }
}
