/*
 * Provides the public label composable, which hands every argument unchanged to UnaLabelContent,
 * plus a preview rendered inside the V2 theme.
 */
package ru.x5.una.ui.components.v2.label

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Arguments are forwarded by position, so reordering parameters here or in UnaLabelContent can
 * silently swap borderWidth and elevation, which share the Dp type.
 */
@Composable
fun UnaLabel(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    colors: UnaLabelColors = UnaLabelDefaults.unaLabelColors(),
    compactModeEnabled: Boolean = false,
    borderWidth: Dp = 0.dp,
    elevation: Dp = UnaThemeV2.elevations.noShadow,
) = UnaLabelContent(
    text,
    modifier,
    icon,
    colors,
    compactModeEnabled,
    borderWidth,
    elevation
)

@PreviewUiModes
@Composable
private fun UnaLabelPreview() {
    UnaThemeV2 {
        UnaLabel(text = AnnotatedString("Label"))
    }
}
