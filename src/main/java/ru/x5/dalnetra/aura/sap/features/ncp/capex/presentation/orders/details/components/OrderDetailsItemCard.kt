/*
 * Renders one order line item by filling the slots of OrderProductCard. The title slot stacks an
 * optional write-off request line above the item name. The PLU and quantity slots each show one
 * secondary-coloured line built from a formatted string resource. The additional-info slot holds a
 * full-width row with the price when one is given.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__plu_value
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__quantity_value
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__write_off_value
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.order.OrderProductCard

@Composable
fun OrderDetailsItemCard(
    modifier: Modifier = Modifier,
    image: WebImage,
    writeOffRequestNumber: String?,
    name: String,
    plu: String,
    quantity: String,
    price: String?,
) {
    // The caller's modifier goes only to the outer card. The inner Row starts from a fresh
    // Modifier, so padding or size set by the caller is not applied a second time inside the card.
    OrderProductCard(
        image = image,
        title = {
            Column(
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
                horizontalAlignment = Alignment.Start,
            ) {
                // A null number drops the whole line. An empty string still shows the label
                // followed by a trailing space.
                if (writeOffRequestNumber != null) {
                    Text(
                        text = buildAnnotatedString {
                            // The label and the number are joined by hand with a single space
                            // rather than through a format argument. For example, the number "123"
                            // renders as the label text followed by " 123".
                            append(stringResource(Res.string.features_sap_ncp_capex__write_off_value))
                            append(" ")
                            append(writeOffRequestNumber)
                        },
                        color = HaloTheme.colors.outlineVariant,
                        style = HaloTheme.typography.bodyMedium,
                    )
                }
                // The name uses Text's default colour and style, so it stands out against the
                // outlineVariant lines around it.
                Text(name)
            }
        },
        pluContent = {
            Text(
                text = stringResource(Res.string.features_sap_ncp_capex__plu_value, plu),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMedium,
            )
        },
        quantityContent = {
            Text(
                text = stringResource(Res.string.features_sap_ncp_capex__quantity_value, quantity),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMedium,
            )
        },
        additionalInfoContent = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The Row is emitted even when price is null and then stays empty. With
                // SpaceBetween, a single price child sits at the row's start.
                if (price != null) {
                    Text(
                        text = price,
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyMedium,
                    )
                }
            }
        },
        modifier = modifier,
    )
}
