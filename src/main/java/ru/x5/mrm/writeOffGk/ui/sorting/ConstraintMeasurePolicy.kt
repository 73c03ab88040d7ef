/*
 * Builds a measure policy that measures the children through a ConstraintLayout measurer and then
 * places them where that measurer put them.
 */
package ru.x5.mrm.writeOffGk.ui.sorting

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

@Suppress("FunctionName")
private fun ConstraintMeasurePolicy(
  contentTracker: MutableState<Any?>,
  measurer: Measurer2,
  constraintSet: ConstraintSetForInlineDsl,
  optimizationLevel: Int,
  remeasureRequesterState: MutableState<Boolean>
): MeasurePolicy = MeasurePolicy { measurables, constraints ->
  contentTracker.value
  // Filled by performMeasure and read back by performLayout, so both calls must get this same map.
  // Reading the content tracker just above makes this measurement observe content changes.
  val placeables = LinkedHashMap<Measurable, Placeable>()
  val layoutSize = measurer.performMeasure(
    constraints, layoutDirection, constraintSet, measurables, placeables, optimizationLevel
  )
  // Reading this flag during measurement subscribes to it, so flipping it elsewhere forces a new
  // measure pass.
  remeasureRequesterState.value
  // The layout takes the size the measurer computed.
  layout(layoutSize.width, layoutSize.height) {
    measurer.performLayout(this, measurables, placeables)
  }
}
