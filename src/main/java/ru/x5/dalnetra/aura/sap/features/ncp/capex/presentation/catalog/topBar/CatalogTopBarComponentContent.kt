/*
 * Renders the catalog top bar by handing off entirely to the wrapped topBarComponent's Content and
 * passing the caller's modifier through.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.topBar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.topBar.Content

@Composable
fun CatalogTopBarComponentContent(
    component: CatalogTopBarComponent,
    modifier: Modifier = Modifier
) {
    component.topBarComponent.Content(
        modifier = modifier,
    )
}
