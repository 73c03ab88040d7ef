/*
 * Builds the default LegacyToggleColors from the current HaloTheme color scheme.
 * legacyToggleColors reads HaloTheme.colors and passes that scheme to a private extension, which
 * resolves each slot through fromToken. All four thumb slots share the OnPrimary token. Disabled
 * icon colors reuse the enabled icon tokens unchanged, while disabled track colors reuse the
 * enabled track tokens at reduced alpha.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.toggle

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.HaloColorScheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.HaloColorSchemeKeyTokens
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.fromToken

/**
 * Alpha set on the disabled track colors: copy replaces the alpha, so the Primary or Outline color
 * is drawn at 0.3 alpha whatever alpha the token had.
 */
private const val DISABLED_TRACK_OPACITY = 0.3f

/**
 * Contains default values used by [LegacyToggle].
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
object LegacyToggleDefaults {
    /** Houses default colors for a [LegacyToggle]. */
    private fun HaloColorScheme.getDefaultLegacyToggleColors(): LegacyToggleColors =
        LegacyToggleColors(
            uncheckedThumbColor = fromToken(HaloColorSchemeKeyTokens.OnPrimary),
            checkedThumbColor = fromToken(HaloColorSchemeKeyTokens.OnPrimary),
            disabledUncheckedThumbColor = fromToken(HaloColorSchemeKeyTokens.OnPrimary),
            disabledCheckedThumbColor = fromToken(HaloColorSchemeKeyTokens.OnPrimary),
            uncheckedTrackColor = fromToken(HaloColorSchemeKeyTokens.Outline),
            checkedTrackColor = fromToken(HaloColorSchemeKeyTokens.Primary),
            disabledUncheckedTrackColor = fromToken(HaloColorSchemeKeyTokens.Outline).copy(alpha = DISABLED_TRACK_OPACITY),
            disabledCheckedTrackColor = fromToken(HaloColorSchemeKeyTokens.Primary).copy(alpha = DISABLED_TRACK_OPACITY),
            checkedIconColor = fromToken(HaloColorSchemeKeyTokens.Primary),
            uncheckedIconColor = fromToken(HaloColorSchemeKeyTokens.OnSurfaceVariant),
            disabledCheckedIconColor = fromToken(HaloColorSchemeKeyTokens.Primary),
            disabledUncheckedIconColor = fromToken(HaloColorSchemeKeyTokens.OnSurfaceVariant),
        )

    @Composable
    fun legacyToggleColors(): LegacyToggleColors {
        return HaloTheme.colors.getDefaultLegacyToggleColors()
    }
}
