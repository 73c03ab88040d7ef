/*
 * Shows a not-found message through HaloErrorState with a document icon instead of the error icon.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__product_not_found

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.document

/**
 * Same shape as EditOrderErrorState apart from the text resource, the icon and the callback name.
 */
@Composable
internal fun EditOrderNotFoundState(
    onResetClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The button only invokes onResetClick; what gets reset is decided by the caller.
    HaloErrorState(
        modifier = modifier,
        text = stringResource(Res.string.features_sap_ncp_capex__product_not_found),
        onButtonClick = onResetClick,
        icon = HaloIcons.X24.document
    )
}
