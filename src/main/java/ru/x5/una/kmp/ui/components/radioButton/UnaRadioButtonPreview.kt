/*
 * Lays out four radio buttons in a column on the theme's surface color: selected and unselected,
 * first enabled and then disabled. Each onClick is an empty non-null lambda, so the selectable
 * modifier is applied, but the shown state never changes.
 */
package ru.x5.una.kmp.ui.components.radioButton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.una.kmp.ui.theme.UnaTheme

@Composable
fun UnaRadioButtonPreview() {
    Column(
        modifier = Modifier
            .background(UnaTheme.colors.surface)
            .padding(UnaTheme.dimens.dp12),
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp12),
        horizontalAlignment = Alignment.Start
    ) {
        UnaRadioButton(
            selected = true,
            onClick = { }
        )

        UnaRadioButton(
            selected = false,
            onClick = { }
        )

        // The disabled cases still get the selectable modifier, which ignores taps when enabled is
        // false.
        UnaRadioButton(
            selected = false,
            onClick = { },
            enabled = false
        )

        UnaRadioButton(
            selected = true,
            onClick = { },
            enabled = false
        )
    }
}
