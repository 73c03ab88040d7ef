package ru.x5.dalnetra.features.fivePost.shipment.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import aura.features.fivepost.shipment.presentation.generated.resources.Res
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__dummy
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_customer_full_name_title
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_customer_phone_number_title
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_order_number_title
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_number_title
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_shelf_number_title
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_type_multi_parcel

import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.shipment.domain.model.Shipment
import ru.x5.dalnetra.features.fivePost.shipment.presentation.component.UnaMigrationShipmentComponent

@Composable
private fun SingleParcelView(state: UnaMigrationShipmentComponent.State) {
    val shipment: Shipment? = state.shipment
    // Only the Verified status reveals shipment data. Every other status shows the placeholder in
    // every field.
    val isVerified = state.verificationStatus is UnaMigrationShipmentComponent.State.VerificationStatus.Verified
    // One placeholder covers a null shipment, missing fields and the unverified state. It also
    // stands in for a shelf with no number inside the comma-joined shelf list, so the other
    // shelves still show.
    val dummy = stringResource(Res.string.shipment__dummy)

    // The vertical scroll keeps all the cards reachable when they are taller than the screen.
    Box(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m4),
        ) {
            // Shelf and shipment numbers are only shown once the shipment is verified
            val shelfNumber = shipment?.shelfInfo?.joinToString { it.shelfNum ?: dummy }?.takeIf { isVerified }
            // A single barcode is shown as is. Any other count, including an empty list, shows the
            // multi-parcel label instead of a number.
            val shipmentNumber = shipment?.barcodes?.let { barcodes ->
                if (barcodes.size == 1) {
                    barcodes.first()
                } else {
                    stringResource(Res.string.shipment__five_post_type_multi_parcel)
                }
            }?.takeIf { isVerified }

            InfoSurface {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Equal weights split the row in half between the shelf number and the
                    // shipment number.
                    LabeledValue(
                        value = shelfNumber ?: dummy,
                        title = stringResource(Res.string.shipment__five_post_shipment_shelf_number_title),
                        modifier = Modifier.weight(1f),
                        valueStyle = HaloTheme.typography.titleLarge
                    )

                    LabeledValue(
                        value = shipmentNumber ?: dummy,
                        title = stringResource(Res.string.shipment__five_post_shipment_number_title),
                        modifier = Modifier.weight(1f),
                        valueStyle = HaloTheme.typography.titleLarge
                    )
                }
            }

            InfoSurface {
                // The order number, phone and full name below are hidden the same way as the
                // numbers until the shipment is verified.
                LabeledValue(
                    value = shipment?.orderNumber?.takeIf { isVerified } ?: dummy,
                    title = stringResource(Res.string.shipment__five_post_order_number_title),
                )
            }

            InfoSurface {
                LabeledValue(
                    value = shipment?.recipient?.cellphone?.takeIf { isVerified } ?: dummy,
                    title = stringResource(Res.string.shipment__five_post_customer_phone_number_title),
                )
            }

            InfoSurface {
                LabeledValue(
                    value = shipment?.recipient?.fullName?.takeIf { isVerified } ?: dummy,
                    title = stringResource(Res.string.shipment__five_post_customer_full_name_title),
                )
            }
        }
    }
}
