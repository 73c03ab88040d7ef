/*
 * Shows the catalog's empty state with a single button that calls back to the caller.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import aura.features.servicespowers.ncp.common.generated.resources.Res as FeaturesServicesPowersNcpCommonRes
import aura.features.servicespowers.ncp.common.generated.resources.features_services_powers_ncp__domain_exit
import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__product_list_is_empty

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.text.HaloText

/**
 * The text comes from this module's resources, while the button label comes from the ncp common
 * resources, imported under an alias because both modules generate a class named Res.
 */
@Composable
internal fun EditOrderEmptyState(
    onExitClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clicking the button only calls onExitClick; nothing else happens here.
    HaloEmptyState(
        modifier = modifier,
        text = stringResource(Res.string.features_sap_ncp_capex__product_list_is_empty),
        buttonContent = {
            HaloText(text = stringResource(FeaturesServicesPowersNcpCommonRes.string.features_services_powers_ncp__domain_exit))
        },
        onButtonClick = onExitClick
    )
}
