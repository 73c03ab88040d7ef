/*
 * Supplies the app's design tokens (colors, typography, shapes, dimensions, icons, elevations)
 * through composition locals and exposes them through the AppTheme object's read-only accessors.
 * The AppTheme function builds each token set, chooses the dark or light palette and the tablet or
 * phone dimensions, and provides them. It then maps them onto MaterialTheme and adds the ripple
 * and text selection colors inside. Accessors only return values supplied by the nearest enclosing
 * AppTheme call.
 */
package ru.x5.mrm.composeResources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import ru.x5.mrm.composeResources.color.AppColors
import ru.x5.mrm.composeResources.color.LocalAppColors
import ru.x5.mrm.composeResources.dimension.AppDimensions
import ru.x5.mrm.composeResources.dimension.LocalAppDimensions
import ru.x5.mrm.composeResources.elevation.AppElevations
import ru.x5.mrm.composeResources.elevation.LocalAppElevations
import ru.x5.mrm.composeResources.icon.AppIcons
import ru.x5.mrm.composeResources.icon.LocalAppIcons
import ru.x5.mrm.composeResources.shape.AppShapes
import ru.x5.mrm.composeResources.shape.LocalAppShapes
import ru.x5.mrm.composeResources.typography.AppTypography
import ru.x5.mrm.composeResources.typography.LocalAppTypography
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.ripple
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import ru.x5.mrm.composeResources.color.darkPalette
import ru.x5.mrm.composeResources.color.lightPalette
import ru.x5.mrm.composeResources.dimension.dimensions
import ru.x5.mrm.composeResources.dimension.tabletDimensions
import ru.x5.mrm.composeResources.elevation.elevations
import ru.x5.mrm.composeResources.icon.icons
import ru.x5.mrm.composeResources.shape.roundedShapes
import ru.x5.mrm.composeResources.typography.typography

/**
 * Each property reads its composition local at the call site, so the result follows the closest
 * AppTheme provider above the caller.
 */
object AppTheme {
    val colors: AppColors
        @Composable @ReadOnlyComposable
        get() = LocalAppColors.current

    val typography: AppTypography
        @Composable @ReadOnlyComposable
        get() = LocalAppTypography.current

    val shapes: AppShapes
        @Composable @ReadOnlyComposable
        get() = LocalAppShapes.current

    val dimens: AppDimensions
        @Composable @ReadOnlyComposable
        get() = LocalAppDimensions.current

    val icons: AppIcons
        @Composable @ReadOnlyComposable
        get() = LocalAppIcons.current

    val elevations: AppElevations
        @Composable @ReadOnlyComposable
        get() = LocalAppElevations.current
}

/**
 * Width threshold in dp: screens 600 dp or wider count as tablets when isTablet is null.
 */
private const val TABLET_SMALLEST_WIDTH = 600
private const val TEXT_SELECTION_COLORS_BACKGROUND_ALPHA = 0.4f

@Composable
fun AppTheme(
    isDarkMode: Boolean? = null,
    isTablet: Boolean? = null,
    content: @Composable () -> Unit
) {
    // A null isDarkMode gives the light palette, because the elvis falls back to false.
    val colors = remember(isDarkMode, isSystemInDarkTheme()) {
        if (isDarkMode ?: false) darkPalette() else lightPalette()
    }
    // Typography, shapes, icons and elevations have no keys, so they are built once and kept while
    // this AppTheme stays in composition.
    val typography = remember { typography() }
    val shapes = remember { roundedShapes() }
    val configuration = LocalConfiguration.current
    // Without an explicit flag, the tablet layout is chosen by the current screen width
    val dimensions = remember(isTablet, configuration) {
        // Example: with isTablet null, a width of 600 dp picks tabletDimensions and 599 dp picks
        // dimensions; a non-null isTablet overrides the width check.
        if (isTablet ?: (configuration.screenWidthDp >= TABLET_SMALLEST_WIDTH)) {
            tabletDimensions()
        } else {
            dimensions()
        }
    }
    val icons = remember { icons() }
    val elevations = remember { elevations() }

    val ripple = ripple()
    // Rebuilt only when either accent color changes; the selection background is accentDark at 40%
    // alpha.
    val colorSelection = remember(colors.accent, colors.accentDark) {
        TextSelectionColors(
            handleColor = colors.accent,
            backgroundColor = colors.accentDark
                .copy(alpha = TEXT_SELECTION_COLORS_BACKGROUND_ALPHA)
        )
    }

    // The app locals are provided first, so the code inside, including the ripple configuration's
    // AppTheme.colors.ripple, can already read them.
    CompositionLocalProvider(
        LocalAppColors provides colors,
        LocalAppTypography provides typography,
        LocalAppShapes provides shapes,
        LocalAppDimensions provides dimensions,
        LocalAppIcons provides icons,
        LocalAppElevations provides elevations
    ) {
        // Material components get the color scheme, shapes and typography that the app's own token
        // sets carry.
        MaterialTheme(
            colorScheme = colors.materialColors,
            shapes = shapes.materialShapes,
            typography = typography.materialTypography,
        ) {
            // Nested inside MaterialTheme so these values take precedence there. The ripple alphas
            // go by position as dragged, focused, hovered and pressed.
            CompositionLocalProvider(
                LocalIndication provides ripple,
                LocalTextSelectionColors provides colorSelection,
                LocalRippleConfiguration provides RippleConfiguration(
                    color = AppTheme.colors.ripple,
                    rippleAlpha = RippleAlpha(0.08f, 0.16f, 0.04f, 0.16f)
                )
            ) {
                // Content sees both the app locals and the Material theme.
                content()
            }
        }
    }
}
