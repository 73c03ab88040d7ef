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
        @ReadOnlyComposable
        @Composable
        get() = LocalUnaColors.current

    /** Типографика UNA2. */
    val typography: UnaTypography
        /**
         * Reading current ties the caller to the nearest provider, so it recomposes when that
         * value changes.
         */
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
