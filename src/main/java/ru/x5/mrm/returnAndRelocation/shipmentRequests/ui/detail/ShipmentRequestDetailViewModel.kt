/*
 * Drives the detail screen of one shipment request: it loads the request with its positions,
 * reacts to scans and to card, photo, delete and release clicks, and emits UI state, messages and
 * route events. UI events enter through handleUIEvent. Server work runs inside launchWithGKError:
 * on an auth error the code stores a retry closure in afterAuthGkSuccess and opens the auth
 * screen, and any other error is rethrown through addAction with a lambda that repeats the call. A
 * scan passes a search, an addability check and an optional warning confirmation before it routes
 * to the position screen, but a UCD recipient with no positions goes to an incoming selector
 * instead. The first loaded request is kept beside the current one, and leaving compares the two
 * to choose between a plain back route and a result route.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail

import androidx.compose.ui.text.AnnotatedString
import java.time.LocalDateTime
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.ShipmentRequestsInteractor
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.product.ShipmentRequestProduct
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.recipient.RecipientReturnType
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request.IncomingType
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request.ShipmentRequest
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.ShipmentRequestsAnalyticEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.clearGkMessage
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail.model.ShipmentRequestDetailRouteEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail.model.ShipmentRequestDetailUIEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail.model.ShipmentRequestDetailUIState
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector.ShipmentIncomingSelectorScreenData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position.ShipmentRequestPositionScreenData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position.ShipmentRequestPositionScreenResult

/**
 * Keeps per-screen state in private vars and builds every screen change from it. It passes
 * "DETAIL" to BaseScreenViewModel, and the delegated analytics post events under the
 * return-and-relocation category.
 */
class ShipmentRequestDetailViewModel :
    BaseScreenViewModel<ShipmentRequestDetailUIEvent, ShipmentRequestDetailUIState, ShipmentRequestDetailRouteEvent, ShipmentRequestDetailStateManager>("DETAIL"),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.RETURN_AND_RELOCATION) {

    /**
     * Id of the request on screen. It stays 0 until Init sets it, so any interactor call made
     * before Init would use 0.
     */
    private var shipmentRequestId: Long = 0L
    /**
     * Latest request as loaded or reloaded. It is null until the first successful load and is read
     * by the scan, card, photo and leave handlers.
     */
    private var currentShipmentRequest: ShipmentRequest? = null
    /**
     * Snapshot from the first successful load. Later reloads replace only currentShipmentRequest,
     * so equality with this field tells whether anything changed during the visit.
     */
    private var originalShipmentRequest: ShipmentRequest? = null
    /**
     * Copied from Init. When true, leaving always routes a result even if nothing changed.
     */
    private var afterCreation = false
    // Set when a deletion succeeded but the following reload did not, so a retry only reloads
    private var deletedPositionId: Long? = null
    /**
     * Keeps the UOM packaging dialog to at most one appearance per view model. It is set before
     * the dialog is posted, so a dismissed dialog still counts.
     */
    private var showedUomDialogMessage = false
    /**
     * Operation to repeat after GK authentication. Each auth-error handler overwrites it with a
     * closure that reruns itself with the same arguments.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    /**
     * Resolved from the screen scope when the view model is created. Every request load, search,
     * photo load, release and deletion below goes through it.
     */
    private val interactor: ShipmentRequestsInteractor = scope.get()

    /**
     * The state manager also comes from the scope. It supplies both the UI states and every dialog
     * and snackbar text used here.
     */
    override fun initStateManager(): ShipmentRequestDetailStateManager {
        return scope.get()
    }

    /**
     * Dispatches each UI event to exactly one handler. Object events are matched by equality and
     * data-carrying events by type.
     */
    override fun handleUIEvent(event: ShipmentRequestDetailUIEvent) {
        when (event) {
            is ShipmentRequestDetailUIEvent.Init -> handleInit(event)
            is ShipmentRequestDetailUIEvent.Resume -> handleResume()
            is ShipmentRequestDetailUIEvent.BackClick -> handleBackClick()
            ShipmentRequestDetailUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            ShipmentRequestDetailUIEvent.Retry -> handleRetry()
            ShipmentRequestDetailUIEvent.ScanClick -> handleScanClick()
            is ShipmentRequestDetailUIEvent.ScanResult -> handleScanResult(event)
            ShipmentRequestDetailUIEvent.ReadyClick -> handleReadyClick()
            is ShipmentRequestDetailUIEvent.CardClick -> handleCardClick(event)
            is ShipmentRequestDetailUIEvent.DeleteClick -> handleDeleteClick(event)
            is ShipmentRequestDetailUIEvent.PhotoClick -> handlePhotoClick(event)
            is ShipmentRequestDetailUIEvent.Revealed -> handleRevealed(event)
            is ShipmentRequestDetailUIEvent.PositionChanged -> handlePositionChanged(event)
            ShipmentRequestDetailUIEvent.PositionHighlighted -> handlePositionHighlighted()
            ShipmentRequestDetailUIEvent.ReleaseClick -> handleReleaseClick()
        }
    }

    /**
     * Reruns the stored operation, or does nothing if no auth error has stored one. The closure is
     * not cleared after it runs.
     */
    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    /**
     * Posts a plain Back only when the request still equals its first snapshot and the screen was
     * not opened right after creation. Otherwise it posts a Result with false, the flag that
     * shipmentRequestRelease sets to true.
     */
    private fun handleBackClick() {
        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.DetailScreenEvent.BACK_CLICK.eventName)
        // For example, after a deletion currentShipmentRequest is a reloaded request that no
        // longer equals the snapshot, so Result is posted.
        if (originalShipmentRequest == currentShipmentRequest && !afterCreation) {
            postRouteEvent(ShipmentRequestDetailRouteEvent.Back)
        } else {
            postRouteEvent(ShipmentRequestDetailRouteEvent.Result(shipmentRequestId, false))
        }
    }

    /**
     * Must run before the other handlers, because it stores the id and creation flag and then
     * starts the first load that fills both snapshots.
     */
    private fun handleInit(event: ShipmentRequestDetailUIEvent.Init) {
        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.DetailScreenEvent.OPEN_SCREEN.eventName)
        shipmentRequestId = event.shipmentRequestId
        afterCreation = event.afterCreation
        loadShipmentRequest()
    }

    /**
     * Posting null clears the current UI message when the screen resumes.
     */
    private fun handleResume() {
        postUiMessage(null)
    }

    /**
     * Loads the request with its positions, updates the snapshots and UI state, and runs
     * afterCallback only after a successful load. Both error paths capture afterCallback, so a
     * retry after auth or after a failure still runs the highlight or snackbar the caller asked
     * for.
     */
    private fun loadShipmentRequest(afterCallback: (() -> Unit)? = null) {
        launchWithGKError(
            onGKAuthError = {
                afterAuthGkSuccess = { loadShipmentRequest(afterCallback) }
                postRouteEvent(ShipmentRequestDetailRouteEvent.GkAuthScreen)
            },
            onError = { throwable ->
                throw throwable.addAction { loadShipmentRequest(afterCallback) }
            }
        ) {
            // Loading is switched on here and off in finally, so it ends on success and on failure
            // alike.
            postLoadingState(true)
            try {
                val shipmentRequest = try {
                    // Clears any earlier message before the request starts.
                    postUiMessage(null)
                    interactor.getShipmentRequestWithPositions(shipmentRequestId)
                } catch (e: Throwable) {
                    // On failure, the state manager's state for a null request (flag true) is
                    // posted before rethrowing, so onError can then attach the retry.
                    postUiState(stateManager.update(null, true))
                    throw e
                }

                // The first loaded state is kept to detect changes when leaving the screen
                if (originalShipmentRequest == null) {
                    originalShipmentRequest = shipmentRequest
                    // The current value is a copy, so the two fields are separate objects. The
                    // back and ready handlers compare them with equals, so a first load by itself
                    // counts as unchanged.
                    currentShipmentRequest = originalShipmentRequest!!.copy()
                } else {
                    currentShipmentRequest = shipmentRequest
                }

                // Non-null here, because both branches above assign a loaded request.
                postUiState(stateManager.update(currentShipmentRequest!!))

                // Runs inside the loading block, before loading is switched off.
                afterCallback?.invoke()
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Retry only reloads the request. It does not repeat a failed scan, deletion or release.
     */
    private fun handleRetry() {
        loadShipmentRequest()
    }

    private fun handleScanClick() {
        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.DetailScreenEvent.SCAN_CLICK.eventName)
        postRouteEvent(ShipmentRequestDetailRouteEvent.OpenScan)
    }

    /**
     * Routes a scan either to the incoming selector or to a product search. The search is wrapped
     * in the same auth and retry handling as loading.
     */
    private fun handleScanResult(event: ShipmentRequestDetailUIEvent.ScanResult) {
        // The selector is used only for a UCD recipient on a request with no positions. A null
        // request or recipient makes the test false, and the scan then goes to the search.
        if (currentShipmentRequest?.recipient?.returnType == RecipientReturnType.UCD &&
            currentShipmentRequest?.positions?.isEmpty() == true
        ) {
            postAnalyticsEvent(ShipmentRequestsAnalyticEvent.DetailScreenEvent.INCOMING_SELECTION.eventName)
            // The recipient!! calls cannot fail here, because the condition above only holds when
            // recipient was non-null.
            postRouteEvent(
                ShipmentRequestDetailRouteEvent.IncomingSelector(
                    ShipmentIncomingSelectorScreenData(
                        shipmentRequestId = shipmentRequestId,
                        supplierId = currentShipmentRequest!!.recipient!!.id,
                        supplierName = currentShipmentRequest!!.recipient!!.name,
                        scannedBarcodeValue = event.scannedBarcode.value,
                    )
                )
            )
        } else {
            // Both retry paths rerun the whole handler with the same event, so the UCD check is
            // made again on retry.
            launchWithGKError(
                onGKAuthError = {
                    afterAuthGkSuccess = { handleScanResult(event) }
                    postRouteEvent(ShipmentRequestDetailRouteEvent.GkAuthScreen)
                },
                onError = { throwable ->
                    throw throwable.addAction { handleScanResult(event) }
                }
            ) {
                postLoadingState(true)
                try {
                    postUiMessage(null)
                    // Errors from the search reach onError, which rethrows them with a retry of
                    // this scan.
                    processScanResult(event.scannedBarcode.value)
                } finally {
                    postLoadingState(false)
                }
            }
        }
    }

    /**
     * Checks the search result in a fixed order: not found, not addable, addable with a warning,
     * then routing by incoming type. Each of the first three posts a dialog and returns, so
     * routing happens here only for an addable product without a message, or later from the
     * warning's continue button.
     */
    private suspend fun processScanResult(scannedBarcodeValue: String) {
        val shipmentRequestProduct = interactor.shipmentRequestItemSearch(
            shipmentRequestId, scannedBarcodeValue
        )

        // A null search result is shown as the not-found message.
        if (shipmentRequestProduct == null) {
            postAnalyticsEvent(ShipmentRequestsAnalyticEvent.DetailScreenEvent.AFTER_SCAN_NOT_FOUND.eventName)
            showErrorMessage(message = stateManager.notFoundInGk)
            return
        }

        // A blocking product shows its server message, with null treated as empty, under the
        // cannot-be-added title.
        if (!shipmentRequestProduct.canBeAdded) {
            postAnalyticsEvent(ShipmentRequestsAnalyticEvent.DetailScreenEvent.AFTER_SCAN_NOT_ALLOWED_FOR_ADD.eventName)
            showErrorMessage(
                message = shipmentRequestProduct
                    .messageAboutInabilityToAdd
                    .orEmpty()
                    .clearGkMessage(),
                title = stateManager.thisProductCannotBeAdded
            )
            return
        }

        // A message for an addable product is a warning that needs confirmation
        if (!shipmentRequestProduct.messageAboutInabilityToAdd.isNullOrEmpty()) {
            postAnalyticsEvent(ShipmentRequestsAnalyticEvent.DetailScreenEvent.AFTER_SCAN_CONFIRMATION.eventName)
            // A null or empty message skips this dialog. The continue button starts
            // continueAfterConfirmation, which reruns the type routing under its own loading and
            // retry handling.
            postUiMessage(
                UiMessage.ActionDialog(
                    title = stateManager.payAttention,
                    message = shipmentRequestProduct
                        .messageAboutInabilityToAdd
                        .orEmpty()
                        .clearGkMessage(),
                    negativeButtonText = stateManager.cancel,
                    actionButtons = listOf(
                        UiMessage.ActionButton(stateManager.continueAction, {
                            postAnalyticsEvent(ShipmentRequestsAnalyticEvent.DetailScreenEvent.AFTER_SCAN_CONTINUE_CLICK.eventName)
                            continueAfterConfirmation(shipmentRequestProduct)
                        })
                    )
                )
            )
            return
        }

        // VGK requests accept only products already on the request. Other types can also open a
        // new position.
        if (currentShipmentRequest?.incomingTypeCode == IncomingType.VGK) {
            processScanResultForVGKType(shipmentRequestProduct)
        } else {
            processScanResultForOtherTypes(shipmentRequestProduct)
        }
    }

    /**
     * Repeats the final routing step for a confirmed product. It needs its own launch because the
     * dialog button runs after processScanResult has returned. Retries reuse the same product
     * object, so the search is not repeated.
     */
    private fun continueAfterConfirmation(shipmentRequestProduct: ShipmentRequestProduct) {
        launchWithGKError(
            onGKAuthError = {
                afterAuthGkSuccess = { continueAfterConfirmation(shipmentRequestProduct) }
                postRouteEvent(ShipmentRequestDetailRouteEvent.GkAuthScreen)
            },
            onError = { throwable ->
                throw throwable.addAction { continueAfterConfirmation(shipmentRequestProduct) }
            }
        ) {
            postLoadingState(true)
            try {
                if (currentShipmentRequest?.incomingTypeCode == IncomingType.VGK) {
                    processScanResultForVGKType(shipmentRequestProduct)
                } else {
                    processScanResultForOtherTypes(shipmentRequestProduct)
                }
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Assumes a request has been loaded. It looks up the scanned PLU among the positions, and the
     * first match wins if a PLU appears more than once.
     */
    private fun processScanResultForVGKType(shipmentRequestProduct: ShipmentRequestProduct) {
        val position = currentShipmentRequest!!.positions.firstOrNull {
            it.plu == shipmentRequestProduct.plu
        }

        // No match means the product cannot be added to a VGK request, so an error is shown
        // instead of routing.
        if (position == null) {
            postAnalyticsEvent(ShipmentRequestsAnalyticEvent.DetailScreenEvent.AFTER_SCAN_VGK_NOT_FOUND_IN_REQUEST.eventName)
            showErrorMessage(
                message = stateManager.prohibitedToAddNewProductsToThisApplication,
                title = stateManager.thisProductNotFoundInApplication
            )
            return
        }

        // The screen data mixes sources. Quantity comes from the scan, stock and expiration prefer
        // the scanned values and fall back to the position's when those are null, and everything
        // else comes from the existing position.
        val positionScreenData = ShipmentRequestPositionScreenData(
            shipmentRequestId = shipmentRequestId,
            positionId = position.positionId,
            plu = position.plu,
            name = position.name,
            photoThumbnail = position.photos.thumbnail,
            photoFullSize = position.photos.fullSize,
            unit = position.unit,
            quantityInShipmentRequest = position.quantityInShipmentRequest,
            quantity = shipmentRequestProduct.quantity,
            totalSum = position.totalSum,
            stock = shipmentRequestProduct.stock ?: position.stock,
            productionDateTime = position.productionDateTime,
            expirationDateTime = shipmentRequestProduct.expirationDateTime ?: position.expirationDateTime,
            creationDateTime = position.creationDateTime,
            shelfLifeNecessity = position.shelfLifeNecessity.name,
            defectCode = position.defect?.code,
            defectDescription = position.defect?.description,
            canBeUpdated = position.canBeUpdated,
            canBeDeleted = position.canBeDeleted,
            defectCanBeChanged = position.defectCanBeChanged,
            expirationDateCanBeEdited = position.expirationDateCanBeEdited,
            expirationTimeCanBeEdited = position.expirationTimeCanBeEdited,
            inputByUom = position.inputByUom,
            isVeterinaryRisk = position.veterinaryRiskCategory?.number.setIsVeterinaryRisk(),
        )

        routeToPosition(positionScreenData)
    }

    /**
     * Suspending, because a product not yet on the request needs its photo loaded before routing.
     */
    private suspend fun processScanResultForOtherTypes(shipmentRequestProduct: ShipmentRequestProduct) {
        val position = currentShipmentRequest!!.positions.firstOrNull {
            it.plu == shipmentRequestProduct.plu
        }

        // An existing position is built exactly as in the VGK branch and opened for editing.
        if (position != null) {
            val positionScreenData = ShipmentRequestPositionScreenData(
                shipmentRequestId = shipmentRequestId,
                positionId = position.positionId,
                plu = position.plu,
                name = position.name,
                photoThumbnail = position.photos.thumbnail,
                photoFullSize = position.photos.fullSize,
                unit = position.unit,
                quantityInShipmentRequest = position.quantityInShipmentRequest,
                quantity = shipmentRequestProduct.quantity,
                totalSum = position.totalSum,
                stock = shipmentRequestProduct.stock ?: position.stock,
                productionDateTime = position.productionDateTime,
                expirationDateTime = shipmentRequestProduct.expirationDateTime ?: position.expirationDateTime,
                creationDateTime = position.creationDateTime,
                shelfLifeNecessity = position.shelfLifeNecessity.name,
                defectCode = position.defect?.code,
                defectDescription = position.defect?.description,
                canBeUpdated = position.canBeUpdated,
                canBeDeleted = position.canBeDeleted,
                defectCanBeChanged = position.defectCanBeChanged,
                expirationDateCanBeEdited = position.expirationDateCanBeEdited,
                expirationTimeCanBeEdited = position.expirationTimeCanBeEdited,
                inputByUom = position.inputByUom,
                isVeterinaryRisk = position.veterinaryRiskCategory?.number.setIsVeterinaryRisk(),
            )

            routeToPosition(positionScreenData)
            return
        }

        // Photo loading runs only for new products. A null result leaves both photo fields null.
        val photo = interactor.loadProductPhoto(shipmentRequestProduct.plu)

        // A new position has no id, a zero total, no production date or defect, a creation time of
        // now, and canBeUpdated and canBeDeleted set to false. The null positionId is what
        // routeToPosition uses to log an add rather than an edit.
        val positionScreenData = ShipmentRequestPositionScreenData(
            shipmentRequestId = shipmentRequestId,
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
            productionDateTime = null,
            expirationDateTime = shipmentRequestProduct.expirationDateTime,
            creationDateTime = LocalDateTime.now(),
            shelfLifeNecessity = shipmentRequestProduct.shelfLifeNecessity.name,
            defectCode = null,
            defectDescription = null,
            canBeUpdated = false,
            canBeDeleted = false,
            defectCanBeChanged = shipmentRequestProduct.defectCanBeChanged,
            expirationDateCanBeEdited = shipmentRequestProduct.expirationDateCanBeEdited,
            expirationTimeCanBeEdited = shipmentRequestProduct.expirationTimeCanBeEdited,
            inputByUom = shipmentRequestProduct.inputByUom,
            isVeterinaryRisk = shipmentRequestProduct.veterinaryRiskCategory?.number.setIsVeterinaryRisk(),
        )

        routeToPosition(positionScreenData)
    }

    /**
     * Leaves by the same rule as back: Back when unchanged and not after creation, otherwise
     * Result with false.
     */
    private fun handleReadyClick() {
        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.DetailScreenEvent.READY_CLICK.eventName)
        if (originalShipmentRequest == currentShipmentRequest && !afterCreation) {
            postRouteEvent(ShipmentRequestDetailRouteEvent.Back)
        } else {
            postRouteEvent(ShipmentRequestDetailRouteEvent.Result(shipmentRequestId, false))
        }
    }

    /**
     * Asks for confirmation first. Only the positive button starts the release.
     */
    private fun handleReleaseClick() {
        postUiMessage(
            UiMessage.ConfirmationDialog(
                message = AnnotatedString(stateManager.youSureYouWantReleaseDocument),
                positiveButtonText = stateManager.release,
                negativeButtonText = stateManager.cancel,
                positiveButtonCallback = { shipmentRequestRelease() }
            )
        )
    }

    /**
     * After a successful release the screen exits with a Result carrying true. A failure posts no
     * route, and onError attaches a retry of the release.
     */
    private fun shipmentRequestRelease() {
        launchWithGKError(
            onGKAuthError = {
                afterAuthGkSuccess = { shipmentRequestRelease() }
                postRouteEvent(ShipmentRequestDetailRouteEvent.GkAuthScreen)
            },
            onError = { throwable ->
                throw throwable.addAction { shipmentRequestRelease() }
            }
        ) {
            postLoadingState(true)
            try {
                postUiMessage(null)

                interactor.shipmentRequestRelease(shipmentRequestId)

                postRouteEvent(ShipmentRequestDetailRouteEvent.Result(shipmentRequestId, true))
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Opens a position from its card. An unknown id, or a request not yet loaded, does nothing.
     */
    private fun handleCardClick(event: ShipmentRequestDetailUIEvent.CardClick) {
        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.DetailScreenEvent.POSITION_CLICK.eventName)
        val position = currentShipmentRequest?.positions?.firstOrNull { it.positionId == event.positionId }
        if (position != null) {
            // Built from the position alone, without scan data, so no quantity argument is passed.
            val positionScreenData = ShipmentRequestPositionScreenData(
                shipmentRequestId = shipmentRequestId,
                positionId = position.positionId,
                plu = position.plu,
                name = position.name,
                photoThumbnail = position.photos.thumbnail,
                photoFullSize = position.photos.fullSize,
                unit = position.unit,
                quantityInShipmentRequest = position.quantityInShipmentRequest,
                totalSum = position.totalSum,
                stock = position.stock,
                productionDateTime = position.productionDateTime,
                expirationDateTime = position.expirationDateTime,
                creationDateTime = position.creationDateTime,
                shelfLifeNecessity = position.shelfLifeNecessity.name,
                defectCode = position.defect?.code,
                defectDescription = position.defect?.description,
                canBeUpdated = position.canBeUpdated,
                canBeDeleted = position.canBeDeleted,
                defectCanBeChanged = position.defectCanBeChanged,
                expirationDateCanBeEdited = position.expirationDateCanBeEdited,
                expirationTimeCanBeEdited = position.expirationTimeCanBeEdited,
                inputByUom = position.inputByUom,
                isVeterinaryRisk = position.veterinaryRiskCategory?.number.setIsVeterinaryRisk(),
            )

            // afterScan = false suppresses the after-scan add and edit analytics.
            routeToPosition(positionScreenData, false)
        }
    }

    /**
     * Sends the user to the position screen and logs add or edit only for scans. If the data needs
     * UOM input and the hint has not appeared yet, routing and logging move into the dialog's
     * accept action, so the user reaches the position only through that button.
     */
    private fun routeToPosition(positionScreenData: ShipmentRequestPositionScreenData, afterScan: Boolean = true) {
        // The packaging hint is shown once per screen before the first position counted by UOM
        if (positionScreenData.inputByUom && !showedUomDialogMessage) {
            postAnalyticsEvent(ShipmentRequestsAnalyticEvent.DetailScreenEvent.DIALOG_UOM_SHOWED.eventName)
            showedUomDialogMessage = true
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = stateManager.payAttention,
                    message = stateManager.whenCountingRecyclablesYouMustIndicateQuantityInPackages,
                    buttonText = stateManager.accept,
                    action = {
                        if (afterScan) {
                            if (positionScreenData.positionId != null) {
                                postAnalyticsEvent(ShipmentRequestsAnalyticEvent.DetailScreenEvent.AFTER_SCAN_TO_POSITION_FOR_EDIT.eventName)
                            } else {
                                postAnalyticsEvent(ShipmentRequestsAnalyticEvent.DetailScreenEvent.AFTER_SCAN_TO_POSITION_FOR_ADD.eventName)
                            }
                        }
                        postRouteEvent(ShipmentRequestDetailRouteEvent.Position(positionScreenData))
                    }
                )
            )
            return
        }

        // Without the dialog, the same logging and routing happen at once. A null positionId means
        // an add.
        if (afterScan) {
            if (positionScreenData.positionId != null) {
                postAnalyticsEvent(ShipmentRequestsAnalyticEvent.DetailScreenEvent.AFTER_SCAN_TO_POSITION_FOR_EDIT.eventName)
            } else {
                postAnalyticsEvent(ShipmentRequestsAnalyticEvent.DetailScreenEvent.AFTER_SCAN_TO_POSITION_FOR_ADD.eventName)
            }
        }

        postRouteEvent(ShipmentRequestDetailRouteEvent.Position(positionScreenData))
    }

    private fun handleDeleteClick(event: ShipmentRequestDetailUIEvent.DeleteClick) {
        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.DetailScreenEvent.DELETE_POSITION_CLICK.eventName)
        deletePosition(event.positionId)
    }

    /**
     * Deletes a position and then reloads the request. The two server calls are tracked separately
     * so that a failed reload can be retried without deleting twice.
     */
    private fun deletePosition(positionId: Long) {
        launchWithGKError(
            onGKAuthError = {
                afterAuthGkSuccess = { deletePosition(positionId) }
                postRouteEvent(ShipmentRequestDetailRouteEvent.GkAuthScreen)
            },
            onError = { throwable ->
                throw throwable.addAction { deletePosition(positionId) }
            }
        ) {
            postLoadingState(true)
            try {
                postUiMessage(null)

                // Example: deleting position 5 while deletedPositionId is null calls delete and
                // stores 5. If the reload then fails, a retry of deletePosition(5) finds 5 stored,
                // skips the delete and only reloads. Deleting another id replaces the stored one.
                if (deletedPositionId != positionId) {
                    try {
                        interactor.deleteShipmentRequestPosition(shipmentRequestId, positionId)
                    } catch (e: Throwable) {
                        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.DetailScreenEvent.DELETION_ERROR.eventName)
                        throw e
                    }

                    postAnalyticsEvent(ShipmentRequestsAnalyticEvent.DetailScreenEvent.DELETION_SUCCESS.eventName)
                    deletedPositionId = positionId
                }

                // True whenever this line is reached: either the delete above just set it, or an
                // earlier delete of this id left it set.
                if (deletedPositionId == positionId) {
                    val shipmentRequest = try {
                        interactor.getShipmentRequestWithPositions(shipmentRequestId)
                    } catch (e: Throwable) {
                        postUiState(stateManager.update(null, true))
                        throw e
                    }

                    // Cleared only after the reload succeeds. Only currentShipmentRequest is
                    // replaced, so the snapshot stays as first loaded and leaving will post a
                    // Result.
                    deletedPositionId = null
                    currentShipmentRequest = shipmentRequest
                    postUiState(stateManager.update(currentShipmentRequest!!))
                    postUiMessage(UiMessage.SnackBar(stateManager.positionDeleted))
                }
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Opens the gallery over all distinct full-size photos of the request, starting at the clicked
     * position's photo.
     */
    private fun handlePhotoClick(event: ShipmentRequestDetailUIEvent.PhotoClick) {
        val position = currentShipmentRequest?.positions?.firstOrNull { it.positionId == event.positionId }
        if (position != null) {
            // Example: full sizes a, null, b, a give [a, b]. Clicking the position with b opens
            // index 1.
            val photos = currentShipmentRequest!!.positions.mapNotNull { it.photos.fullSize }.distinct()
            val currentPhotoIndex = photos.indexOf(position.photos.fullSize)
            // A position without a full-size photo gives -1, so no gallery opens.
            if (currentPhotoIndex != -1) {
                postRouteEvent(ShipmentRequestDetailRouteEvent.Gallery(photos, currentPhotoIndex))
            }
        }
    }

    /**
     * Card reveal state lives in the state manager. This handler only forwards the id and flag.
     */
    private fun handleRevealed(event: ShipmentRequestDetailUIEvent.Revealed) {
        postUiState(stateManager.revealedPositionCard(event.positionId, event.revealed))
    }

    /**
     * Handles the result of the position screen by reloading the request. It then highlights the
     * added or updated position, or shows the deleted snackbar. The follow-up runs only after the
     * reload succeeds, including a reload repeated through retry.
     */
    private fun handlePositionChanged(event: ShipmentRequestDetailUIEvent.PositionChanged) {
        when (event.changedAction) {
            ShipmentRequestPositionScreenResult.ChangedAction.ADDED ->
                loadShipmentRequest {
                    postUiState(stateManager.highlightPosition(event.positionId))
                }

            ShipmentRequestPositionScreenResult.ChangedAction.UPDATED ->
                loadShipmentRequest {
                    postUiState(stateManager.highlightPosition(event.positionId))
                }

            ShipmentRequestPositionScreenResult.ChangedAction.DELETED ->
                loadShipmentRequest {
                    postUiMessage(UiMessage.SnackBar(stateManager.positionDeleted))
                }
        }
    }

    /**
     * Clears the highlight by posting null.
     */
    private fun handlePositionHighlighted() =
        postUiState(stateManager.highlightPosition(null))

    /**
     * Shows a one-button dialog. Title and action are optional and are passed through unchanged.
     */
    private fun showErrorMessage(
        message: String,
        title: String? = null,
        afterCallback: (() -> Unit)? = null,
    ) {
        postUiMessage(
            UiMessage.SimpleDialog(
                title = title,
                message = message,
                action = afterCallback,
            )
        )
    }

    // A missing category counts as category "0", which means no veterinary risk
    private fun String?.setIsVeterinaryRisk() = (this ?: "0") != "0"
}
