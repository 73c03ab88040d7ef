/*
 * Turns one pointer press, read on the Initial pass, into PressInteraction events on the given
 * MutableInteractionSource: a Press at the first down, then a Release when the pointer lifts, or a
 * Cancel when the gesture ends without a lift.
 */
package me.saket.telephoto.zoomable.internal

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun AwaitPointerEventScope.awaitPressGesture(
  scope: CoroutineScope,
  source: MutableInteractionSource,
) {
  // Listen for the first down event, then dispatch a press and wait for the corresponding
  // press release.
  val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
  val press = PressInteraction.Press(down.position)
  // emit suspends, so it is launched in scope to keep pointer handling from waiting on collectors.
  scope.launch { source.emit(press) }

  val up = waitForUpOrCancellation(PointerEventPass.Initial)
  // A null result means cancellation; Release and Cancel both wrap the same press so listeners can
  // pair them.
  if (up != null) {
    scope.launch { source.emit(PressInteraction.Release(press)) }
  } else {
    scope.launch { source.emit(PressInteraction.Cancel(press)) }
  }
}
