package ru.x5.mrm.composeResources.elevation

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * Elevation levels of the theme. eN are the levels as elevations() builds them; the named levels
 * read the same values in the order of the Material elevation scale (none = e0 ... extremelyHuge = e24).
 */
@Immutable
data class AppElevations(
    val e0: Dp,
    val e1: Dp,
    val e2: Dp,
    val e3: Dp,
    val e4: Dp,
    val e6: Dp,
    val e8: Dp,
    val e12: Dp,
    val e24: Dp,
) {
    val none: Dp get() = e0
    val tiny: Dp get() = e1
    val smallest: Dp get() = e2
    val small: Dp get() = e3
    val medium: Dp get() = e4
    val large: Dp get() = e6
    val largest: Dp get() = e8
    val huge: Dp get() = e12
    val extremelyHuge: Dp get() = e24
}
