/*
 * Keeps the selected step of a rating bar in Compose snapshot state and maps a horizontal position
 * onto a step index.
 */
package ru.x5.mrm.composeUiComponents.rating

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import kotlin.math.roundToInt

@Stable
class RatingBarLayoutState(
    private val steps: Int,
    selectedStepIndex: Int?,
) {

    /**
     * A null initial selection is stored as -1, meaning no step is selected.
     */
    var selectedStepIndex by mutableIntStateOf(selectedStepIndex ?: -1)

    fun updateIndexByHorizontalPosition(position: Float) {
        // Rounds, then clamps the position to a step. With steps=5, 3.6 gives 4, -2 gives 0 and 9
        // gives 4. If steps is 0, coerceIn throws because the range would be 0..-1.
        val newIndex = position.roundToInt().coerceIn(0, steps - 1)
        // Returning early when the index is unchanged avoids a snapshot write, so readers are not
        // recomposed.
        if (selectedStepIndex == newIndex) {
            return
        }

        selectedStepIndex = newIndex
    }
}
