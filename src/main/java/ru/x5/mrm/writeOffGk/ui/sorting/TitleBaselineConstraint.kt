/*
 * Constraint block that aligns a child's baseline to the given title reference, pins its end to
 * the parent's end and fixes its height at 32 dp.
 */
package ru.x5.mrm.writeOffGk.ui.sorting

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Выравнивание по базовой линии заголовка.
 * Конец привязан к краю родителя, высота фиксирована.
 */
internal class TitleBaselineConstraint(
    private val title: ConstrainedLayoutReference,
    private val offsetSide: Dp,
    private val buttonSmallPadding: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(
        constrainAs: ConstrainScope
    ) {
        constrainAs.baseline.linkTo(title.baseline)
        // The end margin is offsetSide minus buttonSmallPadding, so 16.dp and 4.dp give a 12.dp
        // margin.
        constrainAs.end.linkTo(
            anchor = constrainAs.parent.end,
            margin = offsetSide - buttonSmallPadding
        )

        // This fixed value replaces the content-based height for every child using this
        // constraint.
        constrainAs.height = Dimension.value(32.dp)
    }
}
