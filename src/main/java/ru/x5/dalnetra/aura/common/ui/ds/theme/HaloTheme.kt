/*
 * Builds the app's Halo design theme and gives its tokens to Compose content. The HaloTheme
 * composable resolves dark mode, picks a colour scheme and builds the typography, shape, stroke
 * and spacing sets. It provides these through composition locals, and mirrors them into
 * MaterialTheme so Material 3 components match. The HaloTheme object reads the same locals back,
 * so its getters return the values of the nearest enclosing HaloTheme call.
 */
package ru.x5.dalnetra.aura.common.ui.ds.theme

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.HaloColorScheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.LocalHaloColors
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.darkHaloColorScheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.lightHaloColorScheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.materialColorScheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.shape.HaloShapes
import ru.x5.dalnetra.aura.common.ui.ds.theme.shape.LocalHaloShapes
import ru.x5.dalnetra.aura.common.ui.ds.theme.shape.haloShapes
import ru.x5.dalnetra.aura.common.ui.ds.theme.shape.materialShapes
import ru.x5.dalnetra.aura.common.ui.ds.theme.spacing.HaloSpace
import ru.x5.dalnetra.aura.common.ui.ds.theme.spacing.HaloSpacings
import ru.x5.dalnetra.aura.common.ui.ds.theme.spacing.LocalHaloSpacings
import ru.x5.dalnetra.aura.common.ui.ds.theme.spacing.haloSpacings
import ru.x5.dalnetra.aura.common.ui.ds.theme.spacing.toSpace
import ru.x5.dalnetra.aura.common.ui.ds.theme.stroke.HaloStrokes
import ru.x5.dalnetra.aura.common.ui.ds.theme.stroke.LocalHaloStrokes
import ru.x5.dalnetra.aura.common.ui.ds.theme.stroke.haloStrokes
import ru.x5.dalnetra.aura.common.ui.ds.theme.typography.HaloTypography
import ru.x5.dalnetra.aura.common.ui.ds.theme.typography.LocalHaloTypography
import ru.x5.dalnetra.aura.common.ui.ds.theme.typography.haloTypography
import ru.x5.dalnetra.aura.common.ui.ds.theme.typography.materialTypography

/**
 * Each getter reads a composition local, so its value depends on where in the tree it is read.
 */
object HaloTheme {
    val colors: HaloColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalHaloColors.current

    val typography: HaloTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalHaloTypography.current

    val shapes: HaloShapes
        @Composable
        @ReadOnlyComposable
        get() = LocalHaloShapes.current

    val strokes: HaloStrokes
        @Composable
        @ReadOnlyComposable
        get() = LocalHaloStrokes.current

    val spacings: HaloSpacings
        @Composable
        @ReadOnlyComposable
        get() = LocalHaloSpacings.current

    /**
     * The space value has no local of its own: it is converted from the provided spacings through
     * toSpace on every read.
     */
    val space: HaloSpace
        @Composable
        @ReadOnlyComposable
        get() = LocalHaloSpacings.current.toSpace()
}

@Composable
fun HaloTheme(
    isDarkMode: Boolean? = null,
    content: @Composable () -> Unit
) {
    val isSystemDarkMode = isSystemInDarkTheme()
    // An explicit isDarkMode wins, and null follows the system. For example, null with a dark
    // system gives true, while false with a dark system gives false.
    val darkMode = remember(isDarkMode, isSystemDarkMode) { isDarkMode ?: isSystemDarkMode }
    // The scheme is rebuilt only when the resolved mode changes, not on every recomposition.
    val colors = remember(darkMode) {
        when (darkMode) {
            true -> darkHaloColorScheme()
            false -> lightHaloColorScheme()
        }
    }

    // SystemAppearance gets the resolved mode, not the raw parameter, so it agrees with the chosen
    // colours.
    SystemAppearance(isDarkMode = darkMode)

    // Typography is built on every composition, unlike shapes, strokes and spacings, which are
    // remembered once.
    val typography = haloTypography()
    val shapes = remember { haloShapes() }
    val strokes = remember { haloStrokes() }
    val spacings = remember { haloSpacings() }
    val indication = ripple()
    // The selection colours are keyed on the two colours they use, so they follow a scheme switch.
    // The handle takes primary, and the highlight takes secondary at 40% alpha.
    val selectionColors = remember(colors.primary, colors.secondary) {
        TextSelectionColors(
            handleColor = colors.primary,
            backgroundColor = colors.secondary.copy(alpha = TEXT_SELECTION_COLORS_BACKGROUND_ALPHA)
        )
    }

    // The Halo locals are provided outside MaterialTheme, and the Material scheme, shapes and
    // typography are converted from the same objects, so both stay in step.
    CompositionLocalProvider(
        LocalHaloColors provides colors,
        LocalHaloTypography provides typography,
        LocalHaloShapes provides shapes,
        LocalHaloStrokes provides strokes,
        LocalHaloSpacings provides spacings
    ) {
        MaterialTheme(
            colorScheme = colors.materialColorScheme(),
            shapes = shapes.materialShapes(),
            typography = typography.materialTypography()
        ) {
            // This provider sits inside MaterialTheme so that its indication, selection colours
            // and ripple settings replace the ones MaterialTheme sets. Moved outside it, they
            // would be overridden.
            CompositionLocalProvider(
                LocalIndication provides indication,
                LocalTextSelectionColors provides selectionColors,
                LocalRippleConfiguration provides RippleConfiguration(
                    color = colors.shadow,
                    rippleAlpha = RippleAlpha(
                        draggedAlpha = 0.08f,
                        focusedAlpha = 0.20f,
                        hoveredAlpha = 0.04f,
                        pressedAlpha = 0.20f
                    )
                )
            ) {
                content()
            }
        }
    }
}

private const val TEXT_SELECTION_COLORS_BACKGROUND_ALPHA = 0.4f
