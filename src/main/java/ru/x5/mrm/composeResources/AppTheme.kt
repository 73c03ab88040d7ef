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

/**
 * Each getter returns the value provided nearest above the caller in the composition tree, so
 * these can only be read from inside composition.
 */
object AppTheme {
    val colors: AppColors
        /**
         * Marked read-only because the getter only reads a composition local, which lets Compose
         * skip creating a group for the call.
         */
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
