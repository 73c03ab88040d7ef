/*
 * Supplies the app's design tokens to Compose. The UnaTheme composable picks a light or dark color
 * scheme, builds typography, shapes, dimensions, icons and elevations, and publishes them through
 * composition locals. It then wraps the content in MaterialTheme using the Material counterparts
 * of the same tokens, so Material components match the custom ones. The UnaTheme object reads
 * those locals back, so its getters reflect this theme only inside that content. The composable
 * also sets status and navigation bar icon appearance on the hosting Activity window, and
 * configures ripple and text selection colors.
 */
package ru.x5.una.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import ru.x5.una.ui.theme.color.UnaColorScheme
import ru.x5.una.ui.theme.color.LocalUnaColors
import ru.x5.una.ui.theme.dimension.UnaDimensions
import ru.x5.una.ui.theme.dimension.LocalUnaDimensions
import ru.x5.una.ui.theme.elevation.UnaElevations
import ru.x5.una.ui.theme.elevation.LocalUnaElevations
import ru.x5.una.ui.theme.icon.UnaIcons
import ru.x5.una.ui.theme.icon.LocalUnaIcons
import ru.x5.una.ui.theme.shape.UnaShapes
import ru.x5.una.ui.theme.shape.LocalUnaShapes
import ru.x5.una.ui.theme.typography.UnaTypography
import ru.x5.una.ui.theme.typography.LocalUnaTypography
import android.app.Activity
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.ripple
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import ru.x5.una.ui.theme.color.darkUnaColorSchema
import ru.x5.una.ui.theme.color.lightUnaColorScheme
import ru.x5.una.ui.theme.dimension.dimensions
import ru.x5.una.ui.theme.icon.icons
import ru.x5.una.ui.theme.shape.squircleShapes

/**
 * Each getter only reads a composition local, which is why it can be marked ReadOnlyComposable and
 * called from any composable under the provider.
 */
object UnaTheme {
    val colors: UnaColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalUnaColors.current

    val typography: UnaTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalUnaTypography.current

    val shapes: UnaShapes
        @Composable
        @ReadOnlyComposable
        get() = LocalUnaShapes.current

    val dimens: UnaDimensions
        @Composable
        @ReadOnlyComposable
        get() = LocalUnaDimensions.current

    val icons: UnaIcons
        @Composable
        @ReadOnlyComposable
        get() = LocalUnaIcons.current

    val elevations: UnaElevations
        @Composable
        @ReadOnlyComposable
        get() = LocalUnaElevations.current
}

@Composable
fun UnaTheme(
    isDarkMode: Boolean? = null,
    content: @Composable () -> Unit,
) {
    val isSystemDarkMode = isSystemInDarkTheme()
    // A null isDarkMode follows the system dark mode setting.
    val currentIsDarkMode = remember(isDarkMode, isSystemDarkMode) { isDarkMode ?: isSystemDarkMode }
    // Keyed on the resolved mode, so a new scheme is built only when light and dark switch. For
    // example, with isDarkMode null and the system turning dark, currentIsDarkMode becomes true
    // and darkUnaColorSchema is used.
    val color = remember(currentIsDarkMode) {
        if (currentIsDarkMode) darkUnaColorSchema() else lightUnaColorScheme()
    }
    val view = LocalView.current
    // Previews run in edit mode and may have a non-Activity context, so window changes are skipped
    // there; the cast to Activity below relies on this check.
    if (view.context is Activity && !view.isInEditMode) {
        // SideEffect runs after every successful composition, so the bar appearance follows each
        // mode change. Light appearance means dark icons, so it is enabled only when the theme is
        // not dark.
        SideEffect {
            val window = (view.context as Activity).window
            val windowInsetsController = WindowCompat.getInsetsController(window, view)
            windowInsetsController.isAppearanceLightStatusBars = !currentIsDarkMode
            windowInsetsController.isAppearanceLightNavigationBars = !currentIsDarkMode
        }
    }
    // Remembered without keys, so these are created once and kept across recompositions regardless
    // of dark mode.
    val typography = remember { UnaTypography() }
    val shapes = remember { squircleShapes() }
    val dimensions = remember { dimensions() }
    val icons = remember { icons() }
    val elevations = remember { UnaElevations() }
    val indication = ripple()
    // Rebuilt only when the accent colors change, which happens when the scheme is swapped. The
    // selection background is accentDark at 0.4 alpha.
    val textSelectionColors = remember(color.accent, color.accentDark) {
        TextSelectionColors(
            handleColor = color.accent,
            backgroundColor = color.accentDark
                .copy(TEXT_SELECTION_COLORS_BACKGROUND_ALPHA)
        )
    }
    CompositionLocalProvider(
        LocalUnaColors provides color,
        LocalUnaTypography provides typography,
        LocalUnaShapes provides shapes,
        LocalUnaDimensions provides dimensions,
        LocalUnaIcons provides icons,
        LocalUnaElevations provides elevations,
    ) {
        MaterialTheme(
            colorScheme = color.materialColorScheme,
            shapes = shapes.materialShapes,
            typography = typography.materialTypography,
        ) {
            // Nested inside the first provider so that UnaTheme.colors.ripple reads the scheme
            // provided above rather than an outer value.
            CompositionLocalProvider(
                LocalIndication provides indication,
                LocalTextSelectionColors provides textSelectionColors,
                LocalRippleConfiguration provides RippleConfiguration(
                    color = UnaTheme.colors.ripple,
                    rippleAlpha = RippleAlpha(
                        pressedAlpha = 0.16f,
                        draggedAlpha = 0.08f,
                        focusedAlpha = 0.16f,
                        hoveredAlpha = 0.04f
                    ),
                )
            ) {
                content.invoke()
            }
        }
    }
}

private const val TEXT_SELECTION_COLORS_BACKGROUND_ALPHA = 0.4f
