/*
 * Provides two reusable icon composables for the shipment request position screen: a left arrow
 * and a trash bin. Each is wrapped once with composableLambdaInstance under a fixed integer key,
 * with the tracked flag set to false, so every caller shares the same instance.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.trashBin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Shared, non-capturing composable lambdas used by the shipment request position screen.
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsShipmentRequestPositionContent {

    // Back navigation icon.
    internal val lambda426442322: @Composable () -> Unit = composableLambdaInstance(
        426442322,
        false,
        @Composable {
            // The tint is read from HaloTheme when the icon composes, so it follows the active
            // theme's onSurface color.
            Icon(
                icon = HaloIcons.X24.arrowLeft,
                tint = HaloTheme.colors.onSurface,
            )
        },
    ) as @Composable () -> Unit

    // Delete position icon.
    internal val lambda_1695069700: @Composable () -> Unit = composableLambdaInstance(
        -1695069700,
        false,
        @Composable {
            // Uses the same onSurface tint as the back icon, so the two icons look alike.
            Icon(
                icon = HaloIcons.X24.trashBin,
                tint = HaloTheme.colors.onSurface,
            )
        },
    ) as @Composable () -> Unit
}
