/*
 * Shared constraint block that pins an element to the parent's top-end corner.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.constraintlayout.compose.ConstrainScope

internal object TopEndToParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }
}
