/*
 * Constraint block for ConstraintLayout that places an element under the name reference. It spans
 * from the photo's end to the parent's end.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class NameConstraint(
    private val name: ConstrainedLayoutReference,
    private val offsetSmall: Dp,
    private val photo: ConstrainedLayoutReference,
    private val offsetSide: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(name.bottom, margin = offsetSmall)
            start.linkTo(photo.end, margin = offsetSide)
            end.linkTo(parent.end)
            // The width stretches between the start and end links.
            width = Dimension.fillToConstraints
        }
    }
}
