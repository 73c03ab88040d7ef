/*
 * Constraint block for ConstraintLayout that places an element directly under pluRow. It matches
 * pluRow's horizontal edges and is hidden when there is no info content.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

internal class PluRowConstraint(
    private val pluRow: ConstrainedLayoutReference,
    private val offsetSide: Dp,
    private val infoContent: (@Composable BoxScope.() -> Unit)?
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(
                anchor = pluRow.bottom,
                margin = offsetSide,
                goneMargin = 0.dp
            )
            start.linkTo(pluRow.start)
            end.linkTo(pluRow.end)
            width = Dimension.fillToConstraints
            // With Visibility.Gone the element takes no space, so references linked to it collapse
            // onto its anchors.
            visibility = if (infoContent == null) Visibility.Gone else Visibility.Visible
        }
    }
}
