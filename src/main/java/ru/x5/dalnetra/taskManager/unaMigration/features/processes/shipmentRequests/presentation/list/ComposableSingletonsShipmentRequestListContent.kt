/*
 * Holds composable lambdas for the shipment request list screen: a close icon, a plus icon and an
 * uppercased create label, the last two drawn in the theme's onPrimary color. Because they live as
 * vals in one object, each lambda is built once and the same instance is passed on every
 * recomposition.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__create

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsShipmentRequestListContent {
    @Suppress("detekt.MagicNumber")
    val closeIcon: @Composable () -> Unit =
        { Icon(HaloIcons.X24.close, null) }

    @Suppress("detekt.MagicNumber")
    val createIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X24.plus, null, tint = HaloTheme.colors.onPrimary)
    }

    @Suppress("detekt.MagicNumber")
    val createText: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.features_shipmen_requests__create).uppercase(),
            color = HaloTheme.colors.onPrimary,
            style = HaloTheme.typography.bodyLarge
        )
    }
}
