package ru.x5.una.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import ru.x5.una.ui.theme.color.UnaColorScheme
import ru.x5.una.ui.theme.color.localUnaColors
import ru.x5.una.ui.theme.dimension.UnaDimensions
import ru.x5.una.ui.theme.dimension.localUnaDimensions
import ru.x5.una.ui.theme.elevation.UnaElevations
import ru.x5.una.ui.theme.elevation.localUnaElevations
import ru.x5.una.ui.theme.icon.UnaIcons
import ru.x5.una.ui.theme.icon.localUnaIcons
import ru.x5.una.ui.theme.shape.UnaShapes
import ru.x5.una.ui.theme.shape.localUnaShapes
import ru.x5.una.ui.theme.typography.UnaTypography
import ru.x5.una.ui.theme.typography.localUnaTypography

/**
 * Each getter returns the value from the nearest enclosing provider of its composition local, so a
 * subtree can override one part of the theme, and the values are readable only during composition.
 */
object UnaTheme {
    val colors: UnaColorScheme
        /**
         * ReadOnlyComposable marks the getter as only reading and never emitting UI. Callers
         * recompose when the provided value changes.
         */
        @Composable
        @ReadOnlyComposable
        get() = localUnaColors.current

    val typography: UnaTypography
        @Composable
        @ReadOnlyComposable
        get() = localUnaTypography.current

    val shapes: UnaShapes
        @Composable
        @ReadOnlyComposable
        get() = localUnaShapes.current

    val dimens: UnaDimensions
        @Composable
        @ReadOnlyComposable
        get() = localUnaDimensions.current

    val icons: UnaIcons
        @Composable
        @ReadOnlyComposable
        get() = localUnaIcons.current

    val elevations: UnaElevations
        @Composable
        @ReadOnlyComposable
        get() = localUnaElevations.current
}
