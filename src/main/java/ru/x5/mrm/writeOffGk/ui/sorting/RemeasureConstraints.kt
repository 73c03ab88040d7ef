/*
 * Builds a callback that flips the remeasure flag, so any measure pass reading it runs again, and
 * marks the constraint set dirty.
 */
package ru.x5.mrm.writeOffGk.ui.sorting

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

@Suppress("FunctionName")
private fun RemeasureConstraints(
  remeasureRequesterState: MutableState<Boolean>,
  constraintSet: ConstraintSetForInlineDsl
): () -> Unit = {
  remeasureRequesterState.value = !remeasureRequesterState.value
  constraintSet.setKnownDirty(true)
}
