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

/**
 * Each property returns whatever value the nearest enclosing provider of its composition local
 * supplies at the call site.
 */
object UnaTheme {
    val colors: UnaColorScheme
        /**
         * ReadOnlyComposable fits because the getter only reads a composition local and emits
         * nothing.
         */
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
