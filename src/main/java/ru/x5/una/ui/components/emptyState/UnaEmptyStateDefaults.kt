/*
 * Builds the default and error color sets for the full-size and compact empty states from the
 * current theme. Each public function is @Composable, so it must be called from composition, and
 * reads UnaTheme.colors, then hands that scheme to a private extension that maps every color slot
 * to a scheme token through fromToken. The error variants start from those defaults and override
 * only some slots with the scheme's negative color via copy. Because copy uses takeOrElse, if
 * negative were Color.Unspecified the default token color would be kept for that slot.
 */
package ru.x5.una.ui.components.emptyState

import androidx.compose.runtime.Composable
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.color.UnaColorScheme
import ru.x5.una.ui.theme.color.UnaColorSchemeKeyToken
import ru.x5.una.ui.theme.color.fromToken

/**
 * Contains the default values used by UNA Compose Empty State.
 */
object UnaEmptyStateDefaults {

    /**
     * Creates a [UnaEmptyStateColors] with the default values.
     */
    @Composable
    fun unaEmptyStateColors(): UnaEmptyStateColors =
        UnaTheme.colors.getDefaultUnaEmptyStateColors()

    /**
     * Creates a [UnaEmptyStateCompactColors] with the default values.
     */
    @Composable
    fun unaEmptyStateCompactColors(): UnaEmptyStateCompactColors =
        UnaTheme.colors.getDefaultUnaEmptyStateCompactColors()

    /**
     * Creates an error [UnaEmptyStateColors]: icon, title and description use the negative color.
     */
    @Composable
    fun unaErrorEmptyStateColors(): UnaEmptyStateColors = UnaTheme.colors.getDefaultUnaEmptyStateColors().copy(
        iconColor = UnaTheme.colors.negative,
        titleColor = UnaTheme.colors.negative,
        descriptionColor = UnaTheme.colors.negative
    )

    /**
     * Creates an error [UnaEmptyStateCompactColors]: icon and description use the negative color.
     */
    @Composable
    fun unaErrorEmptyStateCompactColors(): UnaEmptyStateCompactColors =
        UnaTheme.colors.getDefaultUnaEmptyStateCompactColors().copy(
            iconColor = UnaTheme.colors.negative,
            descriptionColor = UnaTheme.colors.negative
        )

    /**
     * Title, description and additional text all share ContentSecondary, so these three match by
     * default. The error variant replaces only the icon, title and description, so the container,
     * button text and additional text always come from here.
     */
    private fun UnaColorScheme.getDefaultUnaEmptyStateColors(): UnaEmptyStateColors =
        UnaEmptyStateColors(
            containerColor = fromToken(UnaColorSchemeKeyToken.BackgroundLevel0),
            iconColor = fromToken(UnaColorSchemeKeyToken.ContentTertiary),
            titleColor = fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            descriptionColor = fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            buttonTextColor = fromToken(UnaColorSchemeKeyToken.Accent),
            additionalTextColor = fromToken(UnaColorSchemeKeyToken.ContentSecondary),
        )

    /**
     * Unlike the full-size set, the container uses BackgroundLevel1 instead of BackgroundLevel0,
     * and there are no title or additional-text slots. The error variant overrides only the icon
     * and description, so the container and button icon keep these values.
     */
    private fun UnaColorScheme.getDefaultUnaEmptyStateCompactColors(): UnaEmptyStateCompactColors =
        UnaEmptyStateCompactColors(
            containerColor = fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
            iconColor = fromToken(UnaColorSchemeKeyToken.ContentTertiary),
            descriptionColor = fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            buttonIconColor = fromToken(UnaColorSchemeKeyToken.Accent)
        )
}
