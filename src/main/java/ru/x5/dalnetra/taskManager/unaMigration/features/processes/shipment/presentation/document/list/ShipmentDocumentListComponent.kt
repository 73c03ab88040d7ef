/*
 * Declares the MVI contract of the shipment document list screen. The UI sends Intents, and the
 * component exposes a State that carries the documents, a flag for showing shipment status and a
 * loading flag. Navigation leaves the screen through Routes. Both DocumentClick and
 * DocumentDetails carry the document's shipmentId as a String, and BackClick sits alongside the
 * Back route. Effect has no subtypes, so no effect value can be created.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.list

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model.UiShipmentDocument

@Deprecated(message = "")
interface ShipmentDocumentListComponent : ScreenMviComponent<
    ShipmentDocumentListComponent.Intent,
    ShipmentDocumentListComponent.State,
    ShipmentDocumentListComponent.Effect,
    ShipmentDocumentListComponent.Route
    > {
    // Every field has a default, so State() is an empty, non-loading screen with shipment status
    // hidden.
    data class State(
        val documents: List<UiShipmentDocument> = emptyList(),
        val isVisibleShipmentStatus: Boolean = false,
        val isLoading: Boolean = false
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Init : Intent

        data class DocumentClick(val shipmentId: String) : Intent

        data object BackClick : Intent
    }

    sealed interface Effect : UiEffect {}

    // Back is a plain object rather than a data object, so its toString comes from Any. Because it
    // is a singleton, equality checks against it still match.
    sealed interface Route : UiRoute {
        object Back : Route

        data class DocumentDetails(val shipmentId: String) : Route
    }
}
