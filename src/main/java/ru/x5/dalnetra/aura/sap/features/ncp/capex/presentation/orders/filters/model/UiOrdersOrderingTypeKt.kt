/*
 * Turns a sort value into its display text by looking it up as a string resource, so the call must
 * run inside a composition.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.model

import androidx.compose.runtime.Composable
import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__orders_order_type_new
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__orders_order_type_old
import org.jetbrains.compose.resources.stringResource

@Composable
fun UiOrdersOrderingType.text(): String = when (this) {
    UiOrdersOrderingType.NEW -> stringResource(Res.string.features_sap_ncp_capex__orders_order_type_new)
    UiOrdersOrderingType.OLD -> stringResource(Res.string.features_sap_ncp_capex__orders_order_type_old)
}
