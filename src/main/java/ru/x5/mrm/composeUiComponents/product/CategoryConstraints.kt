/*
 * Constrains an element to sit beneath the category reference and horizontally between the photo
 * and the label box, filling that width. Every link carries a gone margin, so spacing stays
 * defined when the photo, label box or category is hidden.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class CategoryConstraints(
    private val photo: ConstrainedLayoutReference,
    private val photoAndNameOffset: Dp,
    private val startPadding: Dp,
    private val labelBox: ConstrainedLayoutReference,
    private val endPadding: Dp,
    private val category: ConstrainedLayoutReference,
    private val bottomPadding: Dp
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(
                photo.end,
                margin = photoAndNameOffset,
                goneMargin = startPadding
            )
            // With labelBox visible the end edge stops 4.dp before it; with labelBox Gone the 4.dp
            // is replaced by endPadding.
            end.linkTo(
                labelBox.start,
                margin = 4.dp,
                goneMargin = endPadding
            )
            // Bias 0 pins the element to the top of the span that runs from category.bottom + 4.dp
            // to parent.bottom - bottomPadding. The bottom link only defines that span; it does
            // not stretch the element.
            linkTo(
                top = category.bottom,
                bottom = parent.bottom,
                topMargin = 4.dp,
                bottomMargin = bottomPadding,
                topGoneMargin = 4.dp,
                bias = 0f
            )
            width = Dimension.fillToConstraints
        }
    }
}
