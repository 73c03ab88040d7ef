/*
 * Builds the constraints for the action box as a reusable function object passed to constrainAs.
 * It pins the box to the parent's top-end corner, inset by the two paddings, and hides the box
 * when no placeholder content is given.
 */
package ru.x5.una.features.products.common.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

/**
 * Констрейнты бокса действий: фиксированная позиция вверху справа,
 * видимость управляется наличием [actionPlaceholder].
 */
internal class ProductCardActionPlaceholderConstraints(
    private val actionTopPadding: Dp,
    private val actionEndPadding: Dp,
    private val actionPlaceholder: (@Composable (BoxScope.() -> Unit))?,
) : (ConstrainScope.() -> Unit) {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top, margin = actionTopPadding)
            end.linkTo(parent.end, margin = actionEndPadding)
            // Gone, unlike Invisible, takes no space, and any constraint linked to a gone widget
            // uses its goneMargin instead of its margin.
            visibility = if (actionPlaceholder != null) Visibility.Visible else Visibility.Gone
        }
    }
}
