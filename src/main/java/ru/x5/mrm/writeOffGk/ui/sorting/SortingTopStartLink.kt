/*
 * Constraint block that pins an element to the parent's top with no margin and to the parent's
 * start with an offsetSide margin, using a zero gone margin.
 */
package ru.x5.mrm.writeOffGk.ui.sorting

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.linkTo
import kotlin.Unit

internal class SortingTopStartLink(private val offsetSide: Dp) : (ConstrainScope) -> Unit {

    override fun invoke(mod: ConstrainScope) {
        return with(mod) {
            top.linkTo(parent.top)
            start.linkTo(parent.start, offsetSide, 0.dp)
        }
    }

}
