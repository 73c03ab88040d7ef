/*
 * Positions an action slot in a ConstraintLayout by pinning its top and end to the parent with the
 * given paddings. Because the class is itself a (ConstrainScope) -> Unit, an instance can be
 * passed wherever a constrainAs block is expected.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility
import kotlin.Unit

private class ActionConstraints(
    private val actionTopPadding: Dp,
    private val actionEndPadding: Dp,
    private val actionContent: @Composable (BoxScope.() -> Unit)?
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(
                parent.top,
                margin = actionTopPadding
            )
            end.linkTo(
                parent.end,
                margin = actionEndPadding
            )
            // Gone rather than Invisible means the slot takes no space, and elements linked to it
            // use their gone margins.
            visibility = if (actionContent != null) Visibility.Visible else Visibility.Gone
        }
    }
}
