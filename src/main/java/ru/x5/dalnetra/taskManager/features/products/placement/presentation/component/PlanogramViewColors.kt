/*
 * Holds the six colors of a planogram view and gives them to composables as State, choosing a
 * selected or unselected color from a Boolean flag. Equality covers all six colors, so two
 * instances built from the same colors compare equal.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Stable lets Compose use equals to decide whether a composable that takes these colors can skip
 * recomposition.
 */
@Stable
class PlanogramViewColors(
    private val backgroundColor: Color,
    private val shelfBackgroundColor: Color,
    private val positionSelectedColor: Color,
    private val positionUnselectedColor: Color,
    private val labelsUnselectedColor: Color,
    private val labelsSelectedColor: Color,
) {
    /**
     * rememberUpdatedState keeps one State object across recompositions and writes the latest
     * color into it on each one.
     */
    @Composable
    fun backgroundColor(): State<Color> = rememberUpdatedState(backgroundColor)

    @Composable
    fun shelfBackgroundColor(): State<Color> = rememberUpdatedState(shelfBackgroundColor)

    @Composable
    fun positionColor(selected: Boolean): State<Color> = rememberUpdatedState(
        if (selected) {
            positionSelectedColor
        } else {
            positionUnselectedColor
        }
    )

    /**
     * Selected subtitles reuse the position fill color rather than labelsSelectedColor, while
     * unselected subtitles share the unselected label color.
     */
    @Composable
    fun shelfSubtitleColor(selected: Boolean): State<Color> = rememberUpdatedState(
        if (selected) {
            positionSelectedColor
        } else {
            labelsUnselectedColor
        }
    )

    /**
     * Selected labels use labelsSelectedColor, which by default is the on-primary theme color
     * drawn over the primary position fill.
     */
    @Composable
    fun positionLabelsColor(selected: Boolean): State<Color> = rememberUpdatedState(
        if (selected) {
            labelsSelectedColor
        } else {
            labelsUnselectedColor
        }
    )

    /**
     * Compares all six colors one by one; the checks run in a different order from the constructor
     * but cover the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PlanogramViewColors

        if (backgroundColor != other.backgroundColor) return false
        if (positionSelectedColor != other.positionSelectedColor) return false
        if (positionUnselectedColor != other.positionUnselectedColor) return false
        if (labelsUnselectedColor != other.labelsUnselectedColor) return false
        if (shelfBackgroundColor != other.shelfBackgroundColor) return false
        if (labelsSelectedColor != other.labelsSelectedColor) return false

        return true
    }

    /**
     * Folds in the colors with the usual 31 multiplier, in the same order equals checks them, so
     * equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + positionSelectedColor.hashCode()
        result = 31 * result + positionUnselectedColor.hashCode()
        result = 31 * result + labelsUnselectedColor.hashCode()
        result = 31 * result + shelfBackgroundColor.hashCode()
        result = 31 * result + labelsSelectedColor.hashCode()
        return result
    }
}
