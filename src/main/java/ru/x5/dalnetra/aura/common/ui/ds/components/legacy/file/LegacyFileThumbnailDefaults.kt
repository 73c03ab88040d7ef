/*
 * Builds the default color set for legacy file thumbnails from the active Halo color scheme. The
 * public composable reads the theme's colors and hands them to a private mapper, which resolves
 * each thumbnail slot to a scheme token, so the result follows whatever theme is current at
 * composition.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.file

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.HaloColorScheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.HaloColorSchemeKeyTokens
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.fromToken

/**
 * Contains the default values used by legacy file thumbnails.
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
object LegacyFileThumbnailDefaults {

    /**
     * Extension text and size text share one token, and the main content and the delete icon's
     * content share another, so changing either token moves both of its slots together.
     */
    private fun getDefaultFileThumbnailColors(
        colorScheme: HaloColorScheme
    ): LegacyFileThumbnailColors {
        return LegacyFileThumbnailColors(
            containerColor = colorScheme.fromToken(HaloColorSchemeKeyTokens.OnSurfaceVariant),
            contentColor = colorScheme.fromToken(HaloColorSchemeKeyTokens.OnPrimary),
            fileExtensionContentColor = colorScheme.fromToken(HaloColorSchemeKeyTokens.OnPrimaryFixedVariant),
            fileSizeContentColor = colorScheme.fromToken(HaloColorSchemeKeyTokens.OnPrimaryFixedVariant),
            deleteIconContentColor = colorScheme.fromToken(HaloColorSchemeKeyTokens.OnPrimary),
            deleteIconContainerColor = colorScheme.fromToken(HaloColorSchemeKeyTokens.Scrim),
        )
    }

    /**
     * Returns default colors, based on the current [HaloTheme] colors.
     */
    @Composable
    fun legacyFileThumbnailColors() = getDefaultFileThumbnailColors(HaloTheme.colors)
}
