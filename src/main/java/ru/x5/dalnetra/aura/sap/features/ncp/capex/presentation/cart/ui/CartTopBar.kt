/*
 * Draws the cart screen's top bar with a fixed localized title and a back arrow. Tapping the arrow
 * only calls onBackClick, so the caller decides what going back means.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__appliance_cart

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft

@Composable
fun CartTopBar(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    HaloTopBar(
        title = stringResource(Res.string.features_sap_ncp_capex__appliance_cart),
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                // contentDescription is null, so the icon gives the button no spoken label, and
                // the enclosing IconButton handles the tap.
                Icon(
                    HaloIcons.X24.arrowLeft,
                    contentDescription = null
                )
            }
        },
        modifier = modifier
    )
}
