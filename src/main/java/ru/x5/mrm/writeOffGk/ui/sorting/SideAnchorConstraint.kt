/*
 * Constraint block for a ConstraintLayout child that pins it to the parent's top edge and to the
 * parent's start edge with a side margin.
 */
package ru.x5.mrm.writeOffGk.ui.sorting

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Привязка констрейнта к сайду
 */
internal class SideAnchorConstraint(
    private val offsetSide: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(
        constrainAs: ConstrainScope
    ) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        // The margin applies only at the start; end and bottom are left unconstrained here.
        constrainAs.start.linkTo(
            anchor = constrainAs.parent.start,
            margin = offsetSide
        )
    }
}
