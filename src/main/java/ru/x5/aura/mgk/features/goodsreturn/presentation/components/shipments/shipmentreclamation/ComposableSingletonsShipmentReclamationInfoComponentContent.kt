/*
 * Holds three fixed composable lambdas as object properties, so the shipment reclamation screen
 * can reuse the same instances instead of building new lambdas. Each lambda reads its localized
 * string through stringResource each time it is composed.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.shipmentreclamation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_reclamation_apply
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_reclamation_back
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft

internal object ComposableSingletonsShipmentReclamationInfoComponentContentKt {
    // Intentionally renders nothing
    val emptyContent: @Composable () -> Unit = {}

    /**
     * Back arrow icon whose content description comes from shipment_reclamation_back, which gives
     * screen readers text to announce.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            HaloIcons.X24.ArrowLeft,
            contentDescription = stringResource(Res.string.shipment_reclamation_back)
        )
    }

    /**
     * Label for the apply action, taken from shipment_reclamation_apply.
     */
    val applyText: @Composable () -> Unit = {
        Text(stringResource(Res.string.shipment_reclamation_apply))
    }
}
