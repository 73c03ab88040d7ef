package ru.x5.una.features.products.common.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

/**
 * Констрейнты верхнего бокса: верх у родителя с [topPadding], старт у конца фото с [photoAndNameOffset],
 * конец у старта бокса действий с отступом 4dp (или [endPadding]), заполнение констрейнтов,
 * видимость управляется наличием [topPlaceholder].
 */
internal class ProductCardTopPlaceholderConstraints(
    private val topPadding: Dp,
    private val photo: ConstrainedLayoutReference,
    private val photoAndNameOffset: Dp,
    private val actionBox: ConstrainedLayoutReference,
    private val endPadding: Dp,
    private val topPlaceholder: (@Composable (BoxScope.() -> Unit))?,
) : (ConstrainScope.() -> Unit) {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Only the top is linked, so the height wraps the content.
            top.linkTo(parent.top, margin = topPadding)
            start.linkTo(photo.end, margin = photoAndNameOffset)
            // When the action box is Gone, endPadding replaces the 4dp gap.
            end.linkTo(actionBox.start, margin = 4.dp, goneMargin = endPadding)
            // When it is Gone, the box under it uses its topPadding goneMargin instead of the 4dp
            // gap.
            visibility = if (topPlaceholder != null) Visibility.Visible else Visibility.Gone
            // The width stretches between the photo and the action box.
            width = Dimension.fillToConstraints
        }
    }
}
