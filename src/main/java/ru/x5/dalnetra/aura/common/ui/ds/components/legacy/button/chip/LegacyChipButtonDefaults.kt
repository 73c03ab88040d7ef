/*
 * Supplies a chip's fixed heights, elevation and shape, plus the two factories that build
 * LegacyChipButtonColors. Both factories are composable because they read HaloTheme.colors, and
 * each resolves every color from a theme token through the private extension below. The overload
 * with parameters then keeps each argument that is not Color.Unspecified and falls back to the
 * token color for the rest. For example, passing only labelColor = Color.Red yields the token
 * defaults everywhere except labelColor, which becomes red. Because the defaults come from the
 * current theme, the same call can produce different colors under a different HaloTheme scheme.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.chip

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.HaloColorScheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.HaloColorSchemeKeyTokens
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.fromToken

/**
 * Contains the default values used by a chip.
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
object LegacyChipButtonDefaults {
    /**
     * Height for the large chip size, 32 dp, which is 8 dp taller than the small size below; both
     * are internal, so only code in this module can read them.
     */
    internal val largeChipRequiredHeight = 32.dp
    /**
     * Height for the small chip size, 24 dp.
     */
    internal val smallChipRequiredHeight = 24.dp

    /**
     * A single elevation of 3 dp; nothing in this object varies it by selected or enabled state,
     * unlike the colors.
     */
    internal val elevation = 3.dp
    /**
     * The Int argument is a percentage of the shape's smaller side, so 50 makes the ends fully
     * round: a 32 dp tall chip gets a 16 dp corner radius and a 24 dp one gets 12 dp, giving a
     * pill outline at either height.
     */
    internal val shape = RoundedCornerShape(50)

    /**
     * Resolves every field against this scheme's tokens. Both legacyChipButtonColors overloads
     * start from this result. The overload with parameters overwrites ten fields with those of its
     * arguments that are specified. It has no trailing icon parameters, so selectedTrailingIconColor
     * and disabledTrailingIconColor always come through from here.
     */
    private fun HaloColorScheme.getDefaultLegacyChipButtonColors() = LegacyChipButtonColors(
        containerColor = fromToken(HaloColorSchemeKeyTokens.SurfaceContainerHigh),
        selectedContainerColor = fromToken(HaloColorSchemeKeyTokens.Primary),
        disabledContainerColor = fromToken(HaloColorSchemeKeyTokens.SurfaceDim),
        disabledSelectedContainerColor = fromToken(HaloColorSchemeKeyTokens.SurfaceContainerLow),
        labelColor = fromToken(HaloColorSchemeKeyTokens.OnSurface),
        iconColor = fromToken(HaloColorSchemeKeyTokens.SurfaceDim),
        selectedLabelColor = fromToken(HaloColorSchemeKeyTokens.OnPrimary),
        disabledLabelColor = fromToken(HaloColorSchemeKeyTokens.OnSurfaceVariant),
        selectedLeadingIconColor = fromToken(HaloColorSchemeKeyTokens.OnPrimary),
        disabledLeadingIconColor = fromToken(HaloColorSchemeKeyTokens.SurfaceContainerLow),
        selectedTrailingIconColor = fromToken(HaloColorSchemeKeyTokens.OnPrimary),
        disabledTrailingIconColor = fromToken(HaloColorSchemeKeyTokens.SurfaceContainerLow),
    )

    /**
     * Creates default colors.
     */
    @Composable
    fun legacyChipButtonColors() = HaloTheme.colors.getDefaultLegacyChipButtonColors()

    /**
     * Creates default colors with own values, all other is the same.
     */
    @Composable
    fun legacyChipButtonColors(
        containerColor: Color = Color.Unspecified,
        selectedContainerColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        disabledSelectedContainerColor: Color = Color.Unspecified,
        labelColor: Color = Color.Unspecified,
        iconColor: Color = Color.Unspecified,
        disabledLabelColor: Color = Color.Unspecified,
        selectedLabelColor: Color = Color.Unspecified,
        selectedLeadingIconColor: Color = Color.Unspecified,
        disabledLeadingIconColor: Color = Color.Unspecified,
    ) = HaloTheme.colors.getDefaultLegacyChipButtonColors().let { d ->
        d.copy(
            containerColor = containerColor.takeOrElse { d.containerColor },
            selectedContainerColor = selectedContainerColor.takeOrElse { d.selectedContainerColor },
            disabledContainerColor = disabledContainerColor.takeOrElse { d.disabledContainerColor },
            disabledSelectedContainerColor = disabledSelectedContainerColor.takeOrElse { d.disabledSelectedContainerColor },
            labelColor = labelColor.takeOrElse { d.labelColor },
            iconColor = iconColor.takeOrElse { d.iconColor },
            disabledLabelColor = disabledLabelColor.takeOrElse { d.disabledLabelColor },
            selectedLabelColor = selectedLabelColor.takeOrElse { d.selectedLabelColor },
            selectedLeadingIconColor = selectedLeadingIconColor.takeOrElse { d.selectedLeadingIconColor },
            disabledLeadingIconColor = disabledLeadingIconColor.takeOrElse { d.disabledLeadingIconColor },
        )
    }
}
