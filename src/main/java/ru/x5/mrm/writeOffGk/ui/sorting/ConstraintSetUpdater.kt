/*
 * Builds a callback that snapshots the scope's current constraints. It either seeds the start and
 * end states or, once both are set, sends the snapshot to the channel.
 */
package ru.x5.mrm.writeOffGk.ui.sorting

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

@Suppress("FunctionName")
private fun ConstraintSetUpdater(
  scope: ConstraintLayoutScope,
  start: MutableState<RawConstraintSet?>,
  end: MutableState<RawConstraintSet?>,
  channel: Channel<RawConstraintSet>
): () -> Unit = {
  val constraintSet = RawConstraintSet(scope.containerObject.clone())
  if (start.value == null || end.value == null) {
    // On the first call both states end up holding the same snapshot.
    start.value = constraintSet
    end.value = start.value
  } else {
    // trySend does not suspend; if the channel refuses the value, this snapshot is not delivered.
    channel.trySend(constraintSet)
  }
}
