/*
 * Constraint block for the action slot. It pins the slot to the parent's top-end corner, offset by
 * the given top and end padding, and hides it when no action content is supplied.
 */
package ru.x5.una.features.products.common.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

private class ProductCardActionConstraints(
    private val actionTopPadding: Dp,
    private val actionEndPadding: Dp,
    private val actionContent: (@Composable BoxScope.() -> Unit)?,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top, margin = actionTopPadding)
            end.linkTo(parent.end, margin = actionEndPadding)
            // Gone, not Invisible, collapses the slot so it takes no space, and any sibling linked
            // to it uses its goneMargin instead.
            visibility = if (actionContent != null) Visibility.Visible else Visibility.Gone
        }
    }
}
