package ru.x5.dalnetra.features.fivePost.shipment.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import aura.features.fivepost.shipment.presentation.generated.resources.Res
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_partner_title
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_customer_title
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_order_title
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_phone_number_title
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_store_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.shipment.domain.model.Shipment
import ru.x5.dalnetra.features.fivePost.shipment.presentation.component.UnaMigrationShipmentComponent

/**
 * With a null shipment, both fields show the placeholder even after verification, so the column
 * never renders blank values.
 */
@Composable
private fun ShipmentContactColumn(
    shipment: Shipment?,
    dummy: String,
    isVerified: Boolean,
) {
    // Real values are shown only once verified; otherwise the placeholder is used.
    val clientName = if (isVerified) shipment?.clientName ?: dummy else dummy
    val clientPhone = if (isVerified) shipment?.clientPhone ?: dummy else dummy
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        horizontalAlignment = Alignment.Start,
    ) {
        TitleValue(stringResource(Res.string.shipment__five_post_shipment_customer_title), clientName)
        TitleValue(stringResource(Res.string.shipment__five_post_shipment_phone_number_title), clientPhone)
    }
}

@Composable
private fun StoreAndOrderRow(
    state: UnaMigrationShipmentComponent.State,
    dummy: String,
    shipment: Shipment?,
    isVerified: Boolean,
) {
    // The store number comes from the component state, not the shipment, so it can exist with no
    // shipment loaded; it is still masked until verified.
    val storeNumber = if (isVerified) state.storeNumber ?: dummy else dummy
    val clientOrderId = if (isVerified) shipment?.clientOrderId ?: dummy else dummy
    Row(
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        verticalAlignment = Alignment.Top,
    ) {
        // Both cells take weight 1f, so each gets half the row width whatever its value length.
        LabeledValue(
            value = storeNumber,
            title = stringResource(Res.string.shipment__five_post_shipment_store_title),
            modifier = Modifier.weight(1f),
        )

        LabeledValue(
            value = clientOrderId,
            title = stringResource(Res.string.shipment__five_post_shipment_order_title),
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
private fun PartnerTitleValue(
    shipment: Shipment?,
    dummy: String,
    isVerified: Boolean,
) {
    // The partner name uses the same verification gate as the other fields, so no real value
    // appears while the rest stay masked.
    val partnerName = if (isVerified) shipment?.partnerName ?: dummy else dummy
    TitleValue(
        title = stringResource(Res.string.shipment__five_post_partner_title),
        value = partnerName,
    )
}
