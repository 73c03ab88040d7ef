/*
 * Constraint block for ConstraintLayout that sets the action slot's bounds. Its top is pinned to
 * the parent, and it sits between the photo's end and the action box's start. The width stretches
 * to fill that gap.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ActionConstraint(
    private val photo: ConstrainedLayoutReference,
    private val offsetSide: Dp,
    private val actionBox: ConstrainedLayoutReference,
    private val action: (@Composable BoxScope.() -> Unit)?
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            start.linkTo(photo.end, margin = offsetSide)
            // A gap is kept only when an action composable exists. With offsetSide = 16.dp and a
            // null action, the end sits flush against actionBox.start with 0.dp.
            end.linkTo(actionBox.start, margin = if (action != null) offsetSide else 0.dp)
            width = Dimension.fillToConstraints
        }
    }
}
