/*
 * Supplies the rating bar's colors from eight fixed values, picking one by the enabled and
 * selected flags passed to each composable getter. Each getter wraps its pick in
 * rememberUpdatedState, so the returned State keeps its identity across recompositions while its
 * value follows the latest flags. Value-based equals and hashCode make two instances built from
 * the same colors compare equal.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.rating

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Holds only immutable private colors and no other state; RatingBarDefaults.ratingBarColors builds
 * instances of it.
 */
internal class DefaultLegacyRatingBarColors(
    private val selectedStepColor: Color,
    private val unselectedStepColor: Color,
    private val disabledSelectedStepColor: Color,
    private val disabledUnselectedStepColor: Color,
    private val unselectedLabelColor: Color,
    private val selectedLabelColor: Color,
    private val disabledLabelColor: Color,
    private val minMaxTextColor: Color,
) : LegacyRatingBarColors {

    /**
     * Picks one of four colors, for example enabled and selected gives selectedStepColor, while
     * disabled and unselected gives disabledUnselectedStepColor.
     */
    @Composable
    override fun stepColor(enabled: Boolean, selected: Boolean): State<Color> {
        return rememberUpdatedState(
            newValue = if (enabled) {
                if (selected) selectedStepColor else unselectedStepColor
            } else {
                if (selected) disabledSelectedStepColor else disabledUnselectedStepColor
            },
        )
    }

    /**
     * Unlike stepColor, disabling affects only unselected labels: a selected label keeps
     * selectedLabelColor in both states, and a disabled unselected label gets disabledLabelColor.
     */
    @Composable
    override fun labelsColor(enabled: Boolean, selected: Boolean): State<Color> {
        return rememberUpdatedState(
            newValue = if (enabled) {
                if (selected) selectedLabelColor else unselectedLabelColor
            } else {
                if (selected) selectedLabelColor else disabledLabelColor
            }
        )
    }

    @Composable
    override fun minMaxTextColor(): State<Color> {
        return rememberUpdatedState(newValue = minMaxTextColor)
    }

    /**
     * Compares all eight colors; the javaClass check makes a subclass instance unequal to an
     * instance of this class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as DefaultLegacyRatingBarColors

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
     * Combines the same eight colors in the same order as equals, multiplying by 31 at each step,
     * so equal instances get equal hashes.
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
