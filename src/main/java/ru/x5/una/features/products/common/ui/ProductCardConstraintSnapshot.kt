/*
 * Callable that snapshots a ConstraintLayoutScope by cloning its container object into a
 * RawConstraintSet. The first snapshot seeds both the start and end states. Later snapshots are
 * passed to a channel for a consumer to read.
 */
package ru.x5.una.features.products.common.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ProductCardConstraintSnapshot(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val rawSet = RawConstraintSet(scope.containerObject.clone())
        // While either state is still null, both are set to the same snapshot, so they start out
        // equal.
        if (start.value == null || end.value == null) {
            start.value = rawSet
            end.value = start.value
        } else {
            // trySend does not suspend; if the channel refuses the value, this snapshot is not
            // delivered.
            channel.trySend(rawSet)
        }
    }
}
