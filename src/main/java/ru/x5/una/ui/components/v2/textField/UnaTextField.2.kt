/*
 * Renders design-time previews of the three text field variants (normal, low and tiny), with each
 * function shown in the modes that PreviewUiModes supplies. Each preview wraps a column in
 * UnaThemeV2 and stacks four fields that cover the icon cases: both icons, trailing only, leading
 * only and none. Every field remembers its own TextFieldState, so input in one field never reaches
 * another field or preview.
 */
package ru.x5.una.ui.components.v2.textField

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.preview.PreviewUiModes

// Preview composables that render the text field inside the theme, one per size variant.

@PreviewUiModes
@Composable
private fun UnaTextFieldNormalPreview() {
    UnaThemeV2 {
        // The outer padding and the gap between fields both use spacing.x2, so each row sits the
        // same distance from the edge and from its neighbours.
        Column(
            modifier = Modifier.padding(UnaTheme.spacing.x2),
            verticalArrangement = Arrangement.spacedBy(UnaTheme.spacing.x2)
        )
        {
            // Both slots are filled, each icon wrapped as UnaLargeIconButton.Icon, which shows the
            // widest content arrangement.
            UnaNormalTextField(
                state = remember { TextFieldState() },
                placeholder = "Поиск",
                leading = UnaLargeIconButton.Icon(Icons.User),
                trailing = UnaLargeIconButton.Icon(Icons.QueryCall),
            )
            // The leading argument is omitted, so that slot takes the field's default value.
            UnaNormalTextField(
                state = remember { TextFieldState() },
                placeholder = "Поиск",
                trailing = UnaLargeIconButton.Icon(Icons.QueryCall),
            )
            // Only the leading slot is set, mirroring the previous case.
            UnaNormalTextField(
                state = remember { TextFieldState() },
                placeholder = "Поиск",
                leading = UnaLargeIconButton.Icon(Icons.User),
            )
            // Only state and placeholder are passed, so both icon slots take their defaults.
            UnaNormalTextField(
                state = remember { TextFieldState() },
                placeholder = "Поиск",
            )
        }

    }
}

@PreviewUiModes
@Composable
private fun UnaTextFieldLowPreview() {
    UnaThemeV2 {
        Column(
            modifier = Modifier.padding(UnaTheme.spacing.x2),
            verticalArrangement = Arrangement.spacedBy(UnaTheme.spacing.x2)
        )
        {
            // The four icon cases follow the same order as the normal preview, so matching rows
            // can be compared across variants.
            UnaLowTextField(
                state = remember { TextFieldState() },
                placeholder = "Поиск",
                leading = UnaLargeIconButton.Icon(Icons.User),
                trailing = UnaLargeIconButton.Icon(Icons.QueryCall),
            )
            UnaLowTextField(
                state = remember { TextFieldState() },
                placeholder = "Поиск",
                trailing = UnaLargeIconButton.Icon(Icons.QueryCall),
            )
            UnaLowTextField(
                state = remember { TextFieldState() },
                placeholder = "Поиск",
                leading = UnaLargeIconButton.Icon(Icons.User),
            )
            UnaLowTextField(
                state = remember { TextFieldState() },
                placeholder = "Поиск",
            )
        }

    }
}

@PreviewUiModes
@Composable
private fun UnaTextFieldTinyPreview() {
    UnaThemeV2 {
        Column(
            modifier = Modifier.padding(UnaTheme.spacing.x2),
            verticalArrangement = Arrangement.spacedBy(UnaTheme.spacing.x2)
        )
        {
            // The tiny variant still receives the large icon button type, the same as the other
            // two variants.
            UnaTinyTextField(
                state = remember { TextFieldState() },
                placeholder = "Поиск",
                leading = UnaLargeIconButton.Icon(Icons.User),
                trailing = UnaLargeIconButton.Icon(Icons.QueryCall),
            )
            UnaTinyTextField(
                state = remember { TextFieldState() },
                placeholder = "Поиск",
                trailing = UnaLargeIconButton.Icon(Icons.QueryCall),
            )
            UnaTinyTextField(
                state = remember { TextFieldState() },
                placeholder = "Поиск",
                leading = UnaLargeIconButton.Icon(Icons.User),
            )
            // The last case again passes no icons.
            UnaTinyTextField(
                state = remember { TextFieldState() },
                placeholder = "Поиск",
            )
        }

    }
}
