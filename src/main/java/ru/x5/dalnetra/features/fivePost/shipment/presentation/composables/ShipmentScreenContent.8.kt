package ru.x5.dalnetra.features.fivePost.shipment.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import aura.features.fivepost.shipment.presentation.generated.resources.Res
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_partner_title
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_order_number
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_parcel_number
import aura.features.fivepost.shipment.presentation.generated.resources.shipment__five_post_shipment_shelf_number_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.shipment.domain.model.ShelfParcel

// Draws one parcel's details (order number, parcel number, partner and shelf),
// each as a styled text line inside a column; missing values show [dummy].
@Composable
private fun ParcelItemContent(
    parcel: ShelfParcel,
    isVerified: Boolean,
    dummy: String,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        Text(
            text = buildAnnotatedString {
                // The label span overrides the Text's base style, so the label renders smaller
                // than the value while the line height still follows bodyLarge.
                withStyle(HaloTheme.typography.bodyMedium.toSpanStyle()) {
                    // stringResource is composable, which works here because buildAnnotatedString
                    // is inline and runs within this composition.
                    append(stringResource(Res.string.shipment__five_post_shipment_order_number))
                    append(" ")
                }
                withStyle(HaloTheme.typography.bodyLarge.toSpanStyle()) {
                    // Only null falls back to dummy, so an empty id renders as a bare label.
                    append(parcel.clientOrderId ?: dummy)
                }
            },
            style = HaloTheme.typography.bodyLarge,
            color = if (isVerified) HaloTheme.colors.primary else HaloTheme.colors.onSurface,
        )
        Text(
            text = buildAnnotatedString {
                withStyle(HaloTheme.typography.bodyMedium.toSpanStyle()) {
                    append(stringResource(Res.string.shipment__five_post_shipment_parcel_number))
                    append(" ")
                }
                // Barcode and shelf values are bold titleLarge so they stand out from order number
                // and partner.
                withStyle(HaloTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold).toSpanStyle()) {
                    append(parcel.barcode ?: dummy)
                }
            },
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurfaceVariant,
        )
        Text(
            text = buildAnnotatedString {
                withStyle(HaloTheme.typography.bodyMedium.toSpanStyle()) {
                    append(stringResource(Res.string.shipment__five_post_partner_title))
                    append(" ")
                }
                withStyle(HaloTheme.typography.bodyLarge.toSpanStyle()) {
                    append(parcel.partnerName ?: dummy)
                }
            },
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.onSurfaceVariant,
        )
        Text(
            text = buildAnnotatedString {
                withStyle(HaloTheme.typography.bodyMedium.toSpanStyle()) {
                    append(stringResource(Res.string.shipment__five_post_shipment_shelf_number_title))
                    // The shelf label ends with a colon, unlike the other labels, which use a
                    // plain space.
                    append(": ")
                }
                withStyle(HaloTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold).toSpanStyle()) {
                    append(parcel.shelfNum ?: dummy)
                }
            },
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurfaceVariant,
        )
    }
}
