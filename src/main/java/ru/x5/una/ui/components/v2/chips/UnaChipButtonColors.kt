package ru.x5.una.ui.components.v2.chips

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Хранит цвета для компонента [UnaChipButton].
 *
 * @property [containerColor] Фоновый цвет чипса в активном состоянии
 * @property [selectedContainerColor] Фоновый цвет выбранного чипса
 * @property [disabledContainerColor] Фоновый цвет неактивного невыбранного чипса
 * @property [disabledSelectedContainerColor] Фоновый цвет неактивного выбранного чипса
 * @property [labelColor] Цвет лейбла активного невыбранного чипса
 * @property [iconColor] Цвет иконки активного невыбранного чипса
 * @property [disabledLabelColor] Цвет лейбла неактивного чипса
 * @property [selectedLabelColor] Цвет лейбла выбранного чипса
 * @property [selectedLeadingIconColor] Цвет иконки выбранного чипса
 * @property [disabledLeadingIconColor] Цвет иконки неактивного чипса
 * @property [selectedTrailingIconColor] Цвет иконки выбранного чипса
 * @property [disabledTrailingIconColor] Цвет иконки неактивного чипса
 *
 * @see UnaChipButtonDefaults.chipButtonColors
 */
@Immutable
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
    /**
     * Picks the background from both flags, so a disabled chip still shows selection through
     * disabledSelectedContainerColor. rememberUpdatedState keeps the same State across
     * recompositions and only replaces its value.
     */
    @Composable
    internal fun containerColor(selected: Boolean, enabled: Boolean): State<Color> = rememberUpdatedState(
        if (enabled) {
            if (selected) selectedContainerColor else containerColor
        } else {
            if (selected) disabledSelectedContainerColor else disabledContainerColor
        }
    )

    @Composable
    internal fun labelColor(selected: Boolean, enabled: Boolean): State<Color> = rememberUpdatedState(
        if (enabled) {
            if (selected) selectedLabelColor else labelColor
        } else {
            // Selection is ignored here: a disabled chip has one label colour whether selected or
            // not.
            disabledLabelColor
        }
    )

    @Composable
    internal fun leadingIconColor(selected: Boolean, enabled: Boolean): State<Color> = rememberUpdatedState(
        if (enabled) {
            // Leading and trailing icons share iconColor when enabled and unselected, so changing
            // it recolours both.
            if (selected) selectedLeadingIconColor else iconColor
        } else {
            disabledLeadingIconColor
        }
    )

    @Composable
    internal fun trailingIconColor(selected: Boolean, enabled: Boolean): State<Color> = rememberUpdatedState(
        if (enabled) {
            // Same selection rules as the leading icon, but with its own selected and disabled
            // colours.
            if (selected) selectedTrailingIconColor else iconColor
        } else {
            disabledTrailingIconColor
        }
    )
}
