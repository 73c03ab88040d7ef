/*
 * Constraint block for the action slot of a ConstraintLayout. Invoked with the child's
 * ConstrainScope, it pins the slot to the parent's top-end corner and hides it when no action
 * content is supplied.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

private class ActionPlaceholderConstraints(
    private val actionTopPadding: Dp,
    private val actionEndPadding: Dp,
    private val actionPlaceholder: @Composable (BoxScope.() -> Unit)?
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(
                parent.top,
                margin = actionTopPadding
            )
            end.linkTo(
                parent.end,
                margin = actionEndPadding
            )
            // Gone, unlike Invisible, takes the slot out of measuring, so it occupies no space.
            visibility = if (
                actionPlaceholder != null
            ) {
                Visibility.Visible
            } else {
                Visibility.Gone
            }
        }
    }
}
