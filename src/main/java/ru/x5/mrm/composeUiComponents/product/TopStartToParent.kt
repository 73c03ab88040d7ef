/*
 * Shared constraint block that pins an element to the parent's top-start corner.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.constraintlayout.compose.ConstrainScope

internal object TopStartToParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
