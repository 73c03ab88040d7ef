/*
 * Builds the color sets for the empty-state component from the active theme. Two private extension
 * properties on UnaColorScheme map scheme tokens to the full and the compact color sets. The
 * public functions read UnaTheme.colors and return either that default set or an error variant,
 * which is a copy of the default with some colors replaced. Because they are @ReadOnlyComposable,
 * callers must invoke them during composition, and they only read theme values.
 */
package ru.x5.una.kmp.ui.components.emptyState

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.UnaColorScheme
import ru.x5.una.kmp.ui.theme.color.UnaColorSchemeKeyToken
import ru.x5.una.kmp.ui.theme.color.fromToken

object UnaEmptyStateDefaults {

    /**
     * Computed on each access, so it follows the current scheme; title, description and additional
     * text share ContentSecondary, while the button text stands out with Accent.
     */
    private val UnaColorScheme.defaultUnaEmptyStateColors: UnaEmptyStateColors
        get() = UnaEmptyStateColors(
            containerColor = fromToken(UnaColorSchemeKeyToken.BackgroundLevel0),
            iconContainerColor = fromToken(UnaColorSchemeKeyToken.BackgroundLevel1),
            iconColor = fromToken(UnaColorSchemeKeyToken.ContentTertiary),
            titleColor = fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            descriptionColor = fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            buttonTextColor = fromToken(UnaColorSchemeKeyToken.Accent),
            additionalTextColor = fromToken(UnaColorSchemeKeyToken.ContentSecondary),
        )

    /**
     * The compact default already takes its icon color from the Negative token, unlike the full
     * set's tertiary icon.
     */
    private val UnaColorScheme.defaultUnaEmptyStateCompactColors: UnaEmptyStateCompactColors
        get() = UnaEmptyStateCompactColors(
            containerColor = fromToken(UnaColorSchemeKeyToken.Surface),
            iconColor = fromToken(UnaColorSchemeKeyToken.Negative),
            descriptionColor = fromToken(UnaColorSchemeKeyToken.ContentTertiary),
        )

    @Composable
    @ReadOnlyComposable
    fun unaEmptyStateColors() = UnaTheme.colors.defaultUnaEmptyStateColors

    @Composable
    @ReadOnlyComposable
    fun unaEmptyStateCompactColors() = UnaTheme.colors.defaultUnaEmptyStateCompactColors

    /**
     * Replaces four of the seven fields with negative colors; container, button text and
     * additional text keep their default values.
     */
    @Composable
    @ReadOnlyComposable
    fun unaErrorEmptyStateColors() =
        UnaTheme.colors.defaultUnaEmptyStateColors.copy(
            iconContainerColor = UnaTheme.colors.negativeBackground,
            iconColor = UnaTheme.colors.negative,
            titleColor = UnaTheme.colors.negative,
            descriptionColor = UnaTheme.colors.negative
        )

    /**
     * Only icon and description change, so the compact container stays on the Surface color.
     */
    @Composable
    @ReadOnlyComposable
    fun unaErrorEmptyStateCompactColors() =
        UnaTheme.colors.defaultUnaEmptyStateCompactColors.copy(
            iconColor = UnaTheme.colors.negative,
            descriptionColor = UnaTheme.colors.negative
        )
}
