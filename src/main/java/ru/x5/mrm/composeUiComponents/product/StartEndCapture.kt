/*
 * Callback that, on each call, snapshots the layout scope's container object into a
 * RawConstraintSet and routes it by whether start and end are already filled.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

private class StartEndCapture(
    val scope: ConstraintLayoutScope,
    val start: MutableState<RawConstraintSet?>,
    val end: MutableState<RawConstraintSet?>,
    val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val cSet = RawConstraintSet(scope.containerObject.clone())
        // The first set becomes both start and end; later sets go to the channel
        if (start.value != null && end.value != null) {
            // trySend does not suspend; if the channel cannot accept the set, it is dropped rather
            // than blocking this callback.
            channel.trySend(cSet)
        } else {
            start.value = cSet
            // end reads start.value back, so both hold the same instance.
            end.value = start.value
        }
    }
}
