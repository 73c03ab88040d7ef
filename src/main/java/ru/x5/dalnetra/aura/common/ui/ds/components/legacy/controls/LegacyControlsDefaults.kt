package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.HaloColorScheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.HaloColorSchemeKeyTokens
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.fromToken

/**
 * Kept unchanged for migration; new code should take colors from a Halo component.
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
public object LegacyControlsDefaults {

    /**
     * Provides default legacy controls container colors based on the current [HaloTheme] colors.
     */
    @Composable
    public fun legacyControlsColors(): LegacyControlsColors {
        // Read from HaloTheme.colors on each call rather than cached, so it follows whichever
        // scheme the theme holds.
        return HaloTheme.colors.defaultLegacyControlsColors
    }

    /**
     * Builds a new instance on every access. Arguments are positional: two Surface, one OnSurface,
     * then three OnSurfaceVariant. Reordering them moves colors between slots.
     */
    private val HaloColorScheme.defaultLegacyControlsColors: LegacyControlsColors
        get() = LegacyControlsColors(
            fromToken(HaloColorSchemeKeyTokens.Surface),
            fromToken(HaloColorSchemeKeyTokens.Surface),
            fromToken(HaloColorSchemeKeyTokens.OnSurface),
            fromToken(HaloColorSchemeKeyTokens.OnSurfaceVariant),
            fromToken(HaloColorSchemeKeyTokens.OnSurfaceVariant),
            fromToken(HaloColorSchemeKeyTokens.OnSurfaceVariant),
        )


    /**
     * Tonal elevation applied to the internals of the container, when applicable.
     */
    internal val elevation: Dp = 3.dp

    /**
     * Minimum height of legacy controls container.
     */
    internal val minHeight: Dp = 48.dp
}
