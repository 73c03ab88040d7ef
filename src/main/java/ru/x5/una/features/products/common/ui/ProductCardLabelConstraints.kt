/*
 * Constraint block for the label slot. It attaches to the parent's end with endPadding, sits
 * directly under photoPluBarrier, and is Gone when labelContent is null.
 */
package ru.x5.una.features.products.common.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Visibility

private class ProductCardLabelConstraints(
    private val endPadding: Dp,
    private val photoPluBarrier: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val labelContent: (@Composable BoxScope.() -> Unit)?,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            end.linkTo(parent.end, margin = endPadding)
            // With no margin, the label's top lies exactly on the barrier and shifts whenever the
            // barrier shifts.
            top.linkTo(anchor = photoPluBarrier)
            visibility = if (labelContent != null) Visibility.Visible else Visibility.Gone
        }
    }
}
