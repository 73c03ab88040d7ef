package ru.x5.una.features.products.common.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Констрейнты бокса под верхним боксом: верх снизу от [topBox] с отступом 4dp (или [topPadding]),
 * старт у конца фото с [photoAndNameOffset] (или [startPadding]),
 * конец у старта бокса действий с отступом 4dp (или [endPadding]), заполнение констрейнтов.
 */
internal class ProductCardTopBoxConstraints(
    private val topBox: ConstrainedLayoutReference,
    private val topPadding: Dp,
    private val photo: ConstrainedLayoutReference,
    private val photoAndNameOffset: Dp,
    private val startPadding: Dp,
    private val actionBox: ConstrainedLayoutReference,
    private val endPadding: Dp,
) : (ConstrainScope.() -> Unit) {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // If topBox is Gone, topPadding replaces the 4dp gap. This box then takes the top
            // offset that topBox would have had.
            top.linkTo(topBox.bottom, margin = 4.dp, goneMargin = topPadding)
            // When the photo is Gone, startPadding replaces the offset.
            start.linkTo(photo.end, margin = photoAndNameOffset, goneMargin = startPadding)
            end.linkTo(actionBox.start, margin = 4.dp, goneMargin = endPadding)
            // The width stretches between the photo and the action box.
            width = Dimension.fillToConstraints
        }
    }
}
