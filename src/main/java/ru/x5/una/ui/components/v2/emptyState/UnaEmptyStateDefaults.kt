/*
 * Builds the empty-state color palettes, full and compact, from the current UnaThemeV2 color
 * scheme. Two private extension builders map scheme tokens to the default palettes. The public
 * composables read UnaThemeV2.colors, so they can only be called from composition. The error
 * variants copy those defaults and replace some fields with the scheme's negative colors.
 */
package ru.x5.una.ui.components.v2.emptyState

import androidx.compose.runtime.Composable
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.theme.v2.color.UnaColorScheme
import ru.x5.una.ui.theme.v2.color.UnaColorSchemeKeyToken
import ru.x5.una.ui.theme.v2.color.fromToken

object UnaEmptyStateDefaults {

    /**
     * Returns the default full-size palette, resolved against whichever scheme UnaThemeV2 provides
     * at this point in composition.
     */
    @Composable
    fun unaEmptyStateColors(): UnaEmptyStateColors {
        return UnaThemeV2.colors.getDefaultUnaEmptyStateColors()
    }

    /**
     * Returns the compact counterpart, which has only three colors: container, icon and
     * description.
     */
    @Composable
    fun unaEmptyStateCompactColors(): UnaEmptyStateCompactColors {
        return UnaThemeV2.colors.getDefaultUnaEmptyStateCompactColors()
    }

    @Composable
    fun unaErrorEmptyStateColors(): UnaEmptyStateColors {
        // Starts from the default palette and overrides only the icon, title, description and
        // icon-container colors. containerColor, buttonTextColor and additionalTextColor keep
        // their defaults.
        return UnaThemeV2.colors.getDefaultUnaEmptyStateColors().copy(
            iconColor = UnaThemeV2.colors.negative,
            titleColor = UnaThemeV2.colors.negative,
            descriptionColor = UnaThemeV2.colors.negative,
            iconContainerColor = UnaThemeV2.colors.negativeBackground
        )
    }

    @Composable
    fun unaErrorEmptyStateCompactColors(): UnaEmptyStateCompactColors {
        // Only the icon and text switch to negative; the compact containerColor stays the default
        // Surface.
        return UnaThemeV2.colors.getDefaultUnaEmptyStateCompactColors().copy(
            iconColor = UnaThemeV2.colors.negative,
            descriptionColor = UnaThemeV2.colors.negative
        )
    }

    /**
     * The title, description and additional text all share ContentSecondary, and only
     * buttonTextColor uses Accent. The error variant changes some of these fields and keeps the
     * rest.
     */
    private fun UnaColorScheme.getDefaultUnaEmptyStateColors() = UnaEmptyStateColors(
        containerColor = fromToken(UnaColorSchemeKeyToken.BackgroundLevel0),
        iconContainerColor = fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
        iconColor = fromToken(UnaColorSchemeKeyToken.ContentTertiary),
        titleColor = fromToken(UnaColorSchemeKeyToken.ContentSecondary),
        descriptionColor = fromToken(UnaColorSchemeKeyToken.ContentSecondary),
        buttonTextColor = fromToken(UnaColorSchemeKeyToken.Accent),
        additionalTextColor = fromToken(UnaColorSchemeKeyToken.ContentSecondary)
    )

    /**
     * The default compact icon already takes the Negative token. The Surface container and
     * ContentTertiary description are the other defaults.
     */
    private fun UnaColorScheme.getDefaultUnaEmptyStateCompactColors() = UnaEmptyStateCompactColors(
        containerColor = fromToken(UnaColorSchemeKeyToken.Surface),
        iconColor = fromToken(UnaColorSchemeKeyToken.Negative),
        descriptionColor = fromToken(UnaColorSchemeKeyToken.ContentTertiary)
    )

}
