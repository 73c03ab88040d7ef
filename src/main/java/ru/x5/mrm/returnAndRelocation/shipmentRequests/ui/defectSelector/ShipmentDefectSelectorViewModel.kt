/*
 * Drives a defect-picking screen. An Init event stores the shipment request id, the product PLU
 * and the preselected defect code, then loads defects through the interactor and posts them to the
 * UI state, sorted by description. When a load fails, the state is marked as a loading error and
 * the error is rethrown with a reload action attached. When GK authorization is needed, a reload
 * is stored for GkAuthSuccess to run and the screen routes to GK auth. Picking a defect from the
 * loaded list emits a Result route event. Init must run before any load, because loadDefects
 * force-unwraps the id and the PLU.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.ShipmentRequestsInteractor
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.position.Defect
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.ShipmentRequestsAnalyticEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.model.ShipmentDefectSelectorRouteEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.model.ShipmentDefectSelectorRouteEvent.Back
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.model.ShipmentDefectSelectorRouteEvent.GkAuthScreen
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.model.ShipmentDefectSelectorRouteEvent.Result
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.model.ShipmentDefectSelectorUIEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.model.ShipmentDefectSelectorUIEvent.BackClick
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.model.ShipmentDefectSelectorUIEvent.DefectSelected
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.model.ShipmentDefectSelectorUIEvent.GkAuthSuccess
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.model.ShipmentDefectSelectorUIEvent.Init
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.model.ShipmentDefectSelectorUIEvent.Retry
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.model.ShipmentDefectSelectorUIState
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.mapper.UiDefectMapper

class ShipmentDefectSelectorViewModel :
    BaseScreenViewModel<
            ShipmentDefectSelectorUIEvent,
            ShipmentDefectSelectorUIState,
            ShipmentDefectSelectorRouteEvent,
            ShipmentDefectSelectorStateManager>("DEFECT_SELECTOR"),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.RETURN_AND_RELOCATION) {

    override fun initStateManager() = scope.get<ShipmentDefectSelectorStateManager>()

    private val interactor: ShipmentRequestsInteractor = scope.get()

    // Action to repeat once GK authorization succeeds
    private var afterAuthGkSuccess: (() -> Unit)? = null

    /**
     * These three stay null until handleInit sets them from the Init event.
     */
    private var shipmentRequestId: Long? = null
    private var productPlu: String? = null
    private var selectedDefectCode: String? = null

    /**
     * Holds the unsorted list from the last successful load, so handleDefectSelected can look up
     * the full defect by its code.
     */
    private var defects: List<Defect> = emptyList()

    override fun handleUIEvent(event: ShipmentDefectSelectorUIEvent) {
        when (event) {
            is BackClick -> handleBackClick()
            is Init -> handleInit(event)
            is GkAuthSuccess -> handleGkAuthSuccess()
            is Retry -> handleRetry()
            is DefectSelected -> handleDefectSelected(event)
        }
    }

    private fun handleGkAuthSuccess() {
        // If no GK auth error has happened yet, the action is null and this does nothing.
        afterAuthGkSuccess?.invoke()
    }

    private fun handleBackClick() {
        postRouteEvent(Back)
    }
    private fun handleInit(event: Init) {
        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.DefectSelectorScreenEvent.OPEN_SCREEN.eventName)
        this.shipmentRequestId = event.shipmentRequestId
        this.productPlu = event.plu
        this.selectedDefectCode = event.selectedDefectCode
        loadDefects()
    }

    private fun loadDefects() {
        launchWithGKError(
            onError = ::onLoadDefectsError,
            onGKAuthError = ::onGkAuthRequired,
        ) {
            try {
                // Shows loading and clears any earlier message before the request; the finally
                // block turns loading off whether the request succeeds or throws.
                postLoadingState(true)
                postUiMessage(null)
                // Throws a NullPointerException if Init has not been handled yet.
                defects = interactor.getDefects(shipmentRequestId!!, productPlu!!)
                if (defects.isEmpty())
                    postAnalyticsEvent(ShipmentRequestsAnalyticEvent.DefectSelectorScreenEvent.EMPTY_DEFECT_LIST.eventName)
                // Only the posted copy is sorted. The selected code passes through unchanged, so
                // the earlier choice survives a reload.
                postUiState(
                    stateManager.update(
                        defects = defects.sortedBy { it.description },
                        selectedDefectCode = selectedDefectCode
                    )
                )
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun onLoadDefectsError(error: Throwable): Throwable {
        postUiState(
            stateManager.update(
                defects = emptyList(),
                selectedDefectCode = selectedDefectCode,
                isLoadingError = true,
            )
        )

        // The function always throws, so its Throwable return is never produced. The attached
        // action lets the error handling retry the same load.
        throw error.addAction { loadDefects() }
    }

    private fun onGkAuthRequired() {
        // Replaces any earlier pending action, so after a successful authorization only the latest
        // reload runs.
        afterAuthGkSuccess = { loadDefects() }
        postRouteEvent(GkAuthScreen)
    }

    private fun handleRetry() {
        loadDefects()
    }

    private fun handleDefectSelected(event: DefectSelected) {
        // A code missing from the loaded list is ignored: no analytics and no route. For example,
        // code "X" with defects [A, B] returns here.
        val selected = defects.firstOrNull { defect -> defect.code == event.code } ?: return
        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.DefectSelectorScreenEvent.DEFECT_SELECTED.eventName)
        postRouteEvent(Result(UiDefectMapper(selected)))
    }
}
