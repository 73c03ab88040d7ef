package ru.x5.una.features.products.common.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

/**
 * Констрейнты нижнего бокса: верх у барьера после фото/PLU/лейблов,
 * старт у конца фото с [photoAndNameOffset] (или [startPadding], если фото скрыто),
 * конец у родителя с [endPadding], низ у родителя с [bottomPadding], заполнение констрейнтов,
 * видимость задаётся наличием [bottomPlaceholder].
 */
internal class ProductCardBottomPlaceholderConstraints(
    private val photoPluLabelBarrier: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val photo: ConstrainedLayoutReference,
    private val photoAndNameOffset: Dp,
    private val startPadding: Dp,
    private val endPadding: Dp,
    private val bottomPadding: Dp,
    private val bottomPlaceholder: (@Composable (BoxScope.() -> Unit))?,
) : (ConstrainScope.() -> Unit) {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Both top and bottom are linked and no bias is set. A box shorter than the space is
            // centred between the barrier and bottomPadding by the default bias of 0.5.
            top.linkTo(photoPluLabelBarrier)
            // When the photo is Gone, startPadding replaces photoAndNameOffset.
            start.linkTo(photo.end, margin = photoAndNameOffset, goneMargin = startPadding)
            // No goneMargin is set here because the parent is never Gone.
            end.linkTo(parent.end, margin = endPadding)
            bottom.linkTo(parent.bottom, margin = bottomPadding)
            visibility = if (bottomPlaceholder != null) Visibility.Visible else Visibility.Gone
            // The width stretches from the photo to endPadding.
            width = Dimension.fillToConstraints
        }
    }
}
