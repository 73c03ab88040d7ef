/*
 * Constraint block for the label slot. Its end is pinned to the parent's end with endPadding and
 * its top to a barrier passed in by the caller. It has no start or bottom link, so it takes its
 * own content width.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Visibility

private class LabelPlaceholderConstraints(
    private val endPadding: Dp,
    private val photoPluBarrier: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val labelPlaceholder: @Composable (BoxScope.() -> Unit)?
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            end.linkTo(
                parent.end,
                margin = endPadding
            )
            top.linkTo(photoPluBarrier)

            // No content means Gone, so the slot takes no space in the layout.
            visibility = if (labelPlaceholder != null) {
                Visibility.Visible
            } else {
                Visibility.Gone
            }
        }
    }
}
