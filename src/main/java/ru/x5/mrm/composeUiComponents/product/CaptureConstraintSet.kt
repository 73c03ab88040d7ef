/*
 * Snapshots the constraint container of a ConstraintLayoutScope into a RawConstraintSet. The first
 * snapshot fills both the start and end states with the same set. Once both hold a value, each
 * later snapshot is sent to the channel and the states are left alone.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

private class CaptureConstraintSet(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override operator fun invoke() {
        val cSet = RawConstraintSet(scope.containerObject.clone())
        // trySend does not suspend; if the channel cannot take the set right now, this snapshot is
        // dropped.
        if (start.value != null && end.value != null) {
            channel.trySend(cSet)
        } else {
            start.value = cSet
            end.value = start.value
        }
    }
}
