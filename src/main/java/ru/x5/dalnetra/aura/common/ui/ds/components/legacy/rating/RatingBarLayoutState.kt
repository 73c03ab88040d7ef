/*
 * Tracks the selected step as Compose state and maps a horizontal position, in step units, to the
 * nearest step.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.rating

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import kotlin.math.roundToInt

class RatingBarLayoutState(
    private val steps: Int,
    selectedStepIndex: Int?,
) {
    /**
     * A null initial index selects no step (-1).
     */
    var selectedStepIndex by mutableIntStateOf(selectedStepIndex ?: -1)

    fun updateIndexByHorizontalPosition(position: Float) {
        // Rounds, then clamps: with 5 steps, 2.6 gives 3 and 7.2 gives 4. Steps must be at least
        // 1, because coerceIn throws on an empty range.
        val newIndex = position.roundToInt().coerceIn(0, steps - 1)
        if (selectedStepIndex == newIndex) return
        selectedStepIndex = newIndex
    }
}
