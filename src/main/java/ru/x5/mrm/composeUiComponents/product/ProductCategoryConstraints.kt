/*
 * Constraint block for the category line under the name. It sits 4.dp below the name and spans
 * from the photo's end to 4.dp before the actionBox. It is Gone when visibleProductCategory is
 * false. Its horizontal anchoring matches NameConstraints, so given the same references the two
 * texts line up in one column.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

private class ProductCategoryConstraints(
    private val name: ConstrainedLayoutReference,
    private val photo: ConstrainedLayoutReference,
    private val photoAndNameOffset: Dp,
    private val startPadding: Dp,
    private val actionBox: ConstrainedLayoutReference,
    private val endPadding: Dp,
    private val visibleProductCategory: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(
                name.bottom,
                margin = 4.dp
            )
            // Named arguments let goneMargin come before margin here. The meaning matches the
            // other blocks: photoAndNameOffset normally, and startPadding when the photo is Gone.
            start.linkTo(
                anchor = photo.end,
                goneMargin = startPadding,
                margin = photoAndNameOffset
            )
            end.linkTo(
                anchor = actionBox.start,
                margin = 4.dp,
                goneMargin = endPadding
            )
            width = Dimension.fillToConstraints
            visibility = if (visibleProductCategory) {
                Visibility.Visible
            } else {
                Visibility.Gone
            }
        }
    }
}
