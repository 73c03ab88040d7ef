/*
 * Holds the six colors of the planogram view and hands them out as Compose State, choosing the
 * selected or unselected variant from a flag. Values are passed through rememberUpdatedState, so
 * each call site keeps one State object whose value follows the latest color. Equality and hashing
 * over all six colors let Compose treat equal instances as unchanged.
 */
package ru.x5.mrm.planogram.placement.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

@Stable
class PlanogramViewColors(
    private val backgroundColor: Color,
    private val shelfBackgroundColor: Color,
    private val positionSelectedColor: Color,
    private val positionUnselectedColor: Color,
    private val labelsUnselectedColor: Color,
    private val labelsSelectedColor: Color,
) {

    @Composable
    fun backgroundColor() = rememberUpdatedState(backgroundColor)
    @Composable
    fun shelfBackgroundColor() = rememberUpdatedState(shelfBackgroundColor)

    /**
     * Selected positions use the selected fill color, and unselected ones use the plain position
     * color.
     */
    @Composable
    fun positionColor(selected: Boolean) =
        rememberUpdatedState(if (selected) positionSelectedColor else positionUnselectedColor)

    /**
     * A selected shelf caption uses the selected position fill color, while an unselected caption
     * uses the unselected label color.
     */
    @Composable
    fun shelfSubtitleColor(selected: Boolean) =
        rememberUpdatedState(if (selected) positionSelectedColor else labelsUnselectedColor)

    /**
     * Label color drawn on face fills, switching with the position's selection state.
     */
    @Composable
    fun positionLabelsColor(selected: Boolean) =
        rememberUpdatedState(if (selected) labelsSelectedColor else labelsUnselectedColor)

    /**
     * Two instances are equal only when they have the same class and all six colors match.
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
     * Combines the same six colors that equals compares, so equal instances hash alike.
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
