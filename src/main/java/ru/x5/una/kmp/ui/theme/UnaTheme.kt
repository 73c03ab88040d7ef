/*
 * Supplies the app's design theme by resolving light or dark mode, building colors, typography,
 * shapes, dimensions and elevations, and publishing them as composition locals. The UnaTheme
 * object reads those locals back, so its getters see real values only inside content wrapped by
 * the UnaTheme composable. The composable nests three layers in a fixed order: Una locals, then
 * MaterialTheme fed from the Una values, then ripple, indication and text-selection overrides
 * around the content.
 */
package ru.x5.una.kmp.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import ru.x5.una.kmp.ui.theme.color.LocalUnaColors
import ru.x5.una.kmp.ui.theme.color.UnaColorScheme
import ru.x5.una.kmp.ui.theme.dimension.LocalUnaDimensions
import ru.x5.una.kmp.ui.theme.dimension.UnaDimensions
import ru.x5.una.kmp.ui.theme.elevation.LocalUnaElevations
import ru.x5.una.kmp.ui.theme.elevation.UnaElevations
import ru.x5.una.kmp.ui.theme.shape.LocalUnaShapes
import ru.x5.una.kmp.ui.theme.shape.UnaShapes
import ru.x5.una.kmp.ui.theme.typography.LocalUnaTypography
import ru.x5.una.kmp.ui.theme.typography.UnaTypography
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
import androidx.compose.runtime.remember
import ru.x5.mrm.una.kmp.core.ui.theme.BuildKonfig
import ru.x5.una.kmp.ui.theme.color.darkUnaColorSchema
import ru.x5.una.kmp.ui.theme.color.lightUnaColorScheme
import ru.x5.una.kmp.ui.theme.dimension.dimensions
import ru.x5.una.kmp.ui.theme.shape.squircleShapes
import ru.x5.una.kmp.ui.theme.typography.unaTypography

/**
 * Each getter returns whatever the nearest enclosing provider supplied for that local.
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

    val elevations: UnaElevations
        @Composable
        @ReadOnlyComposable
        get() = LocalUnaElevations.current
}

/**
 * Alpha applied to accentDark to give the text-selection highlight its background color.
 */
private const val TEXT_SELECTION_COLORS_BACKGROUND_ALPHA = 0.4f

@Composable
fun UnaTheme(
    isDarkMode: Boolean? = null,
    content: @Composable () -> Unit,
) {
    // Read on every composition, so a system theme change re-runs the remembered decision below.
    val isSystemDarkMode = isSystemInDarkTheme()

    // An explicit mode wins; Aura builds are always light, otherwise follow the system
    val isDarkModeAswithDecided = remember(isDarkMode, isSystemDarkMode) {
        isDarkMode ?: if (BuildKonfig.IS_AURA) {
            false
        } else {
            isSystemDarkMode
        }
    }

    // The scheme is rebuilt only when the resolved mode flips, not on every recomposition.
    val colors = remember(isDarkModeAswithDecided) {
        if (isDarkModeAswithDecided) {
            darkUnaColorSchema()
        } else {
            lightUnaColorScheme()
        }
    }

    // Receives the same resolved mode as the color scheme, so both switch together.
    StatusBarTheme(isDarkModeAswithDecided)

    val typography = unaTypography()
    // Shapes, dimensions and elevations have no keys, so each is created once and kept for the
    // lifetime of this composition.
    val shapes = remember { squircleShapes() }
    val dimensions = remember { dimensions() }
    val elevations = remember { UnaElevations() }
    val rippleIndication = ripple()
    // The selection colors are recreated only when accent or accentDark changes. For example, with
    // alpha 0.4, the background becomes accentDark at 40% opacity.
    val textSelectionColors = remember(
        colors.accent,
        colors.accentDark,
    ) {
        TextSelectionColors(
            handleColor = colors.accent,
            backgroundColor = colors.accentDark.copy(alpha = TEXT_SELECTION_COLORS_BACKGROUND_ALPHA),
        )
    }

    // The Una locals are provided outermost, so UnaTheme.colors can already be read in the inner
    // provider below.
    CompositionLocalProvider(
        LocalUnaColors provides colors,
        LocalUnaTypography provides typography,
        LocalUnaShapes provides shapes,
        LocalUnaDimensions provides dimensions,
        LocalUnaElevations provides elevations,
    ) {
        // Material components inside the content take their scheme, shapes and typography from
        // Material counterparts exposed by the Una objects.
        MaterialTheme(
            colorScheme = colors.materialColorScheme,
            shapes = shapes.materialShapes,
            typography = typography.materialTypography,
        ) {
            // Placed inside MaterialTheme, so these values replace the indication and selection
            // colors that MaterialTheme itself provides.
            CompositionLocalProvider(
                LocalIndication provides rippleIndication,
                LocalTextSelectionColors provides textSelectionColors,
                LocalRippleConfiguration provides RippleConfiguration(
                    color = UnaTheme.colors.ripple,
                    rippleAlpha = RippleAlpha(
                        pressedAlpha = 0.08f,
                        focusedAlpha = 0.2f,
                        hoveredAlpha = 0.04f,
                        draggedAlpha = 0.2f,
                    ),
                ),
            ) {
                content()
            }
        }
    }
}
