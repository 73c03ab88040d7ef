/*
 * Keeps the shipment component's back handler in step with the screen by merging the
 * multiple-parcels flag from the state with the dialog-presence flow and passing the OR of the two
 * to updateBackHandler.
 */
package ru.x5.dalnetra.features.fivePost.shipment.presentation.component

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class BackHandlerStateCollector(private val component: DefaultShipmentComponent) {

    // The back handler is enabled while the multiple-parcels view or a dialog is shown.
    suspend fun run() = combine(
        component.state
            .map { it.isMultipleParcelsView }
            .distinctUntilChanged(),
        component
            .dialogChildPresenceFlow()
            .distinctUntilChanged(),

    ) { showingMultipleParcelsView, isDialogPresent -> showingMultipleParcelsView || isDialogPresent }
        .collect { isEnabled ->
            component.updateBackHandler(isEnabled)
        }
}
