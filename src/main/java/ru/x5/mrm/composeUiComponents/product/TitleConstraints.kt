/*
 * Constrains a title element just below the name, horizontally between the photo and the action
 * box, filling that width. It uses the same start and end rules as the name, so the two share left
 * and right edges.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class TitleConstraints(
    private val name: ConstrainedLayoutReference,
    private val photo: ConstrainedLayoutReference,
    private val photoAndNameOffset: Dp,
    private val startPadding: Dp,
    private val actionBox: ConstrainedLayoutReference,
    private val endPadding: Dp
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // If name is Gone the gap drops from 4.dp to 0.dp, so the title moves up to where the
            // name's collapsed bottom edge sits.
            top.linkTo(
                name.bottom,
                margin = 4.dp,
                goneMargin = 0.dp
            )
            start.linkTo(
                photo.end,
                margin = photoAndNameOffset,
                goneMargin = startPadding
            )
            // With actionBox Gone, the 4.dp gap becomes endPadding, matching the name's end edge.
            end.linkTo(
                actionBox.start,
                margin = 4.dp,
                goneMargin = endPadding
            )
            width = Dimension.fillToConstraints
        }
    }
}
