/*
 * Builds the UNA2 theme and exposes its tokens to composable code. The UnaThemeV2 function picks
 * light or dark colours and creates the typography, shapes, dimensions and elevations. It provides
 * them through composition locals, passes their Material equivalents to MaterialTheme, and adds
 * ripple and text-selection settings. The UnaThemeV2 object then reads those locals back, so its
 * getters only return the theme's values inside a UnaThemeV2 call.
 */
package ru.x5.una.ui.theme.v2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import ru.x5.una.ui.theme.v2.color.LocalUnaColors
import ru.x5.una.ui.theme.v2.color.UnaColorScheme
import ru.x5.una.ui.theme.v2.dimension.LocalUnaDimensions
import ru.x5.una.ui.theme.v2.dimension.UnaDimensions
import ru.x5.una.ui.theme.v2.elevation.LocalUnaElevations
import ru.x5.una.ui.theme.v2.elevation.UnaElevations
import ru.x5.una.ui.theme.v2.shape.LocalUnaShapes
import ru.x5.una.ui.theme.v2.shape.UnaShapes
import ru.x5.una.ui.theme.v2.typography.LocalUnaTypography
import ru.x5.una.ui.theme.v2.typography.UnaTypography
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
import ru.x5.una.ui.theme.v2.color.darkUnaColorSchema
import ru.x5.una.ui.theme.v2.color.lightUnaColorScheme
import ru.x5.una.ui.theme.v2.dimension.dimensions
import ru.x5.una.ui.theme.v2.shape.squircleShapes

/**
 * Единая точка доступа ко всем токенам UNA2-дизайн-системы
 * из любого `@Composable`-кода.
 *
 * Объект не хранит состояния — все свойства делегируют вызов
 * соответствующего `Local*`-composition local.
 */
object UnaThemeV2 {

    /** Цветовая палитра UNA2. */
    val colors: UnaColorScheme
        /**
         * Each getter only reads a composition local, so it returns what the nearest enclosing
         * UnaThemeV2 call provided, or the local's default value outside any such call.
         */
        @ReadOnlyComposable
        @Composable
        get() = LocalUnaColors.current

    /** Типографика UNA2. */
    val typography: UnaTypography
        @ReadOnlyComposable
        @Composable
        get() = LocalUnaTypography.current

    /** Радиусы скругления UNA2. */
    val shapes: UnaShapes
        @ReadOnlyComposable
        @Composable
        get() = LocalUnaShapes.current

    /** Spacing-шкала UNA2. */
    val dimens: UnaDimensions
        @ReadOnlyComposable
        @Composable
        get() = LocalUnaDimensions.current

    /** Уровни тени UNA2. */
    val elevations: UnaElevations
        @ReadOnlyComposable
        @Composable
        get() = LocalUnaElevations.current
}

/**
 * Wraps content in the theme; a non-null isDarkMode overrides the system setting, and null follows
 * it.
 */
@Composable
fun UnaThemeV2(
    isDarkMode: Boolean? = null,
    content: @Composable () -> Unit
) {
    val isSystemDarkMode = isSystemInDarkTheme()
    // Chooses the explicit flag when given: isDarkMode = false with a dark system gives false, and
    // null with a dark system gives true.
    val darkMode = remember(isDarkMode, isSystemDarkMode) { isDarkMode ?: isSystemDarkMode }
    // The scheme is rebuilt only when darkMode changes, so recompositions with the same mode reuse
    // one instance.
    val rememberedColors = remember(darkMode) {
        if (darkMode) darkUnaColorSchema() else lightUnaColorScheme()
    }

    val view = LocalView.current
    // The bar update is skipped when the view's context is not an Activity or the view is in edit
    // mode, such as a preview.
    if (view.context is Activity && !view.isInEditMode) {
        // SideEffect runs after each successful composition, so the bar icons follow darkMode; in
        // dark mode both flags are false, giving light icons.
        SideEffect {
            val window = (view.context as Activity).window
            val controller = WindowCompat.getInsetsController(window, view)
            controller.isAppearanceLightStatusBars = !darkMode
            controller.isAppearanceLightNavigationBars = !darkMode
        }
    }

    // These are created once per call site with no keys, so they stay the same when the mode
    // changes.
    val typography = remember { UnaTypography() }
    val shapes = remember { squircleShapes() }
    val dimensions = remember { dimensions() }
    val elevations = remember { UnaElevations() }

    val rippleIndication = ripple()

    // Both colours come from the current scheme and key the selection colours, so switching
    // schemes refreshes them.
    val (accent, accentDarkMode) = with(rememberedColors) { accent to accentDark }
    val textSelectionColors = remember(accent, accentDarkMode) {
        TextSelectionColors(
            accent,
            accentDarkMode.copy(alpha = TEXT_SELECTION_COLORS_BACKGROUND_ALPHA)
        )
    }

    // The inner providers and content can read UnaThemeV2 tokens because they are nested here.
    CompositionLocalProvider(
        LocalUnaColors provides rememberedColors,
        LocalUnaTypography provides typography,
        LocalUnaShapes provides shapes,
        LocalUnaDimensions provides dimensions,
        LocalUnaElevations provides elevations
    ) {
        MaterialTheme(
            colorScheme = rememberedColors.materialColorScheme,
            shapes = shapes.materialShapes,
            typography = typography.materialTypography
        ) {
            // Being nested inside MaterialTheme, these values override any MaterialTheme provides
            // for the same locals. UnaThemeV2.colors.ripple resolves to rememberedColors.
            CompositionLocalProvider(
                LocalIndication provides rippleIndication,
                LocalTextSelectionColors provides textSelectionColors,
                LocalRippleConfiguration provides RippleConfiguration(
                    color = UnaThemeV2.colors.ripple,
                    rippleAlpha = RippleAlpha(
                        draggedAlpha = 0.08f,
                        focusedAlpha = 0.20f,
                        hoveredAlpha = 0.04f,
                        pressedAlpha = 0.20f
                    ),
                ),
            ) {
                content()
            }
        }
    }
}

/**
 * The selection background is accentDark at 40% opacity.
 */
private const val TEXT_SELECTION_COLORS_BACKGROUND_ALPHA = 0.4f
