/*
 * Drives the detail screen of one shipment request: it loads the request with its positions
 * through a use case, maps them into UI state, and reacts to user intents and to events from the
 * hardware scanner. A scanned barcode is looked up against the request; depending on the recipient
 * return type, the incoming type and whether the product is already a position, the user is sent
 * to an incoming selector, to an existing position, or to a new position screen, sometimes after a
 * warning dialog. Two snapshots of the request, the first loaded and the latest loaded, are
 * compared on leaving to decide between a plain Back route and a Result route. Deletion, release
 * and gallery navigation are handled here as well, while state updates, dialogs, snackbars and
 * routing go through the base screen component.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.detail

import androidx.compose.runtime.toMutableStateList

import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__accept
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__cancel
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__continue_text
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__errors__source_gk_system
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__ok
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__pay_attention
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__position_removed
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__product_not_found_gk
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__prohibited_to_add_new_products_to_this_application
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__release
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__scan_product
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__this_product_cannot_be_added
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__this_product_not_found_in_application
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__when_counting_recyclables_you_must_indicate_quantity_in_packages
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__you_sure_you_want_release_document

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.product.ShipmentRequestProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.recipient.RecipientReturnType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request.IncomingType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request.ShipmentRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.DeleteShipmentRequestPositionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.GetShipmentRequestWithPositionsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.LoadProductPhotosUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.ShipmentRequestItemSearchUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.ShipmentRequestReleaseUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.model.ShipmentIncomingSelectorScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.mapper.UiShipmentRequestMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.mapper.UiShipmentRequestPositionMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.model.ShipmentRequestPositionScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.model.ShipmentRequestPositionScreenResult

/**
 * Screen component for one shipment request. The constructor arguments only seed the request id
 * and the after-creation flag; an Init intent can replace both later. It starts from the default
 * State, and every route it produces is passed to onRoute through the base class.
 */
@Deprecated("")
class DefaultShipmentRequestDetailComponent(
    componentContext: ComponentContext,
    onRoute: (ShipmentRequestDetailComponent.Route) -> Unit,
    internal val initialShipmentRequestId: Long,
    internal val initialAfterCreation: Boolean = false,
) : DefaultBaseScreenComponent<ShipmentRequestDetailComponent.Intent, ShipmentRequestDetailComponent.State, ShipmentRequestDetailComponent.Effect, ShipmentRequestDetailComponent.Route>(
    componentContext, ShipmentRequestDetailComponent.State(), onRoute
), ShipmentRequestDetailComponent {

    /**
     * Tagged logger, used only to trace scanner events; the error paths below log through the
     * untagged Logger.e instead.
     */
    private val logger = Logger.withTag("DefaultShipmentRequestDetailComponent")

    /**
     * Use cases and storage are resolved lazily through Koin, on first access, so nothing is
     * fetched until a handler actually needs it.
     */
    private val getShipmentRequestWithPositionsUseCase: GetShipmentRequestWithPositionsUseCase by inject()
    private val shipmentRequestItemSearchUseCase: ShipmentRequestItemSearchUseCase by inject()
    private val loadProductPhotosUseCase: LoadProductPhotosUseCase by inject()
    private val shipmentRequestReleaseUseCase: ShipmentRequestReleaseUseCase by inject()
    private val deleteShipmentRequestPositionUseCase: DeleteShipmentRequestPositionUseCase by inject()
    private val storeInfoStorage: StoreInfoStorage by inject()

    /**
     * Working copies of the constructor arguments. handleInit overwrites them, so every later
     * load, delete, release and result route uses the id and flag from the latest Init intent.
     */
    private var shipmentRequestId = initialShipmentRequestId
    private var afterCreation = initialAfterCreation
    /**
     * currentShipmentRequest holds the latest successful load. originalShipmentRequest is assigned
     * only while it is null, on the first successful load, and is never replaced afterwards, so
     * comparing the two with == tells whether anything changed since the screen first showed the
     * request.
     */
    private var currentShipmentRequest: ShipmentRequest? = null
    private var originalShipmentRequest: ShipmentRequest? = null

    /**
     * Id of a position whose delete call succeeded but whose follow-up reload has not completed
     * yet. Deleting the same id again skips the delete call and only retries the reload; a
     * successful reload resets it to null.
     */
    private var deletedPositionId: Long? = null

    /**
     * Once the packages-quantity dialog has been shown, later routes to positions counted by unit
     * of measure go straight through for the rest of this component's life.
     */
    private var showedUomDialogMessage = false

    /**
     * Child scanner component with its own child context under the key "scanHardware"; its
     * outgoing events are collected in init.
     */
    internal val scanHardwareComponent =
        DefaultScanHardwareComponent(childContext("scanHardware"))

    init {
        // repeatOnLifecycle cancels the collection when the screen leaves its active lifecycle
        // state and starts it again when the screen returns, so barcodes from the hardware reader
        // are handled only while the screen is active.
        launch {
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect { outcomingEvent ->
                    handleScanHardwareComponentOutcomingEvent(outcomingEvent)
                }
            }
        }
        // The request and the store info are loaded on the first start only, not on every restart.
        lifecycle.subscribe(StartCallback(isOneTime = true, lifecycle = lifecycle, component = this))
    }

    /**
     * Reads the stored store info and sets isVisibleTypeAndStatus to true only when its
     * commercialNetwork equals the literal below. When no store info is stored, info is null and
     * the flag becomes false.
     */
    internal fun loadCommercialNetwork() {
        launch {
            val info = storeInfoStorage.get()
            val isExcludedNetwork = info?.commercialNetwork == "tshd"

            updateState { it.copy(isVisibleTypeAndStatus = isExcludedNetwork) }
        }
    }

    /**
     * Dispatches each UI intent to its handler. Most handlers only start work in a coroutine or
     * emit a route, and return without waiting.
     */
    override fun handleIntent(intent: ShipmentRequestDetailComponent.Intent) {
        when (intent) {
            is ShipmentRequestDetailComponent.Intent.BackClick -> handleBackClick()

            is ShipmentRequestDetailComponent.Intent.Init -> handleInit(intent)
            is ShipmentRequestDetailComponent.Intent.ReadyClick -> handleReadyClick()
            is ShipmentRequestDetailComponent.Intent.ScanResult -> handleScanResult(intent)
            is ShipmentRequestDetailComponent.Intent.ScanClick -> handleScanClick()
            is ShipmentRequestDetailComponent.Intent.Retry -> handleRetry()
            is ShipmentRequestDetailComponent.Intent.CardClick -> handleCardClick(intent)
            is ShipmentRequestDetailComponent.Intent.DeleteClick -> handleDeleteClick(intent)
            is ShipmentRequestDetailComponent.Intent.PhotoClick -> handlePhotoClick(intent)
            is ShipmentRequestDetailComponent.Intent.Revealed -> handleRevealed(intent)
            is ShipmentRequestDetailComponent.Intent.PositionChanged -> handlePositionChanged(intent)
            is ShipmentRequestDetailComponent.Intent.PositionHighlighted -> handlePositionHighlighted()
            is ShipmentRequestDetailComponent.Intent.ReleaseClick -> handleReleaseClick()
        }
    }

    /**
     * Back goes to Route.Back only when the request still equals the first loaded snapshot and the
     * screen was not opened right after creating the request. In every other case a Result with
     * isShipmentRequestRelease = false is sent so the caller can refresh. Example: after a
     * position is added, the reload yields a request that differs from the original, so Back
     * produces a Result.
     */
    private fun handleBackClick() {
        if (originalShipmentRequest == currentShipmentRequest && !afterCreation) {
            route(ShipmentRequestDetailComponent.Route.Back)
        } else {
            route(
                ShipmentRequestDetailComponent.Route.Result(
                    shipmentRequestId = shipmentRequestId,
                    isShipmentRequestRelease = false
                )
            )
        }
    }

    /**
     * Replaces the id and flag given to the constructor and then starts a load for the new id.
     * originalShipmentRequest is kept if it is already set.
     */
    internal fun handleInit(event: ShipmentRequestDetailComponent.Intent.Init) {
        shipmentRequestId = event.shipmentRequestId
        afterCreation = event.afterCreation
        loadShipmentRequest()
    }

    /**
     * The Ready button follows exactly the same rule as Back: either a plain Back route or a
     * non-release Result.
     */
    private fun handleReadyClick() {
        if (originalShipmentRequest == currentShipmentRequest && !afterCreation) {
            route(ShipmentRequestDetailComponent.Route.Back)
        } else {
            route(
                ShipmentRequestDetailComponent.Route.Result(
                    shipmentRequestId = shipmentRequestId,
                    isShipmentRequestRelease = false
                )
            )
        }
    }

    /**
     * For a recipient with return type UCD and a loaded but empty position list, the scan is not
     * looked up at all; instead the user is routed to the incoming selector with the scanned
     * value. A missing recipient id is passed as an empty supplier id. When positions is null, or
     * the request is not loaded yet, the comparison with true fails and the normal lookup path
     * runs.
     */
    private fun handleScanResult(event: ShipmentRequestDetailComponent.Intent.ScanResult) {
        if (currentShipmentRequest?.recipient?.returnType == RecipientReturnType.UCD
            && currentShipmentRequest?.positions?.isEmpty() == true
        ) {
            val data = ShipmentIncomingSelectorScreenData(
                shipmentRequestId = shipmentRequestId,
                supplierId = currentShipmentRequest!!.recipient!!.id ?: "",
                supplierName = currentShipmentRequest!!.recipient!!.name,
                scannedBarcodeValue = event.scannedBarcode.value
            )
            route(
                ShipmentRequestDetailComponent.Route.IncomingSelector(data)
            )
        } else {
            // The lookup runs in its own coroutine. Any failure is logged and shown in a dialog
            // whose title names the source system and whose text is the exception message.
            launch {
                try {
                    processScanResult(event.scannedBarcode.value)
                } catch (e: Throwable) {
                    Logger.e("", e)
                    // ensureActive rethrows only when this coroutine itself has been cancelled, so
                    // a closed screen shows no dialog. A CancellationException raised while the
                    // coroutine is still active falls through and is shown like any other error.
                    if (e is CancellationException) {
                        currentCoroutineContext().ensureActive()
                    }

                    showErrorMessage(
                        e.message ?: "",
                        getString(Res.string.features_shipmen_requests__errors__source_gk_system)
                    )
                }
            }
        }
    }

    /**
     * Routing happens inside a coroutine because getString is a suspending call; the scan screen
     * receives the localized prompt as its title text.
     */
    private fun handleScanClick() {
        launch {
            route(
                ShipmentRequestDetailComponent.Route.OpenScan(
                    getString(Res.string.features_shipmen_requests__scan_product)
                )
            )
        }
    }

    /**
     * Turns a barcode detected by the hardware reader into the same ScanResult intent that the
     * camera scanner produces, so both sources follow one path. Reader errors are shown through
     * errorHandler; reader start and stop events are ignored.
     */
    internal fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            logger.d("scanHardwareComponent.outcomingEvent[$outcomingEvent]")
            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> handleScanResult(
                    ShipmentRequestDetailComponent.Intent.ScanResult(
                        UiBarcode(
                            outcomingEvent.barcode.value,
                            outcomingEvent.barcode.format.mapUiBarcodeFormat(),
                            false
                        )
                    )
                )

                is ScanHardwareComponentEvents.OutcomingEvent.Error ->
                    errorHandler.invoke(outcomingEvent.exception).showErrorDialog()

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> {}
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> {}
            }
        }
    }

    /**
     * Retry simply repeats the load for the current id; the error state is replaced by new data
     * only if that load succeeds.
     */
    private fun handleRetry() {
        loadShipmentRequest()
    }

    /**
     * Opens the position screen for a tapped card. Nothing happens when the request is not loaded
     * or no position has that id. Unlike the scan paths, no scanned quantity is passed, and
     * afterScan is false.
     */
    private fun handleCardClick(event: ShipmentRequestDetailComponent.Intent.CardClick) {
        currentShipmentRequest?.positions?.find { it.positionId == event.positionId }?.let { position ->
            val defect = position.defect
            val veterinaryRiskCategory = position.veterinaryRiskCategory

            val data = ShipmentRequestPositionScreenData(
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
                defectCode = defect?.code,
                defectDescription = defect?.description,
                canBeUpdated = position.canBeUpdated,
                canBeDeleted = position.canBeDeleted,
                defectCanBeChanged = position.defectCanBeChanged,
                expirationDateCanBeEdited = position.expirationDateCanBeEdited,
                expirationTimeCanBeEdited = position.expirationTimeCanBeEdited,
                inputByUom = position.inputByUom,
                isVeterinaryRisk = setIsVeterinaryRisk(veterinaryRiskCategory?.number)
            )
            routeToPosition(data, false)
        }
    }

    private fun handleDeleteClick(event: ShipmentRequestDetailComponent.Intent.DeleteClick) {
        deletePosition(event.positionId)
    }

    /**
     * Builds the gallery from the distinct full-size photos of all positions and opens it at the
     * tapped position's photo. Example: photos A, none, A and B give the list A, B, and tapping
     * the third position opens index 0. When the tapped position has no full-size photo, indexOf
     * returns -1 and no route is sent.
     */
    private fun handlePhotoClick(event: ShipmentRequestDetailComponent.Intent.PhotoClick) {
        val position =
            currentShipmentRequest?.positions?.find { it.positionId == event.positionId } ?: return
        val allPhotos = currentShipmentRequest!!.positions.mapNotNull {
            it.photos.fullSize
        }.distinct()
        val index = allPhotos.indexOf(position.photos.fullSize)

        if (index != -1) {
            route(ShipmentRequestDetailComponent.Route.Gallery(allPhotos, index))
        }
    }

    /**
     * Forwards the swipe-reveal state of one card to revealedPositionCard.
     */
    private fun handleRevealed(event: ShipmentRequestDetailComponent.Intent.Revealed) {
        revealedPositionCard(event.positionId, event.revealed)
    }

    /**
     * Reacts to the result returned by the position screen. The callback passed to
     * loadShipmentRequest runs only after a successful reload, so the highlight or snackbar
     * appears only once the refreshed list is already in state.
     */
    private fun handlePositionChanged(event: ShipmentRequestDetailComponent.Intent.PositionChanged) {
        when (event.result.changedAction) {
            // Added and updated positions are highlighted by the id returned from the position
            // screen.
            ShipmentRequestPositionScreenResult.ChangedAction.ADDED, ShipmentRequestPositionScreenResult.ChangedAction.UPDATED -> {
                loadShipmentRequest {
                    updateState { state -> state.copy(highlightPositionId = event.result.positionId) }
                }
            }

            // For a deleted position the removal is confirmed with a success snackbar after the
            // list is refreshed.
            ShipmentRequestPositionScreenResult.ChangedAction.DELETED -> {
                loadShipmentRequest {
                    showSnackbar(
                        SnackbarProperties(
                            type = SnackbarProperties.Type.SUCCESS,
                            description = getStringBlocking(Res.string.features_shipmen_requests__position_removed)
                        )
                    )
                }
            }
        }
    }

    /**
     * Clears the highlight once the UI reports that the highlighted position has been shown, so it
     * is not shown again.
     */
    private fun handlePositionHighlighted() {
        highlightPosition(null)
    }

    /**
     * Asks for confirmation before releasing. The dialog is built inside a coroutine, and the
     * strings are read with getStringBlocking so they are ready before the dialog config is
     * created.
     */
    private fun handleReleaseClick() {
        launch {
            showDialog(
                BaseScreenComponent.DialogConfig.Empty(
                    icon = Icons.EXCLAMATION,
                    description = getStringBlocking(Res.string.features_shipmen_requests__you_sure_you_want_release_document),
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            text = getStringBlocking(Res.string.features_shipmen_requests__cancel),
                            onClick = {
                                hideDialog()
                            },
                            false,
                        ),
                        BaseScreenComponent.DialogConfig.Button(
                            text = getStringBlocking(Res.string.features_shipmen_requests__release),
                            onClick = {
                                shipmentRequestRelease()

                                hideDialog()
                            },
                        )
                    ),
                )
            )
        }
    }

    /**
     * On success the screen leaves with a Result marked isShipmentRequestRelease = true. A failure
     * is only logged: no dialog is shown and the screen stays where it is.
     */
    private fun shipmentRequestRelease() {
        launch {
            try {
                shipmentRequestReleaseUseCase.invoke(shipmentRequestId)

                route(
                    ShipmentRequestDetailComponent.Route.Result(
                        shipmentRequestId = shipmentRequestId,
                        isShipmentRequestRelease = true
                    )
                )
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
            }
        }
    }

    /**
     * Deletes a position and then reloads the request. Example: deleting id 7 succeeds but the
     * reload fails, so the error state is shown and deletedPositionId stays 7; deleting 7 again
     * skips the delete call and only reloads. Deleting another id, 9, in between sends a delete
     * for 9 and replaces the marker.
     */
    private fun deletePosition(positionId: Long) {
        launch {
            try {
                if (deletedPositionId != positionId) {
                    deleteShipmentRequestPositionUseCase.invoke(shipmentRequestId, positionId)

                    deletedPositionId = positionId
                }

                if (deletedPositionId == positionId) {
                    // A reload failure switches the screen to the error state and is then
                    // rethrown, so the outer catch also logs it and shows its message.
                    val shipmentRequest = try {
                        getShipmentRequestWithPositionsUseCase.invoke(shipmentRequestId)
                    } catch (e: Throwable) {
                        update(null, isLoadingError = true)
                        throw e
                    }

                    // After a successful reload the marker is cleared, and only
                    // currentShipmentRequest is replaced, never originalShipmentRequest, so
                    // leaving afterwards produces a Result whenever the content differs.
                    deletedPositionId = null
                    currentShipmentRequest = shipmentRequest
                    update(currentShipmentRequest!!)

                    showSnackbar(
                        SnackbarProperties(
                            type = SnackbarProperties.Type.SUCCESS,
                            description = getStringBlocking(Res.string.features_shipmen_requests__position_removed)
                        )
                    )
                }
            } catch (e: Throwable) {
                // Same cancellation rule as for scans; here the error dialog carries only the
                // exception message and has no title.
                Logger.e("", e)
                if (e is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                showErrorMessage(e.message ?: "")
            }
        }
    }

    /**
     * Loads the request for the current id. On failure the state becomes Error, and afterCallback
     * is skipped because the rethrown exception leaves the try block before the callback is
     * reached. Other failures, including one thrown by the callback, are only logged.
     */
    private fun loadShipmentRequest(afterCallback: (() -> Unit)? = null) {
        launch {
            try {
                var shipmentRequest = try {
                    getShipmentRequestWithPositionsUseCase.invoke(shipmentRequestId)
                } catch (e: Throwable) {
                    update(null, isLoadingError = true)
                    throw e
                }

                // On the first successful load the fetched object is kept as the original and a
                // copy becomes the current one, so the two start out equal. Every later load
                // replaces only the current request.
                if (originalShipmentRequest == null) {
                    originalShipmentRequest = shipmentRequest
                    shipmentRequest = shipmentRequest.copy()
                }
                currentShipmentRequest = shipmentRequest

                currentShipmentRequest?.let {
                    update(it)
                }

                afterCallback?.invoke()
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
            }
        }
    }

    /**
     * Looks up the scanned value in the request. A null result shows a not-found dialog. A product
     * that cannot be added shows its trimmed reason as an error and stops. A product that can be
     * added but still carries a message stops at a warning dialog. Otherwise the incoming type
     * picks the branch. Exceptions are not caught here and reach the caller's handler.
     */
    private suspend fun processScanResult(scannedBarcodeValue: String) {
        val result =
            shipmentRequestItemSearchUseCase.invoke(shipmentRequestId, scannedBarcodeValue)

        if (result != null) {
            if (!result.canBeAdded) {
                showErrorMessage(
                    message = (result.messageAboutInabilityToAdd ?: "").clearGkMessage(),
                    title = getString(Res.string.features_shipmen_requests__this_product_cannot_be_added)
                )
                return
            }

            // The warning dialog is shown from a separate coroutine and this function returns at
            // once; the product is processed only if the user presses Continue, through
            // continueAfterConfirmation.
            if (!result.messageAboutInabilityToAdd.isNullOrEmpty()) {
                launch {
                    showDialog(
                        BaseScreenComponent.DialogConfig.Empty(
                            icon = Icons.EXCLAMATION,
                            title = getStringBlocking(Res.string.features_shipmen_requests__pay_attention),
                            description = (result.messageAboutInabilityToAdd ?: "").clearGkMessage(),
                            buttons = listOf(
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_shipmen_requests__cancel),
                                    onClick = {
                                        hideDialog()
                                    },
                                    false,
                                ),
                                BaseScreenComponent.DialogConfig.Button(
                                    text = getStringBlocking(Res.string.features_shipmen_requests__continue_text),
                                    onClick = {
                                        continueAfterConfirmation(result)
                                        hideDialog()
                                    },
                                )
                            ),
                        )
                    )
                }
                return
            }

            // For the VGK incoming type only products already present as positions may be opened;
            // every other type can also start a new position.
            if (currentShipmentRequest?.incomingTypeCode == IncomingType.VGK) {
                processScanResultForVGKType(result)
            } else {
                processScanResultForOtherTypes(result)
            }
        } else {
            showErrorMessage(getString(Res.string.features_shipmen_requests__product_not_found_gk))
        }
    }

    /**
     * Runs the same branch choice as the direct path, but in its own coroutine with its own error
     * handling, because the coroutine that showed the warning dialog has already returned.
     */
    private fun continueAfterConfirmation(result: ShipmentRequestProduct) {
        launch {
            try {
                if (currentShipmentRequest?.incomingTypeCode == IncomingType.VGK) {
                    processScanResultForVGKType(result)
                } else {
                    processScanResultForOtherTypes(result)
                }
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                showErrorMessage(
                    e.message ?: "",
                    getString(Res.string.features_shipmen_requests__errors__source_gk_system)
                )
            }
        }
    }

    /**
     * Matches the first position with the scanned PLU. The scanned stock and expiration are
     * preferred whenever the lookup returned them, and the position's own values are used
     * otherwise; the quantity always comes from the scan result. If no position matches, an error
     * says new products cannot be added to this request.
     */
    private fun processScanResultForVGKType(result: ShipmentRequestProduct) {
        val searchedPosition =
            currentShipmentRequest!!.positions?.find { it.plu == result.plu }
        if (searchedPosition != null) {
            val data = ShipmentRequestPositionScreenData(
                shipmentRequestId = shipmentRequestId,
                positionId = searchedPosition.positionId,
                plu = searchedPosition.plu,
                name = searchedPosition.name,
                photoThumbnail = searchedPosition.photos.thumbnail,
                photoFullSize = searchedPosition.photos.fullSize,
                unit = searchedPosition.unit,
                quantityInShipmentRequest = searchedPosition.quantityInShipmentRequest,
                quantity = result.quantity,
                totalSum = searchedPosition.totalSum,
                stock = result.stock ?: searchedPosition.stock,
                productionDateTime = searchedPosition.productionDateTime,
                expirationDateTime = result.expirationDateTime
                    ?: searchedPosition.expirationDateTime,
                creationDateTime = searchedPosition.creationDateTime,
                shelfLifeNecessity = searchedPosition.shelfLifeNecessity.name,
                defectCode = searchedPosition.defect?.code,
                defectDescription = searchedPosition.defect?.description,
                canBeUpdated = searchedPosition.canBeUpdated,
                canBeDeleted = searchedPosition.canBeDeleted,
                defectCanBeChanged = searchedPosition.defectCanBeChanged,
                expirationDateCanBeEdited = searchedPosition.expirationDateCanBeEdited,
                expirationTimeCanBeEdited = searchedPosition.expirationTimeCanBeEdited,
                inputByUom = searchedPosition.inputByUom,
                isVeterinaryRisk = setIsVeterinaryRisk(searchedPosition.veterinaryRiskCategory?.number)
            )

            routeToPosition(data)
        } else {
            // The error dialog is shown inside a coroutine because its texts come from the
            // suspending getString.
            launch {
                showErrorMessage(
                    title = getString(Res.string.features_shipmen_requests__this_product_not_found_in_application),
                    message = getString(Res.string.features_shipmen_requests__prohibited_to_add_new_products_to_this_application)
                )
            }
        }
    }

    /**
     * Sends the route to the position screen. For the first position counted by unit of measure, a
     * dialog about entering quantities in packages is shown first and the route waits until Accept
     * is pressed. The flag is set before the dialog is shown, so the dialog appears only once for
     * this component.
     */
    private fun routeToPosition(data: ShipmentRequestPositionScreenData, afterScan: Boolean = true) {
        fun continueRoute() {
            if (afterScan && data.positionId != null) {
            }
            route(ShipmentRequestDetailComponent.Route.Position(data))
        }

        if (data.inputByUom && !showedUomDialogMessage) {
            showedUomDialogMessage = true
            showDialog(
                BaseScreenComponent.DialogConfig.Error(
                    title = getStringBlocking(Res.string.features_shipmen_requests__pay_attention),
                    description = getStringBlocking(Res.string.features_shipmen_requests__when_counting_recyclables_you_must_indicate_quantity_in_packages),
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            text = getStringBlocking(Res.string.features_shipmen_requests__accept),
                            onClick = {
                                hideDialog()
                                continueRoute()
                            },
                        ),
                    ),
                )
            )
        } else {
            continueRoute()
        }
    }

    /**
     * Same mapping as the VGK branch when the PLU already exists in the request. For a product not
     * yet in the request it builds a new, unsaved position instead.
     */
    private suspend fun processScanResultForOtherTypes(result: ShipmentRequestProduct) {
        val currentPosition =
            currentShipmentRequest!!.positions?.find { it.plu == result.plu }
        if (currentPosition != null) {
            val data = ShipmentRequestPositionScreenData(
                shipmentRequestId = shipmentRequestId,
                positionId = currentPosition.positionId,
                plu = currentPosition.plu,
                name = currentPosition.name,
                photoThumbnail = currentPosition.photos.thumbnail,
                photoFullSize = currentPosition.photos.fullSize,
                unit = currentPosition.unit,
                quantityInShipmentRequest = currentPosition.quantityInShipmentRequest,
                quantity = result.quantity,
                totalSum = currentPosition.totalSum,
                stock = result.stock ?: currentPosition.stock,
                productionDateTime = currentPosition.productionDateTime,
                expirationDateTime = result.expirationDateTime
                    ?: currentPosition.expirationDateTime,
                creationDateTime = currentPosition.creationDateTime,
                shelfLifeNecessity = currentPosition.shelfLifeNecessity.name,
                defectCode = currentPosition.defect?.code,
                defectDescription = currentPosition.defect?.description,
                canBeUpdated = currentPosition.canBeUpdated,
                canBeDeleted = currentPosition.canBeDeleted,
                defectCanBeChanged = currentPosition.defectCanBeChanged,
                expirationDateCanBeEdited = currentPosition.expirationDateCanBeEdited,
                expirationTimeCanBeEdited = currentPosition.expirationTimeCanBeEdited,
                inputByUom = currentPosition.inputByUom,
                isVeterinaryRisk = setIsVeterinaryRisk(currentPosition.veterinaryRiskCategory?.number)
            )

            routeToPosition(data)
        } else {
            // Photos are fetched only for new products, and only the first is used; an empty list
            // leaves both photo fields null.
            val photo = loadProductPhotosUseCase.invoke(result.plu).firstOrNull()

            // A new position has no id, a zero total sum, no production date and no defect, is
            // stamped with the current time as its creation time, and is marked as neither
            // updatable nor deletable. Its other fields come from the lookup result.
            val data = ShipmentRequestPositionScreenData(
                shipmentRequestId = shipmentRequestId,
                positionId = null,
                plu = result.plu,
                name = result.name,
                photoThumbnail = photo?.thumbnail,
                photoFullSize = photo?.fullSize,
                unit = result.unit,
                quantityInShipmentRequest = result.quantityInShipmentRequest,
                quantity = result.quantity,
                totalSum = 0f,
                stock = result.stock,
                productionDateTime = null,
                expirationDateTime = result.expirationDateTime,
                creationDateTime = LocalDateTime.now(),
                shelfLifeNecessity = result.shelfLifeNecessity.name,
                defectCode = null,
                defectDescription = null,
                canBeUpdated = false,
                canBeDeleted = false,
                defectCanBeChanged = result.defectCanBeChanged,
                expirationDateCanBeEdited = result.expirationDateCanBeEdited,
                expirationTimeCanBeEdited = result.expirationTimeCanBeEdited,
                inputByUom = result.inputByUom,
                isVeterinaryRisk = setIsVeterinaryRisk(result.veterinaryRiskCategory?.number)
            )

            routeToPosition(data)
        }
    }

    /**
     * Does nothing unless the screen currently shows loaded data. The list is rebuilt from the
     * data read before updateState is called, with only the matching position copied with the new
     * revealed flag and all others kept as they are.
     */
    fun revealedPositionCard(positionId: Long, revealed: Boolean) {
        val currentData = state.value.data
        if (currentData is ShipmentRequestDetailComponent.ShipmentRequestData.Success) {
            updateState { state ->
                val newPositions = currentData.positions.map { position ->
                    if (position.id == positionId) {
                        position.copy(revealed = revealed)
                    } else {
                        position
                    }
                }.toMutableStateList()
                state.copy(data = currentData.copy(positions = newPositions))
            }
        }
    }

    /**
     * Passing null removes the highlight; any id marks that position as highlighted.
     */
    fun highlightPosition(positionId: Long?) {
        updateState { state -> state.copy(highlightPositionId = positionId) }
    }

    /**
     * Maps a request into UI state. An error flag takes precedence over the request, and a null
     * request without the error flag resets the data to Init. Positions are mapped one by one into
     * a Compose state list.
     */
    fun update(shipmentRequest: ShipmentRequest?, isLoadingError: Boolean = false) {
        updateState { state ->
            state.copy(
                data = when {
                    isLoadingError -> ShipmentRequestDetailComponent.ShipmentRequestData.Error
                    shipmentRequest != null -> {
                        ShipmentRequestDetailComponent.ShipmentRequestData.Success(
                            shipmentRequest = UiShipmentRequestMapper.invoke(shipmentRequest),
                            positions = shipmentRequest.positions.map { UiShipmentRequestPositionMapper.invoke(it) }
                                .toMutableStateList()
                        )
                    }

                    else -> ShipmentRequestDetailComponent.ShipmentRequestData.Init
                }
            )
        }
    }

    /**
     * Sets the loading flag before running the block and clears it in finally, so the flag is
     * reset even when the block throws.
     */
    private fun <R> withLoading(block: () -> R): R =
        try {
            updateState { it.copy(isLoading = true) }
            block()
        } finally {
            updateState { it.copy(isLoading = false) }
        }

    /**
     * Error dialog with a single OK button that only closes it. The title is optional and is left
     * out when null.
     */
    private fun showErrorMessage(message: String, title: String? = null) {
        showDialog(
            BaseScreenComponent.DialogConfig.Error(
                title = title,
                description = message,
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        text = getStringBlocking(Res.string.features_shipmen_requests__ok),
                        onClick = {
                            hideDialog()
                        },
                    )
                )
            )
        )
    }

    /**
     * Exceptions reported through the base component are turned into dialogs by errorHandler; this
     * happens inside a coroutine.
     */
    override fun onException(exception: Exception) {
        launch {
            errorHandler.invoke(exception).showErrorDialog()
        }
    }

    /**
     * A missing category is treated as "0". Only "0" means no veterinary risk: null and "0" give
     * false, while a value such as "2" gives true.
     */
    private fun setIsVeterinaryRisk(numberCategory: String?): Boolean {
        return (numberCategory ?: "0") != "0"
    }

    /**
     * Trims the text, drops at most one trailing colon, then trims again. Example: "  Not allowed
     * : " becomes "Not allowed", while "a::" becomes "a:".
     */
    fun String.clearGkMessage(): String {
        // убираем завершающий символ ':'
        var result = this.trim()
        if (result.endsWith(':')) {
            result = result.dropLast(1)
        }
        return result.trim()
    }

    /**
     * Блокирующая версия функции getString
     */
    internal fun getStringBlocking(resource: StringResource): String {
        // Lets non-suspending code, such as dialog configs, button callbacks and snackbar
        // properties, read localized strings by wrapping the suspending getString.
        return runBlocking {
            getString(resource)
        }
    }
}
