/*
 * Constraint block for the bottom slot. It hangs below pluLabelBarrier, starts past the photo's
 * end, stretches to the parent's end and links to the parent's bottom. It is Gone when
 * bottomContent is null.
 */
package ru.x5.una.features.products.common.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

private class ProductCardBottomConstraints(
    private val pluLabelBarrier: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val photo: ConstrainedLayoutReference,
    private val photoAndNameOffset: Dp,
    private val startPadding: Dp,
    private val endPadding: Dp,
    private val bottomPadding: Dp,
    private val bottomContent: (@Composable BoxScope.() -> Unit)?,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(anchor = pluLabelBarrier)
            // When the photo is Gone, startPadding replaces photoAndNameOffset, so the slot keeps
            // the card's start inset instead of leaving a gap for the photo.
            start.linkTo(
                anchor = photo.end,
                margin = photoAndNameOffset,
                goneMargin = startPadding,
            )
            end.linkTo(anchor = parent.end, margin = endPadding)
            // With top tied to the barrier and bottom tied to the parent, and no bias given, the
            // default bias of 0.5 centres a shorter slot in that vertical space.
            bottom.linkTo(anchor = parent.bottom, margin = bottomPadding)
            visibility = if (bottomContent != null) Visibility.Visible else Visibility.Gone
            // fillToConstraints sizes the width to the span between the start and end links rather
            // than wrapping the content.
            width = Dimension.fillToConstraints
        }
    }
}
