package ru.x5.una.features.products.common.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Констрейнты бокса под категорией: старт у конца фото с [photoAndNameOffset]
 * (или [startPadding], если фото скрыто), конец у старта бокса лейблов с отступом 4dp
 * (или [endPadding]), вертикаль — между низом [category] и низом родителя, заполнение констрейнтов.
 */
internal class ProductCardCategoryConstraints(
    private val photo: ConstrainedLayoutReference,
    private val photoAndNameOffset: Dp,
    private val startPadding: Dp,
    private val labelBox: ConstrainedLayoutReference,
    private val endPadding: Dp,
    private val category: ConstrainedLayoutReference,
) : (ConstrainScope.() -> Unit) {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // When the photo is Gone, startPadding replaces photoAndNameOffset.
            start.linkTo(photo.end, margin = photoAndNameOffset, goneMargin = startPadding)
            // When the label box is Gone, endPadding replaces the 4dp gap.
            end.linkTo(labelBox.start, margin = 4.dp, goneMargin = endPadding)
            // topGoneMargin keeps the same 4dp gap when category is Gone. A bias of 0 keeps the
            // box right under it, not centred above the 16dp bottom margin.
            linkTo(
                category.bottom,
                parent.bottom,
                topMargin = 4.dp,
                bottomMargin = 16.dp,
                topGoneMargin = 4.dp,
                bias = 0f,
            )
            // The width stretches between the photo and the label box.
            width = Dimension.fillToConstraints
        }
    }
}
