package ru.x5.dalnetra.features.fivePost.shipment.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import aura.features.fivepost.shipment.presentation.generated.resources.Res
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__dummy
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_parcels_to_deliver
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_total_scanned
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.shipment.domain.model.ShelfParcel
import ru.x5.dalnetra.features.fivePost.shipment.presentation.component.UnaMigrationShipmentComponent

/**
 * Emits the summary card and the parcel list as siblings, so the caller's layout decides how they
 * stack.
 */
@Composable
private fun MultipleParcelsView(state: UnaMigrationShipmentComponent.State) {
    // A null shipment falls back to an empty list, so both counters show 0 and the list below
    // renders no rows.
    val parcels = state.shipment?.shelfInfo ?: emptyList()
    val dummy = stringResource(Res.string.shipment__dummy)

    InfoSurface {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(Res.string.shipment__five_post_shipment_parcels_to_deliver, parcels.size.toString()),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleExtraLarge
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
            // With 3 verified parcels and 10 on the shelf, the format arguments are "3" and "10".
            Text(
                text = stringResource(
                    Res.string.shipment__five_post_shipment_total_scanned,
                    state.verifiedParcels.size.toString(),
                    parcels.size.toString().ifEmpty { dummy }
                ),
                color = HaloTheme.colors.ext.color1High,
                style = HaloTheme.typography.headlineSmall,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    // LazyColumn keys must be unique, so two parcels with the same barcode, or with the same hash
    // code and no barcode, break the list.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        // Parcels without a barcode are keyed by their hash code
        items(parcels, key = { it.barcode ?: it.hashCode().toString() }) { parcel ->
            MultipleParcelsItem(parcel, state)
        }
    }
}

@Composable
private fun ParcelItem(parcel: ShelfParcel, isVerified: Boolean) {
    val dummy = stringResource(Res.string.shipment__dummy)
    InfoSurface {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 lets the shelf position take the whole row width.
            ParcelShelfPosition(isVerified, parcel, dummy, Modifier.weight(1f))
        }
    }
}
