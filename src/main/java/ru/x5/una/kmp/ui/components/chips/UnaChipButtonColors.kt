/*
 * Holds a chip's colours for every mix of selected and enabled and picks the one that applies.
 * Each internal composable chooses a colour from the two flags and wraps it in
 * rememberUpdatedState, so callers read a State that holds the latest choice after each
 * recomposition. Only the container has its own disabled-selected colour. The disabled label and
 * icons ignore selection.
 */
package ru.x5.una.kmp.ui.components.chips

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

data class UnaChipButtonColors(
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
    @Composable
    internal fun containerColor(selected: Boolean, enabled: Boolean): State<Color> {
        return rememberUpdatedState(
            if (enabled) {
                if (selected) selectedContainerColor else containerColor
            } else {
                if (selected) disabledSelectedContainerColor else disabledContainerColor
            }
        )
    }

    @Composable
    internal fun labelColor(selected: Boolean, enabled: Boolean): State<Color> {
        return rememberUpdatedState(
            if (enabled) {
                if (selected) selectedLabelColor else labelColor
            } else {
                // Disabled labels use this one colour whether or not the chip is selected.
                disabledLabelColor
            }
        )
    }

    @Composable
    internal fun leadingIconColor(selected: Boolean, enabled: Boolean): State<Color> {
        return rememberUpdatedState(
            if (enabled) {
                // An enabled, unselected leading icon uses the shared iconColor, and so does the
                // trailing icon, so changing iconColor changes both.
                if (selected) selectedLeadingIconColor else iconColor
            } else {
                disabledLeadingIconColor
            }
        )
    }

    @Composable
    internal fun trailingIconColor(selected: Boolean, enabled: Boolean): State<Color> {
        return rememberUpdatedState(
            if (enabled) {
                if (selected) selectedTrailingIconColor else iconColor
            } else {
                disabledTrailingIconColor
            }
        )
    }
}
