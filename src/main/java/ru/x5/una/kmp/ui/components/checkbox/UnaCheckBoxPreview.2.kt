/*
 * Previews all four selected/enabled combinations in a column, wrapped in UnaTheme so theme colors
 * and shapes resolve.
 */
package ru.x5.una.kmp.ui.components.checkbox

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import ru.x5.una.kmp.ui.theme.UnaTheme

@Composable
private fun UnaCheckBoxPreview() = UnaTheme {
    Column {
        // No onClick is passed, so these boxes are not clickable.
        UnaCheckBox(
            selected = false
        )

        UnaCheckBox(
            selected = false,
            enabled = false
        )

        UnaCheckBox(
            selected = true
        )

        UnaCheckBox(
            selected = true,
            enabled = false
        )
    }
}
