/*
 * Callback that snapshots the current constraints of a ConstraintLayoutScope as a
 * RawConstraintSet. It uses the start and end states plus a channel to decide where each snapshot
 * goes.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetSender(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        // The snapshot is taken from a clone of the scope's container object, not from the live
        // object.
        val cSet = RawConstraintSet(scope.containerObject.clone())
        // The first set initializes both states; later sets are sent through the channel
        if (start.value == null || end.value == null) {
            start.value = cSet
            end.value = start.value
        } else {
            // The result of trySend is not checked, and neither state is changed on this path.
            channel.trySend(cSet)
        }
    }
}
