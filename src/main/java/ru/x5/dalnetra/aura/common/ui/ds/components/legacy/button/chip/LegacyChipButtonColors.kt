package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.chip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Colors used in chips in different states.
 *
 * @property containerColor default container color.
 * @property selectedContainerColor selected container color.
 * @property disabledContainerColor disabled default container color.
 * @property disabledSelectedContainerColor disabled selected container color.
 * @property labelColor default label color.
 * @property iconColor default leading and trailing icon color.
 * @property disabledLabelColor disabled label color.
 * @property selectedLabelColor selected label color.
 * @property selectedLeadingIconColor selected leading icon color.
 * @property disabledLeadingIconColor disabled leading icon color.
 * @property selectedTrailingIconColor selected trailing icon color.
 * @property disabledTrailingIconColor disabled trailing icon color.
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
data class LegacyChipButtonColors(
    val containerColor: Color,
    val selectedContainerColor: Color,
    val disabledContainerColor: Color,
    val disabledSelectedContainerColor: Color,
    val labelColor: Color,
    val iconColor: Color,
    val disabledLabelColor: Color,
    val selectedLabelColor: Color,
    val selectedLeadingIconColor: Color,
    val disabledLeadingIconColor: Color,
    val selectedTrailingIconColor: Color,
    val disabledTrailingIconColor: Color,
) {
    /**
     * Enabled is checked before selected, so a disabled chip always takes one of the two disabled
     * containers. rememberUpdatedState returns a single State whose value is replaced with the new
     * color on each recomposition.
     */
    @Composable
    internal fun containerColor(selected: Boolean, enabled: Boolean): State<Color> = rememberUpdatedState(
        if (enabled) {
            if (selected) selectedContainerColor else containerColor
        } else {
            // Only the container keeps the selected distinction when disabled. Label and icons
            // fall back to one disabled color each.
            if (selected) disabledSelectedContainerColor else disabledContainerColor
        },
    )

    @Composable
    internal fun labelColor(selected: Boolean, enabled: Boolean): State<Color> = rememberUpdatedState(
        if (enabled) {
            if (selected) selectedLabelColor else labelColor
        } else {
            // Used for both selected and unselected chips once disabled.
            disabledLabelColor
        },
    )

    @Composable
    internal fun leadingIconColor(selected: Boolean, enabled: Boolean): State<Color> = rememberUpdatedState(
        if (enabled) {
            // When enabled and unselected, the leading and trailing icons both use iconColor. Only
            // the selected and disabled icon colors are split per side.
            if (selected) selectedLeadingIconColor else iconColor
        } else {
            disabledLeadingIconColor
        },
    )

    @Composable
    internal fun trailingIconColor(selected: Boolean, enabled: Boolean): State<Color> = rememberUpdatedState(
        if (enabled) {
            if (selected) selectedTrailingIconColor else iconColor
        } else {
            disabledTrailingIconColor
        },
    )
}
