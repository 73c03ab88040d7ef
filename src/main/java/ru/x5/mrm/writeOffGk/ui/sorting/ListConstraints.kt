/*
 * Builds constraints that stretch an element between the parent's start and end with side insets
 * and pin it to the parent bottom. The element sits below the list reference at twice the offset,
 * so 16 gives 32 dp.
 */
package ru.x5.mrm.writeOffGk.ui.sorting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

@Suppress("FunctionName")
private fun ListConstraints(
  offsetSide: Float,
  list: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
  bottom.linkTo(parent.bottom, offsetSide.dp)
  start.linkTo(parent.start, offsetSide.dp)
  end.linkTo(parent.end, offsetSide.dp)
  top.linkTo(list.bottom, offsetSide.times(2.0f).dp)
  width = Dimension.fillToConstraints
}
