/*
 * Drives the distribution-center arrivals screen by routing each UI event to navigation, a dialog,
 * analytics or an interactor call. Init starts collecting the interactor's arrival stream, caches
 * each emitted list and posts a state built from it, then requests a load. A pallet scan looks up
 * its arrival and either shows a dialog or resolves the pallet id and opens the pallet. Each
 * remote call runs through launchWithGKError, whose second handler stores the same call in
 * afterAuthGkSuccess and posts the login route; GkAuthSuccess later replays it.
 */
package ru.x5.mrm.acceptance.ui.distributionCenterList

import kotlinx.coroutines.launch
import ru.x5.mrm.acceptance.domain.arrivalList.ArrivalListInteractor
import ru.x5.mrm.acceptance.domain.arrivalList.ArrivalStatus
import ru.x5.mrm.acceptance.domain.arrivalList.ArrivalsTypeCode
import ru.x5.mrm.acceptance.domain.distributionCenterList.DCArrival
import ru.x5.mrm.acceptance.ui.AcceptanceAnalyticsEvent
import ru.x5.mrm.acceptance.ui.distributionCenterList.model.DCListRouteEvent
import ru.x5.mrm.acceptance.ui.distributionCenterList.model.DCListUIEvent
import ru.x5.mrm.acceptance.ui.distributionCenterList.model.DCListUIState
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage

class DCListViewModel : BaseScreenViewModel<DCListUIEvent, DCListUIState, DCListRouteEvent, DCListStateManager>("DC_LIST"),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.PALLET_ACCEPTANCE) {

    private val interactor: ArrivalListInteractor by lazy { scope.get() }

    // Action repeated once the GK authorization succeeds
    private var afterAuthGkSuccess: (() -> Unit)? = null
    /**
     * Assigned only inside the collector started on Init, so openArrival relies on at least one
     * list having been emitted before it runs.
     */
    private lateinit var arrivals: List<DCArrival>

    override fun initStateManager(): DCListStateManager = scope.get<DCListStateManager>()

    override fun handleUIEvent(event: DCListUIEvent) {
        when (event) {
            DCListUIEvent.Init -> handleInitEvent()
            DCListUIEvent.Back -> postRouteEvent(DCListRouteEvent.Back)
            DCListUIEvent.SealControlClick -> postRouteEvent(DCListRouteEvent.SealControl)
            is DCListUIEvent.ScanResult -> handleScanResult(event)
            is DCListUIEvent.PalletPhotosSent -> postUiMessage(UiMessage.SnackBar(stateManager.getPhotosWereSentMessage(event.sentPhotosCount)))
            is DCListUIEvent.OpenScan -> postRouteEvent(DCListRouteEvent.OpenScan)
            is DCListUIEvent.OpenArrival -> openArrival(event)
            DCListUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
        }
    }

    private fun handleGkAuthSuccess() {
        // Does nothing when no call is pending, and it does not clear the stored action, so a
        // later GkAuthSuccess runs the same call again.
        afterAuthGkSuccess?.invoke()
    }

    private fun openArrival(event: DCListUIEvent.OpenArrival) {
        val arrival = arrivals.find { it.id == event.id }
        // Only a known arrival with zero pallets is refused. An id missing from the cached list
        // gives null and still opens the overview.
        if (arrival != null && arrival.allPalletsCount == 0) {
            postUiMessage(
                UiMessage.SimpleDialog(
                    message = stateManager.arrivalCantBeDone
                )
            )
        } else {
            postAnalyticsEvent(AcceptanceAnalyticsEvent.ARRIVAL_CLICK.eventName)
            postRouteEvent(DCListRouteEvent.OpenOverview(event.id))
        }
    }

    private fun handleInitEvent() {
        postAnalyticsEvent(AnalyticsEvent.OpenScreen)
        // The collector starts before loadArrivals and keeps running after it, so every later
        // emission also refreshes the screen.
        launch {
            interactor.subscribeOnDCArrivalsList()
                .collect { updatedArrivals ->
                    arrivals = updatedArrivals
                    postUiState(stateManager.updateList(updatedArrivals))
                }
        }
        loadArrivals()
    }

    private fun handleScanResult(event: DCListUIEvent.ScanResult) {
        postAnalyticsEvent(AcceptanceAnalyticsEvent.PALLET_SCAN.eventName)
        loadScannedArrival(event.barcode.value)
    }

    private fun loadScannedArrival(palletBarcode: String) {
        // The first handler covers other errors: it attaches a retry of this same scan to the
        // error and rethrows it.
        launchWithGKError(
            { throw it.addAction { loadScannedArrival(palletBarcode) } },
            {
                afterAuthGkSuccess = { loadScannedArrival(palletBarcode) }
                postRouteEvent(DCListRouteEvent.Login)
            }
        ) {
            // The finally block turns the loading flag off even when the lookup throws, before
            // either error handler runs.
            val arrival = try {
                postLoadingState(true)
                interactor.getScannedDCArrival(palletBarcode).firstOrNull()
            } finally {
                postLoadingState(false)
            }

            val arrivalId = arrival?.id
            // The branches are checked in order. A missing arrival or a null status counts as not
            // found. A blocked arrival is refused whatever its status. BOOKED is refused. Only
            // OPENED goes on to the pallet, and any other status shows nothing.
            when {
                arrival?.status == null -> {
                    postAnalyticsEvent(AcceptanceAnalyticsEvent.INVALID_PALLET_SCAN.eventName)
                    postUiMessage(UiMessage.SimpleDialog(message = stateManager.palletNotFound))
                }
                arrival.isBlocked -> postUiMessage(UiMessage.SimpleDialog(message = stateManager.arrivalIsBlocked))
                arrival.status == ArrivalStatus.BOOKED -> postUiMessage(UiMessage.SimpleDialog(message = stateManager.cantOpenPallet))
                // The non-null assertion holds because the first branch has already handled a null
                // arrival.
                arrival.status == ArrivalStatus.OPENED -> getPalletIdAndOpenDetails(arrivalId = arrivalId!!, palletNumber = palletBarcode)
            }
        }
    }

    private fun getPalletIdAndOpenDetails(arrivalId: Long, palletNumber: String) {
        launchWithGKError(
            { it.addAction { getPalletIdAndOpenDetails(arrivalId, palletNumber) } },
            {
                // Stores this exact arrival and pallet pair, so replaying after login repeats the
                // lookup with the same values.
                afterAuthGkSuccess = { getPalletIdAndOpenDetails(arrivalId, palletNumber) }
                postRouteEvent(DCListRouteEvent.Login)
            }
        ) {
            val palletId = interactor.getPalletId(arrivalId, palletNumber)
            postRouteEvent(DCListRouteEvent.OpenPallet(palletId))
        }
    }

    private fun loadArrivals() {
        launchWithGKError(
            { throw it.addAction { loadArrivals() } },
            {
                afterAuthGkSuccess = { loadArrivals() }
                postRouteEvent(DCListRouteEvent.Login)
            }
        ) {
            try {
                postLoadingState(true)
                // No result is used here. The list reaches the screen only through the
                // subscription collected in handleInitEvent.
                interactor.loadArrivals(ArrivalsTypeCode.DC_CODE)
            } finally {
                postLoadingState(false)
            }
        }
    }
}
