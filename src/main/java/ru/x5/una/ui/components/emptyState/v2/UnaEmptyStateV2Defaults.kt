package ru.x5.una.ui.components.emptyState.v2

import androidx.compose.runtime.Composable
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.color.UnaColorScheme
import ru.x5.una.ui.theme.color.UnaColorSchemeKeyToken
import ru.x5.una.ui.theme.color.fromToken
import ru.x5.una.ui.theme.color.isLight

object UnaEmptyStateV2Defaults {

    /**
     * Default colors for Empty States
     *
     * @return [UnaEmptyStateV2Colors]
     */
    @Composable
    fun unaEmptyStateColors(): UnaEmptyStateV2Colors {
        return getDefaultUnaEmptyStateColors(UnaTheme.colors)
    }

    /**
     * Plain function over an explicit scheme, so the composable defaults and their error variants
     * share one base palette.
     */
    private fun getDefaultUnaEmptyStateColors(scheme: UnaColorScheme): UnaEmptyStateV2Colors {
        return UnaEmptyStateV2Colors(
            container = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel0),
            actionBackground = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
            icon = scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
            attentionIcon = scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            attentionCircle = scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            title = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
            description = scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
        )
    }

    /**
     * Default colors for Compact Empty States
     *
     * @return [UnaEmptyStateV2CompactColors]
     */
    @Composable
    fun unaEmptyStateCompactColors(): UnaEmptyStateV2CompactColors {
        return getDefaultUnaEmptyStateCompactColors(UnaTheme.colors)
    }

    /**
     * The compact palette has only container, icon and title, and its icon is Negative even in the
     * non-error variant.
     */
    private fun getDefaultUnaEmptyStateCompactColors(scheme: UnaColorScheme): UnaEmptyStateV2CompactColors {
        return UnaEmptyStateV2CompactColors(
            container = scheme.fromToken(UnaColorSchemeKeyToken.Surface),
            icon = scheme.fromToken(UnaColorSchemeKeyToken.Negative),
            title = scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary)
        )
    }

    @Composable
    fun unaErrorEmptyStateColors(): UnaEmptyStateV2Colors {
        // Starts from the default palette and overrides only the icon container, icon, title and
        // description, so container, button and additional text stay default. The icon container
        // comes from fixed light or dark constants, not from a scheme token.
        val scheme = UnaTheme.colors
        return getDefaultUnaEmptyStateColors(scheme = scheme)
            .copy(
                iconContainerColor = if (UnaTheme.colors.isLight()) ColorLightNegativeBackground else ColorDarkNegativeBackground,
                iconColor = scheme.negative,
                titleColor = scheme.negative,
                descriptionColor = scheme.negative
            )
    }

    @Composable
    fun unaErrorEmptyStateCompactColors(): UnaEmptyStateV2CompactColors {
        val scheme = UnaTheme.colors
        return getDefaultUnaEmptyStateCompactColors(scheme = scheme).copy(
            iconColor = scheme.negative,
            descriptionColor = scheme.negative
        )
    }
}
