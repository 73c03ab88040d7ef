/*
 * Builds constraints that place an element below the title reference, at twice the side offset,
 * and above the apply button's top. The element fills the parent's width and wraps its height.
 */
package ru.x5.mrm.writeOffGk.ui.sorting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

@Suppress("FunctionName")
private fun TitleConstraints(
  title: ConstrainedLayoutReference,
  offsetSide: Float,
  applyButton: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
  top.linkTo(title.bottom, offsetSide.times(2.0f).dp)
  start.linkTo(parent.start)
  end.linkTo(parent.end)
  bottom.linkTo(applyButton.top)
  width = Dimension.fillToConstraints
  height = Dimension.wrapContent
}
