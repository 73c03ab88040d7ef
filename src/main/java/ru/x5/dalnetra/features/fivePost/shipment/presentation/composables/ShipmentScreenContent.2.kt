package ru.x5.dalnetra.features.fivePost.shipment.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import aura.features.fivepost.shipment.presentation.generated.resources.Res
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_scan_cargo
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_scan_cargoes
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_multi_seat_message
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.shipment.domain.model.Shipment
import ru.x5.dalnetra.features.fivePost.shipment.presentation.component.UnaMigrationShipmentComponent

@Composable
fun UnaMigrationShipmentComponent.Content(
    stateDelegate: State<UnaMigrationShipmentComponent.State>,
) {
    // Reading the state through the delegate here makes this content recompose whenever the state
    // changes.
    val state by stateDelegate
    Scaffold { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            // An explicit message from the state wins over the default one
            HeaderBanner(
                message = state.message ?: defaultHeaderMessage(state)
            )
            // The same flag picks the plural or singular default header, so the banner text
            // matches the view shown below it.
            if (state.isMultipleParcelsView) {
                MultipleParcelsView(state)
            } else {
                SingleParcelView(state)
            }
        }
    }
}

/**
 * Composable because stringResource resolves strings within the composition. It is only consulted
 * when the state carries no message of its own.
 */
@Composable
private fun UnaMigrationShipmentComponent.defaultHeaderMessage(
    state: UnaMigrationShipmentComponent.State,
): String {
    return stringResource(
        when {
            // Checked first, so a multi-seat shipment keeps its own message even in the
            // multiple-parcels view. A null shipment never matches and falls through to the
            // parcel-count choice.
            state.shipment?.type == Shipment.Type.MULTI_SEAT -> {
                Res.string.shipment__five_post_shipment_multi_seat_message
            }

            state.isMultipleParcelsView -> Res.string.shipment__five_post_scan_cargoes
            else -> Res.string.shipment__five_post_scan_cargo
        }
    )
}
