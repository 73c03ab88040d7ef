/*
 * Draws the theme's 24-size cross icon tinted with the primary content color.
 */
package ru.x5.una.features.viewer.pdf

import androidx.compose.runtime.Composable
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

@Composable
fun PdfCloseIcon() {
    UnaTheme.icons.x24.cross.Icon(
        tint = UnaTheme.colors.contentPrimary
    )
}
