/*
 * Loads the receipts for inner marking, sorts them by delivery date and pushes the resulting state
 * to the screen through the state manager. A GK 401 stores the load as the action to repeat and
 * requests the auth screen; the screen's `GkAuthSuccess` event then reruns it. Other failures show
 * the error state and are rethrown with a retry action attached. Receipt clicks are resolved
 * against the last successfully loaded list and become a navigation event to the position list.
 */
package ru.x5.mrm.innerMarking.ui.receiptList

import kotlin.LazyThreadSafetyMode

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.innerMarking.domain.InnerMarkingInteractor
import ru.x5.mrm.innerMarking.domain.model.InnerMarkingReceipt
import ru.x5.mrm.innerMarking.ui.InnerMarkingAnalyticsEvent
import ru.x5.mrm.innerMarking.ui.positionList.InnerMarkingPositionListScreenData
import ru.x5.mrm.innerMarking.ui.receiptList.model.InnerMarkingReceiptListRouteEvent
import ru.x5.mrm.innerMarking.ui.receiptList.model.InnerMarkingReceiptListUIEvent
import ru.x5.mrm.innerMarking.ui.receiptList.model.InnerMarkingReceiptListUIState

internal class InnerMarkingReceiptListViewModel :
    BaseScreenViewModel<InnerMarkingReceiptListUIEvent, InnerMarkingReceiptListUIState, InnerMarkingReceiptListRouteEvent,
            InnerMarkingReceiptListStateManager>("RECEIPT_LIST"),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.INNER_MARKING) {

    /**
     * Resolved from the scope on first use, with synchronized initialisation so concurrent first
     * loads get the same instance.
     */
    private val interactor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<InnerMarkingInteractor>() }

    /**
     * Set to `loadReceipts` on a GK auth error and not cleared afterwards, so every later auth
     * success reruns the load.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    /**
     * Last successful load, newest first. It is kept after a failed load and used to look up
     * clicked receipts.
     */
    private var receiptList: List<InnerMarkingReceipt> = emptyList()

    override fun initStateManager() = scope.get<InnerMarkingReceiptListStateManager>()

    override fun handleUIEvent(event: InnerMarkingReceiptListUIEvent) {
        when (event) {
            is InnerMarkingReceiptListUIEvent.Init -> handleInit()
            is InnerMarkingReceiptListUIEvent.BackClick -> handleBackClick()
            is InnerMarkingReceiptListUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is InnerMarkingReceiptListUIEvent.Update -> handleUpdate()
            is InnerMarkingReceiptListUIEvent.Retry -> handleRetry()
            is InnerMarkingReceiptListUIEvent.ReceiptClick -> handleReceiptClick(event)
        }
    }

    private fun handleBackClick() = postRouteEvent(InnerMarkingReceiptListRouteEvent.Back)

    private fun handleInit() {
        postAnalyticsEvent(AnalyticsEvent.OpenScreen)
        loadReceipts()
    }

    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    private fun handleRetry() {
        loadReceipts()
    }

    private fun handleUpdate() {
        loadReceipts()
    }

    private fun loadReceipts() {
        launchWithGKError(
            onError = { throw it.addAction { loadReceipts() } },
            onGKAuthError = {
                afterAuthGkSuccess = ::loadReceipts
                postRouteEvent(InnerMarkingReceiptListRouteEvent.GkAuthScreen)
            }
        ) {
            try {
                // Turns the loader on and clears any message left from a previous attempt before
                // the request starts.
                postLoadingState(state = true)
                postUiMessage(null)

                runCatching { interactor.loadReceipts() }
                    .onFailure { t ->
                        // A 401 from GK is handled by the auth flow, so no error state is shown for it
                        if (t !is GkHttpException || t.responseCode != 401) {
                            val state = stateManager.update(
                                receipts = receiptList,
                                isLoadingError = true
                            )
                            postUiState(state)
                        }
                        // Rethrown in both cases, so `launchWithGKError` can route a 401 to
                        // `onGKAuthError` and anything else to `onError`.
                        throw t
                    }
                    .onSuccess { receipts ->
                        receiptList = receipts.sortedByDescending { it.deliveryDate }

                        val state = stateManager.update(
                            receipts = receiptList,
                            isLoadingError = false
                        )
                        postUiState(state)
                    }
            } finally {
                // Runs on success and failure alike, so the loader never stays on after the
                // request ends.
                postLoadingState(state = false)
            }
        }
    }


    private fun handleReceiptClick(event: InnerMarkingReceiptListUIEvent.ReceiptClick) {
        // If no receipt matches, for example after the list was reloaded without it, the click is
        // ignored. If two receipts share a number, the first one wins.
        val receip = receiptList.firstOrNull { x ->
            x.documentNumber == event.documentNumber
        } ?: return

        postAnalyticsEvent(InnerMarkingAnalyticsEvent.RECEIPT_SELECT.eventName)

        // The position list screen gets only the document number, TTN, supplier and delivery date
        // of the chosen receipt.
        postRouteEvent(
            InnerMarkingReceiptListRouteEvent.ReceiptPositionList(
                screenData = InnerMarkingPositionListScreenData(
                    documentNumber = receip.documentNumber,
                    ttn = receip.ttn,
                    supplierName = receip.supplier,
                    deliveryDate = receip.deliveryDate
                )
            )
        )
    }
}
