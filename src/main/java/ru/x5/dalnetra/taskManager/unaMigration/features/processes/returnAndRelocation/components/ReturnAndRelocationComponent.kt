/*
 * Declares the screen contract for the return-and-relocation menu as an MVI component typed by its
 * own nested intent, state, effect and route types. Each of the three click intents has a route
 * with a matching name: shipment requests, shipment documents and back.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.components

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

@Deprecated("")
interface ReturnAndRelocationComponent : ScreenMviComponent<
    ReturnAndRelocationComponent.Intent,
    ReturnAndRelocationComponent.State,
    ReturnAndRelocationComponent.Effect,
    ReturnAndRelocationComponent.Route
    > {

    sealed interface Route : UiRoute {
        data object ShipmentRequests : Route
        data object ShipmentDocuments : Route
        data object Back : Route
    }

    sealed interface Intent : UiIntent {
        data object ShipmentRequestsClick : Intent
        data object ShipmentDocumentsClick : Intent
        data object BackClick : Intent
    }

    // All four flags default to false, so a plain State() describes a screen with nothing active
    // and nothing enabled until real values are supplied.
    data class State(
        val isShipmentRequestsActive: Boolean = false,
        val isShipmentActive: Boolean = false,
        val isShipmentRequestsEnabled: Boolean = false,
        val isShippingProcessEnabled: Boolean = false
    ): UiState

    // A single object with no fields, so the component has exactly one possible effect value and
    // it carries no data.
    data object Effect : UiEffect
}
