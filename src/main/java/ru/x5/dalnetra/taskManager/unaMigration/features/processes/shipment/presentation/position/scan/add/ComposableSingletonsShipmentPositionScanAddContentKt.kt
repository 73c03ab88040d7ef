/*
 * Keeps two parameterless composable lambdas as fixed values, so callers can pass the same
 * instances as content slots instead of building new ones.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.add

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__complete

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close

internal object ComposableSingletonsShipmentPositionScanAddContentKt {

    /**
     * Draws the 24-size close icon from HaloIcons with the Icon composable.
     */
    val lambda873699301: @Composable () -> Unit = { Icon(HaloIcons.X24.close) }

    /**
     * Shows the features_shipment__complete string from Res, resolved through stringResource when
     * the lambda is composed.
     */
    val lambda229741736: @Composable () -> Unit = { Text(stringResource(Res.string.features_shipment__complete)) }
}
