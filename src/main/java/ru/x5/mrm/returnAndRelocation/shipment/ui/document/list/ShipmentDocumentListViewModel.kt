/*
 * Turns the list screen's UI events into analytics, document fetches and route events. A fetch
 * turns loading on, calls FetchDocumentsUseCase and clears loading once the call ends, then maps
 * the result through ShipmentDocumentListStateManager into a posted UI state. When the fetch
 * reports a GK authorization error, fetchDocuments is kept as a pending retry and a GkAuth route
 * event is sent. The screen's later GkAuthSuccess runs that retry once and clears it.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.document.list

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.returnAndRelocation.shipment.domain.FetchDocumentsUseCase
import ru.x5.mrm.returnAndRelocation.shipment.ui.ShipmentAnalyticEvents
import ru.x5.mrm.returnAndRelocation.shipment.ui.document.list.model.ShipmentDocumentListRouteEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.document.list.model.ShipmentDocumentListUIEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.document.list.model.ShipmentDocumentListUIState

internal class ShipmentDocumentListViewModel : BaseScreenViewModel<
        ShipmentDocumentListUIEvent,
        ShipmentDocumentListUIState,
        ShipmentDocumentListRouteEvent,
        ShipmentDocumentListStateManager
        >("SHIPMENT_DOCUMENT_LIST"), AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.SHIPMENT) {

    // Resolved from the scope on first use, which is the first fetch.
    private val fetchDocumentsUseCase: FetchDocumentsUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get() }

    // Set only by a GK auth error; GkAuthSuccess with nothing pending does nothing.
    private var onGKAuthSuccess: (() -> Unit)? = null

    override fun initStateManager() = scope.get<ShipmentDocumentListStateManager>()

    override fun handleUIEvent(event: ShipmentDocumentListUIEvent) {
        when (event) {
            is ShipmentDocumentListUIEvent.Init -> {
                // Runs on every Init, so returning from details records another screen opening.
                postAnalyticsEvent(AnalyticsEvent.OpenScreen)
                fetchDocuments()
            }

            is ShipmentDocumentListUIEvent.BackClick -> {
                postRouteEvent(ShipmentDocumentListRouteEvent.Back)
            }

            is ShipmentDocumentListUIEvent.GkAuthSuccess -> {
                onGKAuthSuccess?.invoke()
                onGKAuthSuccess = null
            }

            is ShipmentDocumentListUIEvent.DocumentClick -> {
                postAnalyticsEvent(ShipmentAnalyticEvents.DocumentListScreenEvent.DOCUMENT_CLICK.eventName)
                postRouteEvent(ShipmentDocumentListRouteEvent.DocumentDetails(event.shipmentId))
            }
        }
    }

    private fun fetchDocuments() {
        launchWithGKError(
            onError = { throw it.addAction { fetchDocuments() } },
            onGKAuthError = {
                onGKAuthSuccess = ::fetchDocuments
                postRouteEvent(ShipmentDocumentListRouteEvent.GkAuth)
            }
        ) {
            // Loading indicator stays on only while the documents are being fetched
            postLoadingState(true)
            // If the use case throws, finally still turns loading off and the state update below
            // is skipped, leaving the previous list.
            val documents = try {
                fetchDocumentsUseCase()
            } finally {
                postLoadingState(false)
            }
            postUiState(stateManager.update(documents))
        }
    }
}
