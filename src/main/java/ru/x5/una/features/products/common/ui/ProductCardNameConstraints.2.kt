package ru.x5.una.features.products.common.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

/**
 * Констрейнты бокса под названием товара: верх снизу от [name] с отступом 4dp,
 * старт у конца фото с [photoAndNameOffset] (или [startPadding]),
 * конец у старта бокса действий с отступом 4dp (или [endPadding]),
 * заполнение констрейнтов, видимость управляется флагом [visibleProductCategory].
 */
internal class ProductCardNameConstraints(
    private val name: ConstrainedLayoutReference,
    private val photo: ConstrainedLayoutReference,
    private val photoAndNameOffset: Dp,
    private val startPadding: Dp,
    private val actionBox: ConstrainedLayoutReference,
    private val endPadding: Dp,
    private val visibleProductCategory: Boolean,
) : (ConstrainScope.() -> Unit) {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(name.bottom, margin = 4.dp)
            start.linkTo(photo.end, margin = photoAndNameOffset, goneMargin = startPadding)
            // When the action box is Gone, endPadding replaces the 4dp gap.
            end.linkTo(actionBox.start, margin = 4.dp, goneMargin = endPadding)
            // The width stretches between the photo and the action box.
            width = Dimension.fillToConstraints
            // Gone, not Invisible, so the box takes no space when visibleProductCategory is false.
            visibility = if (visibleProductCategory) Visibility.Visible else Visibility.Gone
        }
    }
}
