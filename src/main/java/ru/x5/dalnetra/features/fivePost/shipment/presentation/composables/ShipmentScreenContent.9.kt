package ru.x5.dalnetra.features.fivePost.shipment.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import aura.features.fivepost.shipment.presentation.generated.resources.Res
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_cancel_delivery
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_finish_delivery
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.shipment.domain.model.Shipment

/**
 * Bottom bar for shipments with several parcels: a scan button beside one wide action button whose
 * label depends on the shipment type.
 */
@Composable
private fun MultipleParcelsBottomBar(
    shipmentType: Shipment.Type?,
    onScanClick: () -> Unit,
    onActionClick: () -> Unit,
) {
    // A null type also reaches the else branch. Returning here ends the composable before Surface
    // is emitted, so nothing is laid out for it.
    val buttonText = when (shipmentType) {
        Shipment.Type.MULTI_CODE -> stringResource(Res.string.shipment__five_post_shipment_finish_delivery)
        Shipment.Type.MULTI_SEAT -> stringResource(Res.string.shipment__five_post_shipment_cancel_delivery)
        // Other shipment types show no bottom bar
        else -> return
    }

    Surface(
        color = HaloTheme.colors.surface,
        shadowElevation = HaloTheme.spacings.m2,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            HaloIconButton(
                onClick = onScanClick,
                icon = { HaloScanIcon() },
                modifier = Modifier.testTag("ShipmentScreenContent_ScanButton"),
            )
            // weight(1f) gives this button all the row width left after the icon button and the m8
            // gap, so only the icon keeps its own size.
            HaloPrimaryLargeButton(
                onClick = onActionClick,
                modifier = Modifier
                    .weight(1f)
                    .testTag("ShipmentScreenContent_FinishButton"),
            ) {
                // The button keeps one test tag for both labels, so only this text tells finish
                // from cancel.
                Text(
                    text = buttonText,
                    style = HaloTheme.typography.labelLarge,
                )
            }
        }
    }
}

/**
 * Full-width card with the same colour, elevation and m8 inner padding as the bottom bar, wrapping
 * any content.
 */
@Composable
private fun InfoSurface(
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = HaloTheme.colors.surface,
        shadowElevation = HaloTheme.spacings.m2,
    ) {
        Box(modifier = Modifier.padding(HaloTheme.spacings.m8)) {
            content()
        }
    }
}
