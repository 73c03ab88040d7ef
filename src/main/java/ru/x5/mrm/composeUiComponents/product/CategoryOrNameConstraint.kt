/*
 * Constraint block for ConstraintLayout that places an element below either the category or the
 * name. It spans from the photo's end to the parent's end, and its width fills that span.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CategoryOrNameConstraint(
    private val productCategory: String?,
    private val category: ConstrainedLayoutReference,
    private val name: ConstrainedLayoutReference,
    private val offsetSmall: Dp,
    private val photo: ConstrainedLayoutReference,
    private val offsetSide: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // A non-null productCategory means the category row is there to stack under. Otherwise
            // the element attaches to the name's bottom with the same offsetSmall margin.
            top.linkTo(
                if (productCategory != null) category.bottom else name.bottom,
                margin = offsetSmall
            )
            start.linkTo(photo.end, margin = offsetSide)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    }
}
