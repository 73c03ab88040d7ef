/*
 * Light and dark previews wrap an empty UnaTheme, so they show only the theme with no content.
 */
package ru.x5.una.kmp.ui.components.emptyState

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import ru.x5.una.kmp.ui.theme.UnaTheme

@PreviewLightDark
@Composable
private fun UnaEmptyStateCompactPreview() {
    UnaTheme {

    }
}
