/*
 * Shows the catalog's load-failure state with the 24-size errorX icon and a button whose click
 * goes to onUpdateClick.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__product_list_load_failure

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.errorX

@Composable
internal fun EditOrderErrorState(
    onUpdateClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // No buttonContent is passed to HaloErrorState here, unlike the empty state, which supplies
    // its own label.
    HaloErrorState(
        modifier = modifier,
        text = stringResource(Res.string.features_sap_ncp_capex__product_list_load_failure),
        onButtonClick = onUpdateClick,
        icon = HaloIcons.X24.errorX
    )
}
