/*
 * Places a label slot at the parent's end, hanging from a horizontal barrier, and hides it when no
 * label content is supplied.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Visibility
import kotlin.Unit

private class LabelVisibilityConstraints(
    private val endPadding: Dp,
    private val photoPluBarrier: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val labelContent: @Composable (BoxScope.() -> Unit)?
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            end.linkTo(
                parent.end,
                margin = endPadding
            )
            // Only top and end are linked, so the label keeps its own size and is anchored at the
            // right edge just under the barrier.
            top.linkTo(photoPluBarrier)
            // Gone, not Invisible, so the slot takes no space and elements linked to it fall back
            // to their gone margins.
            visibility = if (labelContent != null) Visibility.Visible else Visibility.Gone
        }
    }
}
