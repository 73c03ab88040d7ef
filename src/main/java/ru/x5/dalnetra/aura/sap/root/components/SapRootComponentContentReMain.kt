/*
 * Renders the support-requests tab: the request list is always drawn, and the catalog bottom sheet
 * is added on top only while the catalog slot holds a RequestsCatalog child. The sheet is emitted
 * after the list so it layers above it.
 */
package ru.x5.dalnetra.aura.sap.root.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.catalog.Content as SupportRequestsCatalogBottomSheetContent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component.ContentReMain

@Composable
internal fun ReMainSupportRequestsTabComponent.Content(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues
) {
    supportRequestsListComponent.ContentReMain(
        modifier = modifier,
        contentPadding = contentPadding
    )

    // Subscribing makes this composable recompose whenever the slot changes, so the sheet appears
    // or disappears with the slot's child.
    val catalogSlotState by catalogSlot.subscribeAsState()
    // An empty slot or any other CatalogChild type gives null, and then no sheet is shown.
    val component = (catalogSlotState.child?.instance as? ReMainSupportRequestsTabComponent.CatalogChild.RequestsCatalog)?.component

    component?.let {
        it.SupportRequestsCatalogBottomSheetContent()
    }
}
