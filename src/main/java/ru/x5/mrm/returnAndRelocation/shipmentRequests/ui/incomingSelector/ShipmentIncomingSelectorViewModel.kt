/*
 * Runs the screen where the user picks an incoming for a scanned product and links it to a
 * shipment request. An Init event stores the request id, supplier id and scanned barcode, then
 * loads product info and the product's incomings and posts them as UI state through the state
 * manager. Checking an incoming stores its id. Apply links that incoming to the request, searches
 * the scanned item within the request, and then shows an error dialog, shows a confirmation dialog
 * or routes to the position screen. Each loading operation runs through launchWithGKError; on a GK
 * auth error it stores a retry in afterAuthGkSuccess and routes to the auth screen, and
 * GkAuthSuccess runs that retry.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector

import java.time.LocalDateTime

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.ShipmentRequestsInteractor
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.product.ProductInfo
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.product.ShipmentRequestProduct
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.recipient.Incoming
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.ShipmentRequestsAnalyticEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.clearGkMessage
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector.model.ShipmentIncomingSelectorRouteEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector.model.ShipmentIncomingSelectorUIEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector.model.ShipmentIncomingSelectorUIState
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position.ShipmentRequestPositionScreenData

/**
 * Handles UI events one at a time and keeps the loaded data in private fields, so the state
 * manager only builds UI state from values passed to it and never holds the loaded lists itself.
 */
class ShipmentIncomingSelectorViewModel(

) : BaseScreenViewModel<ShipmentIncomingSelectorUIEvent, ShipmentIncomingSelectorUIState, ShipmentIncomingSelectorRouteEvent, ShipmentIncomingSelectorStateManager>(
    "INCOMING_SELECTOR"
), AnalyticsDelegate by AnalyticsDelegateImpl(
    AnalyticsCategory.RETURN_AND_RELOCATION
) {

    /**
     * The state manager comes from the view model's scope, and it also supplies every dialog
     * title, message and button text used below.
     */
    override fun initStateManager(): ShipmentIncomingSelectorStateManager = scope.get()

    private val interactor = scope.get<ShipmentRequestsInteractor>()

    /**
     * Sorted copy of the last successful incomings load; a checked event rebuilds the list state
     * from it, so it must stay in the same order that was first posted.
     */
    private var incomings: List<Incoming> = emptyList()
    /**
     * Cached once loaded, so a retry of loadIncomings skips the product info request and fetches
     * only the incomings.
     */
    private var productInfo: ProductInfo? = null

    private var shipmentRequestId: Long? = null
    private var supplierId: String? = null
    private var selectedIncomingId: Long? = null
    private var scannedBarcodeValue: String? = null
    /**
     * Retry for whichever operation last hit a GK auth error; each new auth error overwrites it,
     * so only the most recent operation is repeated.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null
    /**
     * Set only after a successful link that returned a non-zero incoming id, and used to skip
     * linking again when the apply flow is retried.
     */
    private var linkedIncomingId: Long? = null

    override fun handleUIEvent(event: ShipmentIncomingSelectorUIEvent) {
        when (event) {
            is ShipmentIncomingSelectorUIEvent.BackClick -> handleBackClick()
            is ShipmentIncomingSelectorUIEvent.Init -> handleInit(event)
            is ShipmentIncomingSelectorUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is ShipmentIncomingSelectorUIEvent.Retry -> handleRetry()
            is ShipmentIncomingSelectorUIEvent.IncomingChecked -> handleIncomingChecked(event)
            is ShipmentIncomingSelectorUIEvent.Apply -> handleApply()
        }
    }

    private fun handleGkAuthSuccess() {
        // Does nothing if no GK auth error has happened yet. The lambda is not cleared after it
        // runs, so a second success event repeats the same operation.
        afterAuthGkSuccess?.invoke()
    }

    private fun handleBackClick() {
        postRouteEvent(ShipmentIncomingSelectorRouteEvent.Back)
    }

    /**
     * Must arrive before any other event: later steps read shipmentRequestId, supplierId and
     * scannedBarcodeValue with !!, and a missing value throws inside the launched block.
     */
    private fun handleInit(event: ShipmentIncomingSelectorUIEvent.Init) {
        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.IncomingSelectorScreenEvent.OPEN_SCREEN.eventName)
        shipmentRequestId = event.shipmentRequestId
        supplierId = event.supplierId
        scannedBarcodeValue = event.scannedBarcodeValue

        loadIncomings()
    }

    /**
     * Two-stage load: product info first (once), then incomings, but only when the product has a
     * PLU. A failure at either stage posts a loading-error state, then the error is rethrown to
     * onError, which wraps it with addAction around a call back into this method.
     */
    private fun loadIncomings() {
        launchWithGKError(
            onError = {
                throw it.addAction {
                    loadIncomings()
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = { loadIncomings() }

                postRouteEvent(ShipmentIncomingSelectorRouteEvent.GkAuthScreen)
            }
        ) {
            // Hides the loading indicator once the block has finished, successfully or not
            val finally = {
                postLoadingState(false)
            }
            try {
                postLoadingState(true)
                // Clears any dialog left from an earlier attempt before the new load starts.
                postUiMessage(null)

                if (productInfo == null) {
                    runCatching {
                        // A missing barcode makes !! throw here; runCatching catches that and it
                        // takes the same failure path as a failed request.
                        interactor.loadProductInfo(scannedBarcodeValue!!)
                    }.onFailure {
                        postUiState(
                            stateManager.updateProductInfo(
                                productInfo = null,
                                isLoadingError = true
                            )
                        )
                        // Rethrown so the block stops here and onError receives the error; the
                        // incomings are not requested without product info.
                        throw it
                    }.onSuccess {
                        productInfo = it
                        postUiState(
                            stateManager.updateProductInfo(
                                productInfo = productInfo
                            )
                        )
                    }
                }

                // Also true when productInfo is still null, but a failed load has already thrown
                // above, so here it means the product was found without a PLU. The dialog's action
                // goes back once the user closes it.
                if (productInfo?.plu == null) {
                    showErrorMessage(
                        message = stateManager.notFoundInGk,
                        afterCallback = {
                            postRouteEvent(ShipmentIncomingSelectorRouteEvent.Back)
                        }
                    )
                } else {
                    runCatching {
                        interactor.getIncomings(
                            supplierId = supplierId!!,
                            itemId = scannedBarcodeValue!!
                        )
                    }.onFailure {
                        // An empty list with the error flag replaces any incomings shown earlier,
                        // so a failed retry does not leave stale rows.
                        postUiState(
                            stateManager.updateIncomings(
                                incomings = emptyList(),
                                selectedIncomingDocumentId = null,
                                isLoadingError = true
                            )
                        )

                        throw it
                    }.onSuccess { list ->
                        // Newest incomings first, stacks inside each incoming by shelf life
                        incomings = list.map { incoming ->
                            incoming.copy(
                                productStacks = incoming.productStacks
                                    .sortedBy { it.shelfLifeDate }
                            )
                        }.sortedByDescending { it.releaseDate }

                        // Every successful load posts the list with nothing selected.
                        postUiState(
                            stateManager.updateIncomings(
                                incomings = incomings,
                                selectedIncomingDocumentId = null
                            )
                        )

                        // The dialog uses the "no incomings found" text as its title and the "scan
                        // another product" text as its message, and going back is the only way
                        // out.
                        if (incomings.isEmpty()) {
                            showErrorMessage(
                                message = stateManager.scanAnotherProduct,
                                title = stateManager.noIncomingsFoundForProduct,
                                afterCallback = {
                                    postRouteEvent(ShipmentIncomingSelectorRouteEvent.Back)
                                }
                            )
                        }
                    }
                }
            } finally {
                finally.invoke()
            }
        }
    }

    private fun handleRetry() {
        loadIncomings()
    }

    /**
     * Reposts the whole list from the cached incomings, with only the selected document id
     * changed, so the checked mark follows the last event.
     */
    private fun handleIncomingChecked(event: ShipmentIncomingSelectorUIEvent.IncomingChecked) {
        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.IncomingSelectorScreenEvent.INCOMING_SELECTED.eventName)
        selectedIncomingId = event.documentId
        postUiState(
            stateManager.updateIncomings(
                incomings = incomings,
                selectedIncomingDocumentId = selectedIncomingId
            )
        )
    }

    private fun handleApply() {
        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.IncomingSelectorScreenEvent.APPLY_CLICK.eventName)
        // Apply is silently ignored until Init has provided a request id and an incoming has been
        // checked; only the analytics event is sent in that case.
        if (shipmentRequestId != null && selectedIncomingId != null) {
            linkIncomingWithShipmentRequestAndCheckScannedValue()
        }
    }

    /**
     * Links the checked incoming, then looks up the scanned item inside the shipment request, and
     * picks one of four outcomes from the result: not found, not allowed, allowed with a warning,
     * or allowed outright.
     */
    private fun linkIncomingWithShipmentRequestAndCheckScannedValue() {
        launchWithGKError(
            onError = {
                throw it.addAction {
                    linkIncomingWithShipmentRequestAndCheckScannedValue()
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = { linkIncomingWithShipmentRequestAndCheckScannedValue() }

                postRouteEvent(ShipmentIncomingSelectorRouteEvent.GkAuthScreen)
            }
        ) {
            // Hides the loading indicator once the block has finished, successfully or not
            val finally = {
                postLoadingState(false)
            }
            try {
                postLoadingState(true)
                // Clears a previous dialog, such as the confirmation from an earlier apply, before
                // the request runs.
                postUiMessage(null)

                // Linking is done only once; retries go straight to the item search
                if (linkedIncomingId == null) {
                    runCatching {
                        interactor.linkIncoming(
                            shipmentRequestId = shipmentRequestId!!,
                            incomingId = selectedIncomingId!!
                        )
                    }.onFailure {
                        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.IncomingSelectorScreenEvent.LINKING_ERROR.eventName)
                        throw it
                    }.onSuccess { shipmentRequest ->
                        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.IncomingSelectorScreenEvent.LINKING_SUCCESS.eventName)
                        // A null id is treated as 0, so for example a response with incomingId
                        // null or 0 leaves linkedIncomingId null and the next retry sends the link
                        // request again.
                        if ((shipmentRequest.incomingId ?: 0L) != 0L) {
                            linkedIncomingId = shipmentRequest.incomingId
                        }
                    }
                }

                // Runs on every attempt, even when linking was skipped, so a retry after a failed
                // search repeats only the search.
                val shipmentRequestProduct = interactor.shipmentRequestItemSearch(
                    shipmentRequestId = shipmentRequestId!!,
                    itemId = scannedBarcodeValue!!
                )

                if (shipmentRequestProduct == null) {
                    postAnalyticsEvent(ShipmentRequestsAnalyticEvent.IncomingSelectorScreenEvent.AFTER_SEARCH_NOT_FOUND.eventName)
                    // The dialog's action routes back once the user closes it.
                    showErrorMessage(
                        message = stateManager.notFoundInGk,
                        afterCallback = {
                            postRouteEvent(ShipmentIncomingSelectorRouteEvent.Back)
                        }
                    )
                } else if (!shipmentRequestProduct.canBeAdded) {
                    postAnalyticsEvent(ShipmentRequestsAnalyticEvent.IncomingSelectorScreenEvent.AFTER_SEARCH_NOT_ALLOWED_FOR_ADD.eventName)
                    // The server's explanation is passed through clearGkMessage before it is
                    // shown; a null message becomes an empty string instead of failing.
                    showErrorMessage(
                        message = shipmentRequestProduct.messageAboutInabilityToAdd
                            .orEmpty()
                            .clearGkMessage(),
                        title = stateManager.thisProductCannotBeAdded,
                        afterCallback = {
                            postRouteEvent(ShipmentIncomingSelectorRouteEvent.Back)
                        }
                    )
                } else {
                    // A product that can be added is routed straight to the position screen only
                    // when it has no message; any non-empty message is shown as a warning that the
                    // user must confirm.
                    if (shipmentRequestProduct.messageAboutInabilityToAdd.isNullOrEmpty()) {
                        loadPhotoAndRouteToPosition(
                            shipmentRequestProduct = shipmentRequestProduct
                        )
                    } else {
                        // The product can be added, but the user has to confirm the warning first
                        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.IncomingSelectorScreenEvent.AFTER_SEARCH_CONFIRMATION.eventName)
                        // Cancel goes back; Continue starts a new launch through
                        // continueAfterConfirmation, because the dialog callback runs outside the
                        // current coroutine.
                        postUiMessage(
                            message = UiMessage.ActionDialog(
                                title = stateManager.payAttention,
                                message = shipmentRequestProduct.messageAboutInabilityToAdd
                                    .orEmpty()
                                    .clearGkMessage(),
                                negativeButtonText = stateManager.cancel,
                                negativeButtonCallback = {
                                    postRouteEvent(ShipmentIncomingSelectorRouteEvent.Back)
                                },
                                actionButtons = listOf(
                                    UiMessage.ActionButton(
                                        text = stateManager.continueAction,
                                        callback = {
                                            postAnalyticsEvent(ShipmentRequestsAnalyticEvent.IncomingSelectorScreenEvent.AFTER_SEARCH_CONTINUE_CLICK.eventName)
                                            continueAfterConfirmation(
                                                shipmentRequestProduct = shipmentRequestProduct
                                            )
                                        }
                                    )
                                )
                            )
                        )
                    }
                }
            } finally {
                finally.invoke()
            }
        }
    }

    /**
     * Suspends for the photo request. A null result leaves both photo fields null and the route
     * still goes ahead, while a thrown error reaches the caller's onError.
     */
    private suspend fun loadPhotoAndRouteToPosition(shipmentRequestProduct: ShipmentRequestProduct) {
        val photo = interactor.loadProductPhoto(shipmentRequestProduct.plu)
        // A new position of the request (as the request details open one): no id, sum 0, no
        // defect, no update or delete rights, and creation time now until it is saved.
        val routeData = ShipmentRequestPositionScreenData(
            shipmentRequestId = shipmentRequestId!!,
            positionId = null,
            plu = shipmentRequestProduct.plu,
            name = shipmentRequestProduct.name,
            photoThumbnail = photo?.thumbnail,
            photoFullSize = photo?.fullSize,
            unit = shipmentRequestProduct.unit,
            quantityInShipmentRequest = shipmentRequestProduct.quantityInShipmentRequest,
            quantity = shipmentRequestProduct.quantity,
            totalSum = 0f,
            stock = shipmentRequestProduct.stock,
            expirationDateTime = shipmentRequestProduct.expirationDateTime,
            creationDateTime = LocalDateTime.now(),
            shelfLifeNecessity = shipmentRequestProduct.shelfLifeNecessity.name,
            defectCanBeChanged = shipmentRequestProduct.defectCanBeChanged,
            expirationDateCanBeEdited = shipmentRequestProduct.expirationDateCanBeEdited,
            expirationTimeCanBeEdited = shipmentRequestProduct.expirationTimeCanBeEdited,
            inputByUom = shipmentRequestProduct.inputByUom
        )

        routeToPosition(routeData)
    }

    private fun routeToPosition(
        positionScreenData: ShipmentRequestPositionScreenData
    ) {
        // For products entered by unit of measure, the route waits until the user accepts a dialog
        // about quantities in packages; otherwise it routes at once. Both paths send the same
        // analytics event just before routing.
        if (positionScreenData.inputByUom) {
            postAnalyticsEvent(ShipmentRequestsAnalyticEvent.IncomingSelectorScreenEvent.DIALOG_UOM_SHOWED.eventName)
            postUiMessage(
                message = UiMessage.SimpleDialog(
                    title = stateManager.payAttention,
                    message = stateManager.whenCountingRecyclablesYouMustIndicateQuantityInPackages,
                    buttonText = stateManager.accept,
                    action = {
                        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.IncomingSelectorScreenEvent.AFTER_SEARCH_TO_POSITION_FOR_ADD.eventName)
                        postRouteEvent(
                            ShipmentIncomingSelectorRouteEvent.Position(
                                positionScreenData = positionScreenData
                            )
                        )
                    }
                )
            )
        } else {
            postAnalyticsEvent(ShipmentRequestsAnalyticEvent.IncomingSelectorScreenEvent.AFTER_SEARCH_TO_POSITION_FOR_ADD.eventName)
            postRouteEvent(
                ShipmentIncomingSelectorRouteEvent.Position(
                    positionScreenData = positionScreenData
                )
            )
        }
    }

    /**
     * Runs in its own launch with its own retry and auth handling, so a failed photo load here
     * repeats only the photo step and not the linking or the search.
     */
    private fun continueAfterConfirmation(shipmentRequestProduct: ShipmentRequestProduct) {
        launchWithGKError(
            onError = {
                throw it.addAction {
                    continueAfterConfirmation(shipmentRequestProduct)
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    continueAfterConfirmation(shipmentRequestProduct)
                }

                postRouteEvent(ShipmentIncomingSelectorRouteEvent.GkAuthScreen)
            }
        ) {
            // Hides the loading indicator once the block has finished, successfully or not
            val finally = {
                postLoadingState(false)
            }
            try {
                // Unlike the other two loaders, this one does not clear the current dialog before
                // it starts.
                postLoadingState(true)

                loadPhotoAndRouteToPosition(
                    shipmentRequestProduct = shipmentRequestProduct
                )
            } finally {
                finally.invoke()
            }
        }
    }

    /**
     * Error dialog with an optional title; afterCallback becomes the dialog's action, and a null
     * callback leaves the dialog with no action of its own.
     */
    private fun showErrorMessage(
        message: String,
        title: String? = null,
        afterCallback: (() -> Unit)? = null
    ) {
        postUiMessage(
            message = UiMessage.SimpleDialog(
                title = title,
                message = message,
                action = afterCallback
            )
        )
    }
}
