/*
 * Renders a product's detail block as a vertical column: the name, the per-quantum price beside
 * the quantum size, the large item price with a per-item suffix, then optional delivery and
 * installation price lines. All text comes from the UiProductDetails model combined with localized
 * string resources, and the composable keeps no state of its own. Taps on the delivery and
 * installation lines are forwarded to the caller's callbacks.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource

import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__delivery_for_one_address
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__mount_for_one_quantity
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__per_item_postfix
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__quantum_postfix
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__quantum_size

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.model.UiProductDetails
import ru.x5.dalnetra.platform.core.formatting.text.decimalFormatter

/**
 * The modifier applies only to the outer column. Each callback can fire only while its price line
 * is shown, and a line is shown only when its price is non-null.
 */
@Composable
internal fun ProductInfo(
    product: UiProductDetails,
    modifier: Modifier = Modifier,
    onDeliveryClick: () -> Unit,
    onInstallationClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = product.name,
            style = HaloTheme.typography.titleSmall
        )

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The model's price string is joined directly to the postfix resource, so any space
            // between them must come from the model or the resource.
            Text(
                text = product.pricePerQuantum + stringResource(Res.string.features_sap_ncp_capex__quantum_postfix),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodySmall
            )

            Spacer(Modifier.width(HaloTheme.spacings.m4))

            // The quantum is formatted to two decimal places with digit grouping, then passed with
            // the unit as the resource's two format arguments.
            Text(
                text = stringResource(
                    Res.string.features_sap_ncp_capex__quantum_size,
                    decimalFormatter(decimalPlaces = 2, useGrouping = true).format(product.quantum),
                    product.unit
                ),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodySmall
            )
        }

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Aligning both texts by baseline makes the small suffix sit on the large price's
            // baseline, overriding the row's Top alignment.
            Text(
                text = product.price,
                style = HaloTheme.typography.titleExtraLarge,
                modifier = Modifier.alignByBaseline()
            )
            Text(
                text = stringResource(Res.string.features_sap_ncp_capex__per_item_postfix),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodySmall,

                modifier = Modifier.alignByBaseline()
            )
        }

        Spacer(Modifier.height(HaloTheme.spacings.m4))

        // A null delivery price removes both the text and its click target.
        product.deliveryPrice?.let { deliveryPrice ->
            Text(
                text = stringResource(Res.string.features_sap_ncp_capex__delivery_for_one_address, deliveryPrice),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodySmall,

                modifier = Modifier.clickable(onClick = onDeliveryClick),
            )
        }

        // This gap stays in place even when the delivery or installation line is absent.
        Spacer(Modifier.height(HaloTheme.spacings.m1))

        // As with delivery, a null installation price omits the line and its click handling.
        product.installationPrice?.let { installationPrice ->
            Text(
                text = stringResource(
                    Res.string.features_sap_ncp_capex__mount_for_one_quantity,
                    installationPrice
                ),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodySmall,

                modifier = Modifier.clickable(onClick = onInstallationClick),
            )
        }

    }
}
