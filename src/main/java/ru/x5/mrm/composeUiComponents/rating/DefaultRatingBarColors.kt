/*
 * Holds eight fixed rating bar colors and picks one for each enabled/selected combination. Each
 * pick is wrapped in rememberUpdatedState, so a composable reading the returned State sees the
 * newest color after recomposition. Step colors use four separate values. Label colors fall back
 * to the selected color even when the bar is disabled. Equality and hashing cover all eight
 * colors, so two instances built from the same colors compare equal.
 */
package ru.x5.mrm.composeUiComponents.rating

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

@Immutable
internal class DefaultRatingBarColors(
    private val selectedStepColor: Color,
    private val unselectedStepColor: Color,
    private val disabledSelectedStepColor: Color,
    private val disabledUnselectedStepColor: Color,
    private val unselectedLabelColor: Color,
    private val selectedLabelColor: Color,
    private val disabledLabelColor: Color,
    private val minMaxTextColor: Color,
) : RatingBarColors {

    @Composable
    override fun stepColor(enabled: Boolean, selected: Boolean): State<Color> {
        // rememberUpdatedState keeps one State per call site and overwrites its value on each
        // recomposition, rather than creating a fresh State every time.
        return rememberUpdatedState(
            if (enabled) {
                if (selected) selectedStepColor else unselectedStepColor
            } else {
                if (selected) disabledSelectedStepColor else disabledUnselectedStepColor
            }
        )
    }

    /**
     * A selected label keeps selectedLabelColor whether enabled or not. For example, enabled=false
     * with selected=true still returns selectedLabelColor, so only unselected labels switch to
     * disabledLabelColor.
     */
    @Composable
    override fun labelsColor(enabled: Boolean, selected: Boolean): State<Color> {
        return rememberUpdatedState(
            if (enabled) {
                if (selected) selectedLabelColor else unselectedLabelColor
            } else {
                if (selected) selectedLabelColor else disabledLabelColor
            }
        )
    }

    @Composable
    override fun minMaxTextColor(): State<Color> {
        return rememberUpdatedState(minMaxTextColor)
    }

    /**
     * Two instances are equal only when they are the same class and all eight colors match by
     * value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as DefaultRatingBarColors
        if (selectedStepColor != other.selectedStepColor) return false
        if (unselectedStepColor != other.unselectedStepColor) return false
        if (disabledSelectedStepColor != other.disabledSelectedStepColor) return false
        if (disabledUnselectedStepColor != other.disabledUnselectedStepColor) return false
        if (unselectedLabelColor != other.unselectedLabelColor) return false
        if (selectedLabelColor != other.selectedLabelColor) return false
        if (disabledLabelColor != other.disabledLabelColor) return false
        if (minMaxTextColor != other.minMaxTextColor) return false

        return true
    }

    /**
     * Folds the color hashes with the multiply-by-31 chain over the same eight fields that equals
     * compares, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = selectedStepColor.hashCode()
        result = 31 * result + unselectedStepColor.hashCode()
        result = 31 * result + disabledSelectedStepColor.hashCode()
        result = 31 * result + disabledUnselectedStepColor.hashCode()
        result = 31 * result + unselectedLabelColor.hashCode()
        result = 31 * result + selectedLabelColor.hashCode()
        result = 31 * result + disabledLabelColor.hashCode()
        result = 31 * result + minMaxTextColor.hashCode()
        return result
    }
}
