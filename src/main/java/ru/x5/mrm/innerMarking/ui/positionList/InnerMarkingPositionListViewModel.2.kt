/*
 * Drives a screen that lists the positions of one receipt document, tracks which are marked, and
 * sends the user on to scanning, mark binding, a photo gallery or back. Init stores the document
 * number and loads positions through the interactor; every reload refreshes currentPositions and
 * posts a state holding one list per filter type. A scan looks up the product and opens mark
 * binding for the matching receipt position, and a bound mark triggers a reload followed by a
 * snackbar and a highlight. The first loaded list is kept so that leaving the screen can report
 * whether anything changed.
 */
package ru.x5.mrm.innerMarking.ui.positionList

import kotlinx.coroutines.delay
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.innerMarking.domain.InnerMarkingInteractor
import ru.x5.mrm.innerMarking.domain.model.InnerMarkingReceiptPosition
import ru.x5.mrm.innerMarking.ui.InnerMarkingAnalyticsEvent
import ru.x5.mrm.innerMarking.ui.markBinding.InnerMarkingMarkBindingScreenData
import ru.x5.mrm.innerMarking.ui.positionList.model.InnerMarkingPositionListRouteEvent
import ru.x5.mrm.innerMarking.ui.positionList.model.InnerMarkingPositionListUIEvent
import ru.x5.mrm.innerMarking.ui.positionList.model.InnerMarkingPositionListUIState
import ru.x5.mrm.innerMarking.ui.positionList.model.PositionFilterType
import ru.x5.una.features.scan.common.ui.model.UiBarcode

class InnerMarkingPositionListViewModel :
    BaseScreenViewModel<
        InnerMarkingPositionListUIEvent,
        InnerMarkingPositionListUIState,
        InnerMarkingPositionListRouteEvent,
        InnerMarkingPositionListStateManager
    >("POSITION_LIST"),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.INNER_MARKING) {

    // Resolved from the scope on first use, so no lookup happens before an event needs it.
    private val interactor: InnerMarkingInteractor by lazy { scope.get() }

    private var documentNumber = ""
    // Stays null until the first successful load and is never reassigned after that. It is the
    // baseline for the isChanged flag on the way back.
    private var originalPositions: List<InnerMarkingReceiptPosition>? = null
    private var selectedFilter = PositionFilterType.ALL
    private var currentPositions: List<InnerMarkingReceiptPosition> = emptyList()
    // The pending reload saved when GK answers as not authorized; the GkAuthSuccess event runs it.
    private var afterAuthGkSuccess: (() -> Unit)? = null
    // Cleared the first time an already marked position is scanned and never set again, so the
    // over-marking question is asked at most once for the life of this view model.
    private var shouldShowDialogToOverMark = true

    override fun initStateManager() = scope.get<InnerMarkingPositionListStateManager>()

    override fun handleUIEvent(event: InnerMarkingPositionListUIEvent) {
        when (event) {
            is InnerMarkingPositionListUIEvent.BackClick -> handleBackClick()
            is InnerMarkingPositionListUIEvent.Init -> handleInit(event)
            is InnerMarkingPositionListUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is InnerMarkingPositionListUIEvent.FilterSelected -> handleFilterSelected(event)
            is InnerMarkingPositionListUIEvent.ProductPhotoClick -> handleProductPhotoClick(event)
            is InnerMarkingPositionListUIEvent.CompleteClick -> handleCompleteClick()
            is InnerMarkingPositionListUIEvent.MarkBinded -> handleMarkBinded(event)
            is InnerMarkingPositionListUIEvent.ScanClick -> handleScanClick()
            is InnerMarkingPositionListUIEvent.ScanResult -> handleScanResult(event)
            is InnerMarkingPositionListUIEvent.Retry -> handleRetry()
            is InnerMarkingPositionListUIEvent.Highlighted -> handleHighlighted()
        }
    }

    private fun handleBackClick() {
        // If nothing ever loaded, the result is Back(false). Otherwise isChanged is true when the
        // current list is not equal to the first loaded one.
        postRouteEvent(
            originalPositions
                ?.let { InnerMarkingPositionListRouteEvent.Back(isChanged = it != currentPositions) }
                ?: InnerMarkingPositionListRouteEvent.Back(false)
        )
    }

    private fun handleInit(event: InnerMarkingPositionListUIEvent.Init) {
        documentNumber = event.documentNumber
        loadPositions()
    }

    // The retry action attached to an error, and the action stored for after GK auth, both call
    // this function again with the same afterCallback. The work resumes exactly as it was
    // requested.
    private fun loadPositions(afterCallback: (suspend () -> Unit)? = null) = launchWithGKError(
        doOnError = { throwable ->
            throw throwable.addAction { loadPositions(afterCallback) }
        },
        onGkNotAuthorized = {
            postRouteEvent(InnerMarkingPositionListRouteEvent.GkAuthScreen)
            afterAuthGkSuccess = { loadPositions(afterCallback) }
        }
    ) {
        postLoadingState(true)
        postUiMessage(null)
        try {
            val positions = try {
                interactor.loadReceiptPositions(documentNumber)
            } catch (e: Throwable) {
                // An unauthorized GK response is handled by the auth flow instead of the error state
                val isNotGkUnauthorized = (e as? GkHttpException)?.responseCode != 401
                if (isNotGkUnauthorized) {
                    // The error state still carries the previous currentPositions, so the lists
                    // stay on screen under the error.
                    postUiState(stateManager.update(filterPositions(), selectedFilter, withError = true))
                }
                // The exception is rethrown so the launch handlers still add the retry action or
                // start the auth flow.
                throw e
            }
            // Runs only on the first successful load, which fixes the baseline used by
            // handleBackClick.
            if (originalPositions == null) {
                originalPositions = positions
                currentPositions = positions.map { it.copy() }
            }
            currentPositions = positions
            postUiState(stateManager.update(filterPositions(), selectedFilter))
        } finally {
            // Loading is switched off on success and on failure alike.
            postLoadingState(false)
        }
        // Reached only after a successful load, because a failure rethrows before this point.
        afterCallback?.invoke()
    }

    private fun handleGkAuthSuccess() = afterAuthGkSuccess?.invoke()

    private fun handleRetry() {
        loadPositions()
    }

    // Builds a list for every filter type at once. For example, three positions with one marked
    // give ALL 3, NOT_MARKED 2 and MARKED 1.
    private fun filterPositions(): Map<PositionFilterType, List<InnerMarkingReceiptPosition>> =
        PositionFilterType.entries.associateWith { filterType ->
            when (filterType) {
                PositionFilterType.ALL -> currentPositions
                PositionFilterType.NOT_MARKED -> currentPositions.filter { !it.isMarkedPosition }
                PositionFilterType.MARKED -> currentPositions.filter { it.isMarkedPosition }
            }
        }

    private fun handleFilterSelected(event: InnerMarkingPositionListUIEvent.FilterSelected) {
        // The ordinal indexes PositionFilterType.entries directly, so it must lie within the
        // enum's range.
        selectedFilter = PositionFilterType.entries[event.filterTypeOrdinal]
        postUiState(stateManager.update(filterPositions(), selectedFilter))
    }

    private fun handleProductPhotoClick(event: InnerMarkingPositionListUIEvent.ProductPhotoClick) {
        val filteredPositions = filterPositions()
        filteredPositions[selectedFilter]?.let { positions ->
            val urls = positions.map { it.photos.fullSize.orEmpty() }
            // Opens at the tapped PLU's place in the visible list, for example 2 if it is third.
            // If the PLU is not found, the gallery starts at 0.
            val index = positions.indexOfFirst { it.plu == event.plu }.let { if (it == -1) 0 else it }
            postRouteEvent(InnerMarkingPositionListRouteEvent.Gallery(urls, index))
        }
    }

    private fun handleCompleteClick() {
        when {
            // Completion is blocked while any position, in any filter, is still unmarked.
            currentPositions.any { !it.isMarkedPosition } -> {
                postUiMessage(
                    UiMessage.SimpleDialog(
                        title = stateManager.warning,
                        message = stateManager.hasUnmarkedProductsPleaseScanLeftProducts,
                    )
                )
            }

            else -> handleBackClick()
        }
    }

    private fun handleMarkBinded(event: InnerMarkingPositionListUIEvent.MarkBinded) {
        // The snackbar and highlight run only after the reload succeeds, so they reflect the fresh
        // data.
        loadPositions {
            postUiMessage(UiMessage.SnackBar(stateManager.markBinded))
            // The highlight is posted only when the bound PLU is visible under the selected
            // filter.
            filterPositions()[selectedFilter]
                ?.firstOrNull { it.plu == event.plu }
                ?.let { position ->
                    postUiState(stateManager.highlight(position.plu))
                }
            // The snackbar stays for 2.5 seconds before the message is cleared. The highlight is
            // cleared separately, by the Highlighted event.
            delay(2_500)
            postUiMessage(null)
        }
    }

    private fun handleScanClick() {
        postRouteEvent(InnerMarkingPositionListRouteEvent.Scan)
    }

    private fun handleScanResult(event: InnerMarkingPositionListUIEvent.ScanResult) {
        postAnalyticsEvent(InnerMarkingAnalyticsEvent.BARCODE_SCAN.eventName)
        processScannedBarcode(event.barcode)
    }

    private fun processScannedBarcode(barcode: UiBarcode) = launchWithError(
        doOnError = { throwable ->
            throw throwable.addAction { processScannedBarcode(barcode) }
        }
    ) {
        postLoadingState(true)
        try {
            // A null result means GK has no product for this barcode value.
            when (val productInfo = interactor.getProductInfo(barcode.value)) {
                null -> postUiMessage(
                    UiMessage.SimpleDialog(
                        message = stateManager.productNotFoundGk,
                    )
                )

                else -> {
                    // The product is matched to the receipt by PLU only.
                    when (val position = currentPositions.find { it.plu == productInfo.plu }) {
                        null -> postUiMessage(
                            UiMessage.SimpleDialog(
                                title = stateManager.productNotInReceipt,
                                message = stateManager.scanProductFromThisReceipt,
                            )
                        )

                        else -> {
                            when {
                                // Only the first scan of an already marked position asks for
                                // confirmation. Later scans of marked positions go straight to
                                // binding, whatever answer was given the first time.
                                position.isMarkedPosition && shouldShowDialogToOverMark -> {
                                    shouldShowDialogToOverMark = false
                                    postUiMessage(
                                        UiMessage.ConfirmationDialog(
                                            message = stateManager.allProductsAreMarkedWantToMarkOver,
                                            positiveButton = stateManager.yes,
                                            negativeButton = stateManager.no,
                                            onPositiveClick = {
                                                routeToMarkBinding(position)
                                            }
                                        )
                                    )
                                }

                                else -> routeToMarkBinding(position)
                            }
                        }
                    }
                }
            }
        } finally {
            postLoadingState(false)
        }
    }

    private fun routeToMarkBinding(position: InnerMarkingReceiptPosition) {
        // The binding screen gets the position's markedQuantity as its received quantity and
        // requiredQuantity as its ordered quantity.
        postRouteEvent(
            InnerMarkingPositionListRouteEvent.MarkBinding(
                InnerMarkingMarkBindingScreenData(
                    documentNumber = documentNumber,
                    plu = position.plu,
                    productName = position.name,
                    thumbnail = position.photos.thumbnail,
                    fullSize = position.photos.fullSize,
                    unit = position.unit,
                    orderedQuantity = position.requiredQuantity,
                    receivedQuantity = position.markedQuantity,
                    expirationDate = position.expirationDate,
                    produceDate = position.productionDate,
                    shelfLife = position.shelfLife
                )
            )
        )
    }

    private fun handleHighlighted() {
        // A null PLU removes the current highlight.
        postUiState(stateManager.highlight(plu = null))
    }
}
