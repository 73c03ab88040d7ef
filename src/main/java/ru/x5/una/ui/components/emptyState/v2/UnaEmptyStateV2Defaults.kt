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
            containerColor = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel0),
            iconContainerColor = scheme.fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
            iconColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary),
            titleColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            descriptionColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            buttonTextColor = scheme.fromToken(UnaColorSchemeKeyToken.Accent),
            additionalTextColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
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
     * The compact palette has only container, icon and description, and its icon is Negative even in the
     * non-error variant.
     */
    private fun getDefaultUnaEmptyStateCompactColors(scheme: UnaColorScheme): UnaEmptyStateV2CompactColors {
        return UnaEmptyStateV2CompactColors(
            containerColor = scheme.fromToken(UnaColorSchemeKeyToken.Surface),
            iconColor = scheme.fromToken(UnaColorSchemeKeyToken.Negative),
            descriptionColor = scheme.fromToken(UnaColorSchemeKeyToken.ContentTertiary)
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
