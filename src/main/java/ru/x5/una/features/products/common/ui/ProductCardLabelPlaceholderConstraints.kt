/*
 * Builds the constraints for the label box as a function object. The box sits against the parent's
 * end, inset by endPadding, just below a horizontal barrier. It is hidden when no placeholder
 * content is given.
 */
package ru.x5.una.features.products.common.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Visibility

/**
 * Констрейнты бокса лейблов: конец у родителя с [endPadding] отступом,
 * верх у барьера после фото/PLU, видимость задаётся наличием [labelPlaceholder].
 */
internal class ProductCardLabelPlaceholderConstraints(
    private val endPadding: Dp,
    private val photoPluBarrier: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val labelPlaceholder: (@Composable (BoxScope.() -> Unit))?,
) : (ConstrainScope.() -> Unit) {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            end.linkTo(parent.end, margin = endPadding)
            // With only an end link and a top link, the box keeps its own measured size and hangs
            // from the barrier, so it moves down whenever the barrier does.
            top.linkTo(photoPluBarrier)
            visibility = if (labelPlaceholder != null) Visibility.Visible else Visibility.Gone
        }
    }
}
