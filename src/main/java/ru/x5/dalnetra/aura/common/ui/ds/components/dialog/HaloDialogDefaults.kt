/*
 * Builds HaloDialogColors with each color defaulting to a HaloTheme color, so callers override
 * only the ones they need. Because it is composable, the defaults come from whatever theme is
 * current at the call site.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object HaloDialogDefaults {
    @Composable
    fun colors(
        buttonBar: Color = HaloTheme.colors.onPrimary,
        closeButtonContainer: Color = HaloTheme.colors.surfaceContainerLow,
        closeButtonIcon: Color = HaloTheme.colors.onSurface,
    ): HaloDialogColors =
        HaloDialogColors(
            buttonBar = buttonBar,
            closeButtonContainer = closeButtonContainer,
            closeButtonIcon = closeButtonIcon,
        )
}
