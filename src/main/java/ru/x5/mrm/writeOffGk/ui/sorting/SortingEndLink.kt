/*
 * Constraint block, usable wherever a (ConstrainScope) -> Unit is expected, that aligns an
 * element's baseline with the title's, ties its end to the parent's end and fixes its height at
 * 32dp. The end margin is offsetSide minus buttonSmallPadding with a zero gone margin, so 16dp and
 * 8dp give 8dp.
 */
package ru.x5.mrm.writeOffGk.ui.sorting

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.linkTo
import kotlin.Unit

internal class SortingEndLink(
    private val title: ConstrainedLayoutReference,
    private val offsetSide: Dp,
    private val buttonSmallPadding: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(mod: ConstrainScope) {
        return with(mod) {
            baseline.linkTo(title.baseline)
            end.linkTo(parent.end, offsetSide - buttonSmallPadding, 0.dp)
            height = Dimension.value(32.dp)
        }
    }

}
