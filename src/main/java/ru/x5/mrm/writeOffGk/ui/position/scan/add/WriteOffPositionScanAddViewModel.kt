/*
 * Drives the write-off scan-add screen for one document position. Init rebuilds a typed position
 * from the passed scan data and keeps an untouched original beside a working copy; back or
 * complete compares the two and returns QuantityChanged or a plain Back. Each scanned barcode is
 * searched in the document. A result with the current PLU is handled by position type, which
 * creates or updates the position through the interactor and posts analytics, while another
 * product is routed as ProductChanged. Network work runs in launchWithGKError, whose handlers keep
 * a retry in afterAuthGkSuccess or attach it to the rethrown error, and date-dependent steps wait
 * in afterEnterDates until EnteredDates arrives.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.add

import androidx.lifecycle.SavedStateHandle
import java.time.LocalDate
import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.writeOffGk.domain.WriteOffGkInteractor
import ru.x5.mrm.writeOffGk.domain.model.WriteOffCheckCisInfo
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionAlcoholAction
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionType
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition.AlcoholPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition.AlcoholSetPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition.ExternalMarkingPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffProduct
import ru.x5.mrm.writeOffGk.ui.WriteOffGkAnalyticEvents
import ru.x5.mrm.writeOffGk.ui.enterDates.EnterDatesMode
import ru.x5.mrm.writeOffGk.ui.position.WriteOffDocumentPositionScreenData
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIState
import ru.x5.mrm.writeOffGk.ui.position.scan.model.WriteOffPositionScanData
import ru.x5.mrm.writeOffGk.ui.position.scan.model.WriteOffPositionScanDataStack
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

/**
 * Compared with documentReasonCode when date entry is requested; only an exact match sets
 * checkExpirationDate to true.
 */
private const val EXPIRATION_REASON_CODE = "963"

/**
 * View model for the write-off position scan-add screen.
 */
class WriteOffPositionScanAddViewModel : BaseScreenViewModel<
    WriteOffPositionScanAddUIEvent,
    WriteOffPositionScanAddUIState,
    WriteOffPositionScanAddRouteEvent,
    WriteOffPositionScanAddStateManager>("POSITION_SCAN_ADD"),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.WRITE_OFF_GK) {

    /**
     * Performs the search, photo load, stamp and cis checks and the position create, update and
     * delete calls; it is taken from the view model's scope when the instance is built.
     */
    private val interactor: WriteOffGkInteractor = scope.get()

    /**
     * Baseline that is built in handleInit and assigned nowhere else, so handleBackClick can tell
     * whether anything changed since the screen opened; because it is lateinit, reading it before
     * Init throws.
     */
    private lateinit var originalPosition: WriteOffDocumentTypedPosition

    /**
     * Working position. Each successful create, update, stamp-add or cis-add call replaces it with
     * the position the interactor returns; state updates render it, and the results sent back are
     * built from it.
     */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition

    /**
     * Reason code of the document, taken from Init; it is copied into outgoing screen data and
     * compared with EXPIRATION_REASON_CODE.
     */
    private var documentReasonCode: String? = null

    /**
     * Barcode currently being handled. handleNewBarcode drops an event equal to it, and
     * processQuantityChange reads it to choose a branch. Error paths and most finished branches
     * set it back to null so the same code can be scanned again.
     */
    private var scannedBarcode: UiBarcode? = null

    /**
     * Continuation that checkMarkingActions saves before routing to date entry. Each such request
     * replaces it, and handleEnteredDates runs it once the dates come back.
     */
    private var afterEnterDates: (suspend () -> Unit)? = null

    /**
     * Retry that the GK-auth error handlers save before routing to the auth screen;
     * handleGkAuthSuccess runs it.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    /**
     * The state manager builds each UI state from a position and also supplies the localized
     * titles, messages and button texts used in the dialogs below.
     */
    override fun initStateManager(): WriteOffPositionScanAddStateManager = scope.get()

    override fun handleUIEvent(event: WriteOffPositionScanAddUIEvent) {
        // Sends each UI event to one handler; Complete and BackClick end in the same back logic.
        when (event) {
            is WriteOffPositionScanAddUIEvent.BackClick -> handleBackClick()
            is WriteOffPositionScanAddUIEvent.Init -> handleInit(event)
            is WriteOffPositionScanAddUIEvent.AddManuallyClick -> handleAddManuallyClick()
            is WriteOffPositionScanAddUIEvent.AddedExpirationDate -> handleAddedExpirationDate(event)
            is WriteOffPositionScanAddUIEvent.EnteredDates -> handleEnteredDates(event)
            is WriteOffPositionScanAddUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is WriteOffPositionScanAddUIEvent.Notified -> handleNotified()
            is WriteOffPositionScanAddUIEvent.Complete -> handleComplete()
            is WriteOffPositionScanAddUIEvent.NewBarcode -> handleNewBarcode(event)
            is WriteOffPositionScanAddUIEvent.SettingsClick -> handleSettingsClick()
        }
    }

    /**
     * Leaving the screen reports QuantityChanged with the working position's data whenever it
     * differs from the Init baseline, for example after a create gave it a positionId or a save
     * changed its quantity, so the caller can refresh. An unchanged position just goes Back.
     */
    private fun handleBackClick() {
        if (currentPosition != originalPosition) {
            postRouteEvent(WriteOffPositionScanAddRouteEvent.Result.QuantityChanged(getPositionScanData()))
        } else {
            postRouteEvent(WriteOffPositionScanAddRouteEvent.Back)
        }
    }

    /**
     * Does nothing when no GK auth error has stored a retry; otherwise it reruns the failed
     * handler with the same event or cis.
     */
    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    /**
     * Sets the reason code, builds originalPosition for the declared type, gives currentPosition
     * its own copy and renders it; every later handler relies on the lateinit fields being set
     * here.
     */
    private fun handleInit(event: WriteOffPositionScanAddUIEvent.Init) {
        documentReasonCode = event.positionScanData.documentReasonCode
        // first throws NoSuchElementException when positionType matches no enum entry name, so
        // Init data must carry an exact WriteOffDocumentPositionType name.
        val positionType = WriteOffDocumentPositionType.entries.first {
            it.name == event.positionScanData.positionType
        }

        // Each branch copies the shared fields plus only the extra fields its type uses. Action
        // name lists are mapped back to enum entries with mapNotNull, so unknown names are
        // dropped: markingActions NEED_EXPIRATION_DATE and UNKNOWN yield just
        // NEED_EXPIRATION_DATE.
        originalPosition = when (positionType) {
            WriteOffDocumentPositionType.MANUAL_COUNT -> event.positionScanData.run {
                WriteOffDocumentTypedPosition.ManualCountPosition(
                    positionId = positionId,
                    documentId = documentId,
                    product = WriteOffDocumentTypedPosition.Product(
                        plu = plu, name = name,
                    ),
                    countedQuantity = countedQuantity,
                    defectName = defectName,
                )
            }

            // Alcohol positions carry alcohol actions only; their stamps are sent one at a time in
            // processQuantityChange.
            WriteOffDocumentPositionType.ALCOHOL -> event.positionScanData.run {
                WriteOffDocumentTypedPosition.AlcoholPosition(
                    positionId = positionId,
                    documentId = documentId,
                    product = WriteOffDocumentTypedPosition.Product(
                        plu = plu, name = name,
                    ),
                    countedQuantity = countedQuantity,
                    defectName = defectName,
                    alcoholActions = alcoholActions.mapNotNull { name ->
                        WriteOffDocumentPositionAlcoholAction.entries.find { it.name == name }
                    },
                )
            }

            // A null stamp list becomes an empty mutable set, so the set logic in
            // processQuantityChange can always read and copy currentScannedStamps.
            WriteOffDocumentPositionType.ALCOHOL_SET -> event.positionScanData.run {
                WriteOffDocumentTypedPosition.AlcoholSetPosition(
                    positionId = positionId,
                    documentId = documentId,
                    product = WriteOffDocumentTypedPosition.Product(
                        plu = plu, name = name,
                    ),
                    countedQuantity = countedQuantity,
                    defectName = defectName,
                    currentScannedStamps = currentScannedAlcoholStamps?.toMutableSet() ?: mutableSetOf(),
                    sizeOfAlcoholSet = sizeOfAlcoholSet,
                    alcoholActions = alcoholActions.mapNotNull { name ->
                        WriteOffDocumentPositionAlcoholAction.entries.find { it.name == name }
                    },
                )
            }

            // The only branch that passes productShelfLife from the scan data;
            // addOrUpdateInternalMarkingPosition parses it when it creates the position.
            WriteOffDocumentPositionType.MARKING_INTERNAL_CAVIAR -> event.positionScanData.run {
                WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition(
                    positionId = positionId,
                    documentId = documentId,
                    product = WriteOffDocumentTypedPosition.Product(
                        plu = plu, name = name,
                    ),
                    countedQuantity = countedQuantity,
                    productShelfLife = productShelfLife,
                    defectName = defectName,
                    currentQuantity = currentQuantity,
                    markingActions = markingActions.mapNotNull { name ->
                        WriteOffDocumentPositionMarkingAction.entries.find { it.name == name }
                    },
                )
            }

            // Ready-food positions keep currentQuantity, which addOrUpdateReadyFoodPosition raises
            // by one locally after each successful save.
            WriteOffDocumentPositionType.MARKING_READY_FOOD -> event.positionScanData.run {
                WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition(
                    positionId = positionId,
                    documentId = documentId,
                    product = WriteOffDocumentTypedPosition.Product(
                        plu = plu, name = name,
                    ),
                    countedQuantity = countedQuantity,
                    defectName = defectName,
                    currentQuantity = currentQuantity,
                    markingActions = markingActions.mapNotNull { name ->
                        WriteOffDocumentPositionMarkingAction.entries.find { it.name == name }
                    },
                )
            }

            // The only branch that passes unit into Product.
            WriteOffDocumentPositionType.MARKING_EXTERNAL -> event.positionScanData.run {
                WriteOffDocumentTypedPosition.ExternalMarkingPosition(
                    positionId = positionId,
                    documentId = documentId,
                    product = WriteOffDocumentTypedPosition.Product(
                        plu = plu, name = name,
                        unit = unit,
                    ),
                    countedQuantity = countedQuantity,
                    defectName = defectName,
                    currentQuantity = currentQuantity,
                    markingActions = markingActions.mapNotNull { name ->
                        WriteOffDocumentPositionMarkingAction.entries.find { it.name == name }
                    },
                )
            }
        }

        // Every branch produces a new instance, so reassigning currentPosition later leaves
        // originalPosition as the Init baseline for the back comparison.
        currentPosition = when (val it = originalPosition) {
            is WriteOffDocumentTypedPosition.ManualCountPosition -> it.copy()
            is WriteOffDocumentTypedPosition.AlcoholPosition -> it.copy()
            // The scanned stamps set is copied so the current position does not share it with the original one
            is WriteOffDocumentTypedPosition.AlcoholSetPosition -> it.copy(
                currentScannedStamps = it.currentScannedStamps.toMutableSet(),
            )
            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> it.copy()
            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> it.copy()
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> it.copy()
        }

        // First render of the screen, built from the working copy.
        postUiState(stateManager.update(currentPosition))
    }

    /**
     * Clears the notify flag in the state once the UI reports that the notification was shown.
     */
    private fun handleNotified() {
        postUiState(stateManager.notify(false))
    }

    private fun handleSettingsClick() {
        postRouteEvent(WriteOffPositionScanAddRouteEvent.OpenAppSettings)
    }

    /**
     * Entry point for every scan. The field is set before the coroutine starts, so a second
     * identical event that arrives while the first is still running returns at the duplicate check
     * instead of searching twice.
     */
    private fun handleNewBarcode(event: WriteOffPositionScanAddUIEvent.NewBarcode) {
        // Clears any message on screen before the new scan is processed.
        postUiMessage(null)
        // The local copy lets the null check and the comparison read one stable value.
        val scannedBarcode = this.scannedBarcode
        // Ignore a repeated scan of the same barcode
        if (scannedBarcode != null && scannedBarcode == event.barcode) return
        this.scannedBarcode = event.barcode
        // Both error handlers clear scannedBarcode so the same code can be scanned again. onError
        // lets processError either show a dialog or rethrow with a retry that reruns this handler
        // with the same event; onGKAuthError stores that retry and opens the GK auth screen.
        launchWithGKError(
            onError = { e ->
                this.scannedBarcode = null
                processError(e) { handleNewBarcode(event) }
            },
            onGKAuthError = {
                this.scannedBarcode = null
                afterAuthGkSuccess = { handleNewBarcode(event) }
                postRouteEvent(WriteOffPositionScanAddRouteEvent.GkAuthScreen)
            },
        ) {
            try {
                postLoadingState(true)
                // Searches the document for the barcode value; documentId!! throws if the working
                // position has no document id.
                val products =
                    interactor.writeOffItemSearch(currentPosition.documentId!!, event.barcode.value)
                if (products.isNotEmpty()) {
                    // A result with the working position's PLU means the same product was scanned
                    // again, so its quantity changes; otherwise the first result is treated as a
                    // switch to another product. Example: results with PLUs 100 and 200 while the
                    // position holds 200 go to processQuantityChange with the 200 product; if it
                    // held 300, processPositionChange gets the 100 product. An empty result shows
                    // notFoundInGk.
                    val positionChanged = products.firstOrNull { it.plu == currentPosition.product.plu }
                    if (positionChanged != null) {
                        processQuantityChange(positionChanged)
                    } else {
                        processPositionChange(products.first(), event.barcode)
                    }
                } else showErrorMessage(stateManager.notFoundInGk)
            } finally {
                // Runs even when a call throws, so the loader never stays on after an error.
                postLoadingState(false)
            }
        }
    }

    /**
     * Opens another product found by a scan, unless the server returns a message forbidding its
     * write-off; in that case the message is shown instead.
     */
    private suspend fun processPositionChange(product: WriteOffProduct, barcode: UiBarcode) {
        val message = product.writeOffNotAllowedMessage
        if (message != null) {
            showErrorMessage(message)
            return
        }
        // Loaded before any dialog so the photos are ready whichever path opens the product.
        val productPhotos = interactor.loadProductPhoto(product.plu)
        // An externally marked product found by a non-DataMatrix barcode needs its DataMatrix scanned
        if ((barcode is UiDetectedBarcode && barcode.format == UiBarcodeFormat.DATA_MATRIX).not()
            && product.positionType == WriteOffDocumentPositionType.MARKING_EXTERNAL
        ) {
            // Only the dialog's add-without-DM button continues, with addWithoutCis = true; cancel
            // or dismiss end the flow.
            showScanDataMatrixDialog {
                withMessageIfProductInLocalInventory(product) {
                    moveToChangedPosition(product, barcode, productPhotos, addWithoutCis = true)
                }
            }
        } else {
            // DataMatrix scans and products of other types open directly with addWithoutCis =
            // false, after the local-inventory notice if the product needs one.
            withMessageIfProductInLocalInventory(product) {
                moveToChangedPosition(product, barcode, productPhotos, addWithoutCis = false)
            }
        }
    }

    // Handles a quantity change after a code has been scanned: checks the scanned code against
    // the kind of position and either saves the position, adds stamps or reports an error.
    private suspend fun processQuantityChange(product: WriteOffProduct) {
        when (currentPosition) {
            is ExternalMarkingPosition -> {
                // Reads the stored field rather than the event, so the branch sees the barcode
                // that handleNewBarcode set.
                val barcode = scannedBarcode
                // A detected DataMatrix code goes to checkCis with the position's PLU; checkCis
                // decides whether and how the code is added.
                if (barcode != null && barcode is UiDetectedBarcode && barcode.format == UiBarcodeFormat.DATA_MATRIX) {
                    checkCis(
                        cis = barcode.value,
                        plu = currentPosition.product.plu,
                    )
                } else {
                    // Any other code offers to finish without a DataMatrix; that path ends the
                    // screen with QuantityChanged marked addWithoutCis.
                    showScanDataMatrixDialog {
                        addWithoutCis(product)
                    }
                    // Early returns reset the barcode themselves because they skip the common
                    // reset and render at the end of the method.
                    scannedBarcode = null
                    return
                }
            }

            is ReadyFoodOldMarkingPosition -> {
                val barcode = scannedBarcode
                if (barcode != null && barcode is UiDetectedBarcode && barcode.format == UiBarcodeFormat.DATA_MATRIX) {
                    // The DataMatrix value is saved as the cis with no shelf life, so the DM
                    // analytics events are the ones sent.
                    addOrUpdateReadyFoodPosition(
                        cis = barcode.value,
                        shelfLife = null,
                    )
                } else {
                    // Ready-food positions accept only detected DataMatrix codes; anything else
                    // shows this error and changes nothing.
                    showErrorMessage(
                        message = stateManager.forThisProductOnlyCisScanningAllowed,
                        title = stateManager.error,
                    )
                    scannedBarcode = null
                    return
                }
            }

            is InternalMarkingBlackCaviarPosition -> {
                val barcode = scannedBarcode
                if (barcode != null && barcode is UiDetectedBarcode && barcode.format == UiBarcodeFormat.DATA_MATRIX) {
                    // Internal caviar marking also takes one DataMatrix per scan, and each one
                    // adds one to the counted quantity.
                    addOrUpdateInternalMarkingPosition(
                        cis = barcode.value,
                    )
                } else {
                    // Anything that is not a detected DataMatrix is rejected here, as for ready
                    // food.
                    showErrorMessage(
                        message = stateManager.forThisProductOnlyCisScanningAllowed,
                        title = stateManager.error,
                    )
                    scannedBarcode = null
                    return
                }
            }

            is AlcoholPosition, is AlcoholSetPosition -> {
                val barcode = scannedBarcode
                // Stamps are accepted only as detected DataMatrix or PDF417 codes. A null barcode,
                // one that is not a UiDetectedBarcode, or any other format is rejected before the
                // server is asked.
                if (barcode == null || barcode !is UiDetectedBarcode || (barcode.format != UiBarcodeFormat.DATA_MATRIX && barcode.format != UiBarcodeFormat.PDF417)) {
                    showErrorMessage(
                        message = stateManager.forThisProductOnlyAlcoholStampScanningAllowed,
                        title = stateManager.error,
                    )
                    scannedBarcode = null
                    return
                }
                // Its return value is not used; an exception from it ends the flow before any
                // local change, and launchWithGKError handles it.
                interactor.checkAlcoholStamp(
                    documentId = currentPosition.documentId!!,
                    plu = currentPosition.product.plu!!,
                    alcoholStamp = barcode.value,
                )

                when (currentPosition) {
                    is AlcoholSetPosition -> {
                        // Works on a copy so the position's own set changes only through the copy
                        // call below.
                        val currentScannedStamps =
                            (currentPosition as AlcoholSetPosition).currentScannedStamps.toMutableSet()
                        // A stamp already in the set is refused locally, with no server call
                        // beyond the stamp check above.
                        if (currentScannedStamps.contains(barcode.value)) {
                            showErrorMessage(
                                message = stateManager.thisAlcoholStampHasAlreadyBeenScanned,
                                title = stateManager.error,
                            )
                            scannedBarcode = null
                            return
                        }
                        currentScannedStamps.add(barcode.value)

                        val sizeOfAlcoholSet =
                            (currentPosition as AlcoholSetPosition).sizeOfAlcoholSet

                        // A full set is not stored locally, so if sending it does not succeed the
                        // stored set stays one stamp short and the next scan sends it again.
                        if (sizeOfAlcoholSet == null || currentScannedStamps.size != sizeOfAlcoholSet) {
                            currentPosition = (currentPosition as AlcoholSetPosition).copy(
                                currentScannedStamps = currentScannedStamps
                            )
                        }

                        // Once the set is complete, the position is created if needed and the
                        // whole set is sent in one call. Example: size 3 with stored stamps s1 and
                        // s2; scanning s3 makes 3 equal 3, so all three go to
                        // addAlcoholStampsToPosition. With a null size, stamps only build up
                        // locally and are never sent here.
                        if (sizeOfAlcoholSet != null && currentScannedStamps.size == sizeOfAlcoholSet) {

                            // A position without an id is created first, with the counted quantity
                            // (or 0) and an empty defect when none is set, because the stamp call
                            // below needs its positionId.
                            if (currentPosition.positionId == null) {
                                val result = runCatching {
                                    interactor.createWriteOffDocumentPosition(
                                        documentId = currentPosition.documentId!!,
                                        plu = currentPosition.product.plu!!,
                                        defect = currentPosition.defectName ?: "",
                                        currentQuantity = currentPosition.countedQuantity ?: 0f,
                                        shelfLife = currentPosition.productShelfLife?.let {
                                            // productShelfLife is parsed with the
                                            // YYYY_MM_DD_T_HH_MM pattern and reduced to a date;
                                            // when parse returns null, no shelf life is sent.
                                            parse(
                                                it,
                                                DateTimePattern.YYYY_MM_DD_T_HH_MM
                                            )?.toLocalDate()
                                        },
                                    )
                                }.onFailure {
                                    postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.SAVE_ERROR_ALCOHOL_SET.eventName)
                                }.onSuccess {
                                    postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.SAVE_SUCCESS_ALCOHOL_SET.eventName)
                                }.getOrThrow()
                                // The created position replaces the working one before the stamp
                                // call, which reads its new positionId.
                                currentPosition = result
                                postUiState(stateManager.update(currentPosition))
                            }

                            // Sends every stamp of the set, including the one just scanned.
                            runCatching {
                                interactor.addAlcoholStampsToPosition(
                                    documentId = currentPosition.documentId!!,
                                    positionId = currentPosition.positionId!!,
                                    alcoholStamps = currentScannedStamps,
                                )
                            }.onFailure {
                                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_SET_STAMPS_ERROR.eventName)
                                // If nothing is counted on the position yet, it is deleted so that
                                // a failed stamp send leaves no empty position behind. A failing
                                // delete is swallowed by runCatching; after a successful one, the
                                // cleared id makes the next attempt create the position again.
                                if (currentPosition.countedQuantity == 0f) {
                                    runCatching {
                                        interactor.deleteWriteOffDocumentPosition(
                                            documentId = currentPosition.documentId!!,
                                            positionId = currentPosition.positionId!!,
                                        )
                                    }.onSuccess {
                                        // the position was deleted, so it no longer has an id
                                        currentPosition = (currentPosition as AlcoholSetPosition).copy(
                                            positionId = null
                                        )
                                    }
                                }
                                // The original stamp failure is rethrown either way, so
                                // launchWithGKError still handles it.
                                throw it
                            }.onSuccess {
                                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_SET_STAMPS_SUCCESS.eventName)
                                // The position returned by the stamp call becomes the working one.
                                currentPosition = it
                            }
                        }
                    }

                    else -> {
                        // Single-stamp alcohol follows the same create-then-send pattern, with its
                        // own analytics events.
                        if (currentPosition.positionId == null) {
                            val result = runCatching {
                                interactor.createWriteOffDocumentPosition(
                                    documentId = currentPosition.documentId!!,
                                    plu = currentPosition.product.plu!!,
                                    defect = currentPosition.defectName ?: "",
                                    currentQuantity = currentPosition.countedQuantity ?: 0f,
                                    shelfLife = currentPosition.productShelfLife?.let {
                                        parse(
                                            it,
                                            DateTimePattern.YYYY_MM_DD_T_HH_MM
                                        )?.toLocalDate()
                                    },
                                )
                            }.onFailure {
                                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.SAVE_ERROR_ALCOHOL.eventName)
                            }.onSuccess {
                                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.SAVE_SUCCESS_ALCOHOL.eventName)
                            }.getOrThrow()
                            currentPosition = result
                            postUiState(stateManager.update(currentPosition))
                        }

                        // Only the scanned stamp is sent, since single alcohol positions keep no
                        // stamp set.
                        runCatching {
                            interactor.addAlcoholStampsToPosition(
                                documentId = currentPosition.documentId!!,
                                positionId = currentPosition.positionId!!,
                                alcoholStamps = setOf(barcode.value),
                            )
                        }.onFailure {
                            postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_STAMP_ERROR.eventName)
                            // Same cleanup as for sets: an uncounted position is deleted after a
                            // failed send, and its id is cleared only if the delete succeeds.
                            if (currentPosition.countedQuantity == 0f) {
                                runCatching {
                                    interactor.deleteWriteOffDocumentPosition(
                                        documentId = currentPosition.documentId!!,
                                        positionId = currentPosition.positionId!!,
                                    )
                                }.onSuccess {
                                    // the position was deleted, so it no longer has an id
                                    currentPosition = (currentPosition as AlcoholPosition).copy(
                                        positionId = null
                                    )
                                }
                            }
                            // Rethrown for launchWithGKError, whatever the delete did.
                            throw it
                        }.onSuccess {
                            postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_STAMP_SUCCESS.eventName)
                            currentPosition = it
                        }
                    }
                }
            }

            else -> Unit
        }
        // Reached by every branch that did not return early, including positions of other types,
        // which are only re-rendered here.
        scannedBarcode = null
        postUiState(stateManager.update(currentPosition))
    }

    /**
     * Asks for a DataMatrix scan before continuing. The dialog's scan-availability flag is true
     * while the dialog is shown and becomes false on cancel, on dismiss or on the add-without-DM
     * button, which then runs positiveButtonAction.
     */
    private fun showScanDataMatrixDialog(positiveButtonAction: () -> Unit) {
        fun enableScanAvailabilityOnDialog() {
            stateManager.updateScanAvailabilityOnDialog(true)
        }

        fun disableScanAvailabilityOnDialog() {
            stateManager.updateScanAvailabilityOnDialog(false)
        }

        enableScanAvailabilityOnDialog()
        postUiMessage(
            UiMessage.ActionDialog(
                title = stateManager.toScanDataMatrix,
                message = stateManager.toCountOrAddItemYouMustScanDM,
                negativeButtonText = stateManager.cancel,
                negativeButtonCallback = { disableScanAvailabilityOnDialog() },
                actionButtons = listOf(
                    UiMessage.ActionButton(stateManager.addWithoutDM, {
                        // Turned off before the action so the flag is already false when the
                        // follow-up flow starts.
                        disableScanAvailabilityOnDialog()
                        positiveButtonAction()
                    })
                ),
                dismissListener = { disableScanAvailabilityOnDialog() }
            )
        )
    }

    /**
     * The callback runs in both cases, despite the parameter name: directly when the product is
     * not in local inventory, and otherwise as the action of an attention dialog about the PLU.
     */
    private fun withMessageIfProductInLocalInventory(
        product: WriteOffProduct,
        onProductIsntInLocalInventory: () -> Unit
    ) {
        if (product.isInLocalInventory) {
            val title = stateManager.payAttention
            val message = stateManager.pluInLocalInventory
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = title,
                    message = message,
                    action = onProductIsntInLocalInventory
                )
            )
        } else {
            onProductIsntInLocalInventory()
        }
    }

    /**
     * Ends the screen with the working position's data and flags the result as added without a
     * cis. For external marking, the product's netWeight becomes currentQuantity when present (see
     * getPositionScanData).
     */
    private fun addWithoutCis(product: WriteOffProduct) {
        postRouteEvent(
            WriteOffPositionScanAddRouteEvent.Result.QuantityChanged(
                getPositionScanData(product).copy(
                    addWithoutCis = true // Помечаем как добавление вручную
                )
            )
        )
    }

    /**
     * Routes to another product's position screen. Nearly every field comes from the found
     * product; documentId, documentReasonCode and productShelfLife come from this screen, and the
     * scanned value is passed as scannedCisOrAlcoholStamp.
     */
    private fun moveToChangedPosition(
        product: WriteOffProduct,
        barcode: UiBarcode,
        productPhotos: Photos?,
        addWithoutCis: Boolean
    ) {
        // Null stacks stay null; each stack keeps its dates, DM flag and counted quantity.
        val stacks = product.stacks?.map {
            WriteOffDocumentPositionScreenData.Stack(
                it.productionDate,
                it.expirationDate,
                it.addedWithDM,
                it.countedQuantity
            )
        }

        // checkNotNull throws IllegalStateException when the working position has no document id.
        val screenData = WriteOffDocumentPositionScreenData(
            documentId = checkNotNull(currentPosition.documentId),
            documentReasonCode = documentReasonCode,
            positionId = product.positionId,
            positionType = product.positionType.name,
            plu = product.plu,
            name = product.name,
            photos = productPhotos,
            categoryUi4Code = product.categoryUi4Code,
            categoryUi4Name = product.categoryUi4Name,
            unit = product.unit,
            stock = product.stock,
            countedQuantity = product.quantity ?: 0F,
            productShelfLife = currentPosition.productShelfLife,
            defectName = product.defectName.orEmpty(),
            netWeight = product.netWeight,
            sizeOfAlcoholSet = product.sizeOfAlcoholSet,
            shelfLife = product.shelfLife,
            scannedCisOrAlcoholStamp = barcode.value,
            barcodes = if (product.positionType == WriteOffDocumentPositionType.MARKING_EXTERNAL) {
                // Barcodes are passed on only for externally marked products.
                product.barcodes
            } else null,
            positionActions = product.positionActions.map { it.name },
            markingActions = product.markingActions.map { it.name },
            alcoholActions = product.alcoholActions.map { it.name },
            addWithoutCis = addWithoutCis,
            isInLocalInventory = product.isInLocalInventory,
            stacks = stacks
        )

        postRouteEvent(WriteOffPositionScanAddRouteEvent.Result.ProductChanged(screenData))
    }

    /**
     * Shows a simple dialog; the title stays null unless one is given.
     */
    private fun showErrorMessage(
        message: String,
        title: String? = null
    ) {
        postUiMessage(
            UiMessage.SimpleDialog(
                title = title,
                message = message
            )
        )
    }

    /**
     * Server answers 404, 409 and 422 are shown as an error dialog with the server's message, or
     * an empty one when it has none, and the exception is returned rather than thrown. Every other
     * HTTP code and every other exception is rethrown with onProductComplete attached as a retry
     * action. Example: a 409 shows the dialog and ends there, while a 500 propagates carrying the
     * retry.
     */
    private fun processError(e: Throwable, onProductComplete: () -> Unit): Throwable {
        when (e) {
            is GkHttpException -> {
                when (e.responseCode) {
                    404, 409, 422 -> {
                        showErrorMessage(
                            message = e.errorMessage.orEmpty(),
                            title = stateManager.error
                        )
                        return e
                    }
                    else -> throw e.addAction {
                        onProductComplete()
                    }
                }
            }
            else -> throw e.addAction {
                onProductComplete()
            }
        }
    }

    /**
     * Completing the screen behaves exactly like going back.
     */
    private fun handleComplete() {
        handleBackClick()
    }

    /**
     * Flattens the working position into the data handed back to the caller; only addWithoutCis
     * passes a product.
     */
    private fun getPositionScanData(product: WriteOffProduct? = null): WriteOffPositionScanData {
        // currentQuantity depends on the type. Ready food and internal caviar use their own
        // currentQuantity; external marking prefers the given product's netWeight and falls back
        // to its own currentQuantity; other types send null. Example: an external position with
        // currentQuantity 2 and a product netWeight of 0.5 sends 0.5.
        val addedQuantity = when (currentPosition) {
            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition ->
                (currentPosition as WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition).currentQuantity
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> product?.netWeight
                ?: (currentPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition).currentQuantity
            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition ->
                (currentPosition as WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition).currentQuantity
            else -> null
        }
        // A null counted quantity is sent as 0, and a null PLU, name or defect as an empty string.
        // The stamp set and set size are filled only for alcohol sets.
        return WriteOffPositionScanData(
            documentId = checkNotNull(currentPosition.documentId),
            documentReasonCode = documentReasonCode,
            positionId = currentPosition.positionId,
            positionType = currentPosition.positionType.name,
            plu = currentPosition.product.plu.orEmpty(),
            name = currentPosition.product.name.orEmpty(),
            countedQuantity = currentPosition.countedQuantity ?: 0F,
            productShelfLife = currentPosition.productShelfLife.toString(),
            defectName = currentPosition.defectName.orEmpty(),
            currentScannedAlcoholStamps = (currentPosition as? WriteOffDocumentTypedPosition.AlcoholSetPosition)?.currentScannedStamps,
            sizeOfAlcoholSet = (currentPosition as? WriteOffDocumentTypedPosition.AlcoholSetPosition)?.sizeOfAlcoholSet,
            currentQuantity = addedQuantity,
            markingActions = currentPosition.positionMarkingActions.map { it.name },
            alcoholActions = currentPosition.positionAlcoholActions.map { it.name },
            stacks = currentPosition.stacks?.map {
                WriteOffPositionScanDataStack(
                    productionDate = it.productionDate,
                    expirationDate = it.expirationDate,
                    addedWithDM = it.addedWithDM,
                    countedQuantity = it.countedQuantity
                )
            }
        )
    }

    // Creates the ready-food position (or updates it if it already exists) with the scanned
    // marking code or shelf life; the save events are only sent for a newly created position.
    private suspend fun addOrUpdateReadyFoodPosition(cis: String?, shelfLife: LocalDate?) {
        // Decided before the call, so both the request and the analytics below follow the state
        // the position had on entry.
        val isNewPosition = currentPosition.positionId == null
        val resultPosition = runCatching {
            if (isNewPosition) {
                // A new position starts with quantity 1 for this one item.
                interactor.createPositionWithCisOrShelfLife(
                    currentPosition.documentId!!,
                    currentPosition.product.plu!!,
                    1f,
                    currentPosition.defectName ?: "",
                    cis,
                    shelfLife,
                )
            } else {
                // An existing position is updated to its counted quantity plus one: 2 becomes 3,
                // and nothing counted becomes 1.
                interactor.updatePositionWithCisOrShelfLife(
                    currentPosition.documentId!!,
                    currentPosition.positionId!!,
                    (currentPosition.countedQuantity ?: 0f) + 1f,
                    currentPosition.defectName ?: "",
                    cis,
                    shelfLife,
                )
            }
        }
        // On failure, the save-error event is sent only for a new position, then one DM or
        // expiration-date error event depending on which input was given, and the error is
        // rethrown to the caller's launchWithGKError.
        resultPosition.onFailure {
            if (isNewPosition) {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.SAVE_ERROR_READY_FOOD.eventName)
            }
            if (cis != null) {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_READY_FOOD_DM_ERROR.eventName)
            } else if (shelfLife != null) {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_READY_FOOD_ED_ERROR.eventName)
            }
            throw it
        }

        // The right side is evaluated before the assignment, so currentPosition inside this block
        // is still the position from before the save.
        currentPosition = resultPosition.getOrThrow().let { position ->
            if (isNewPosition) {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.SAVE_SUCCESS_READY_FOOD.eventName)
            }

            when {
                cis != null -> postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_READY_FOOD_DM_SUCCESS.eventName)
                shelfLife != null -> postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_READY_FOOD_ED_SUCCESS.eventName)
            }
            // The returned position gets a currentQuantity one above the previous local value:
            // null becomes 1 and 2 becomes 3. If either side is not a ready-food position, the
            // returned one is kept as it is.
            if (currentPosition is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition && position is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition) {
                position.copy(
                    currentQuantity = ((currentPosition as WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition).currentQuantity ?: 0f) + 1f
                )
            } else {
                position
            }
        }
    }

    // Creates a position for the scanned internal marking or adds it to the current position,
    // reports the outcome to analytics and rethrows any failure.
    private suspend fun addOrUpdateInternalMarkingPosition(cis: String) {
        // Creating sends quantity 1 with the shelf life parsed from productShelfLife, if there is
        // one; updating sends the counted quantity plus one and no shelf life. Either success
        // replaces the working position, and either failure is rethrown after analytics.
        if (currentPosition.positionId == null) {
            runCatching {
                val quantity = 1f
                val productDefect = currentPosition.defectName ?: ""
                interactor.createPositionWithCisOrShelfLife(
                    currentPosition.documentId!!,
                    currentPosition.product.plu!!,
                    quantity,
                    productDefect,
                    cis,
                    currentPosition.productShelfLife
                        ?.let { parse(it, DateTimePattern.YYYY_MM_DD_T_HH_MM)?.toLocalDate() }
                )
            }.onFailure {
                // A failed create counts as both a failed save and a failed DM add.
                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.SAVE_ERROR_INTERNAL_MARK.eventName)
                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_INTERNAL_MARK_DM_ERROR.eventName)
                throw it
            }.onSuccess {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.SAVE_SUCCESS_INTERNAL_MARK.eventName)
                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_INTERNAL_MARK_DM_SUCCESS.eventName)
                currentPosition = it
            }

        } else {
            runCatching {
                val quantity = (currentPosition.countedQuantity ?: 0f) + 1f
                val productDefect = currentPosition.defectName ?: ""
                interactor.updatePositionWithCisOrShelfLife(
                    currentPosition.documentId!!,
                    currentPosition.positionId!!,
                    quantity,
                    productDefect,
                    cis
                )

            }.onFailure {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_INTERNAL_MARK_DM_ERROR.eventName)
                throw it
            }.onSuccess {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_INTERNAL_MARK_DM_SUCCESS.eventName)
                currentPosition = it
            }
        }
    }

    // region events

    private suspend fun checkCis(cis: String, plu: String? = null) {
        // Only external marking positions are checked; for any other type the call returns without
        // asking the server.
        val position = currentPosition as? WriteOffDocumentTypedPosition.ExternalMarkingPosition
            ?: return

        // The verdict in allowed and the markingAction drive everything below.
        val info = interactor.checkCis(cis = cis, plu = plu)

        // Cleared before branching so the same code can be scanned again whatever the verdict.
        scannedBarcode = null
        // A null verdict adds the code at once. IN_DOCUMENT and SOLD show an error and add nothing;
        // their "can add" forms add only if the user confirms.
        when (info.allowed) {
            // Adds in the current coroutine through addCis, so it runs under handleNewBarcode's
            // loading and error handling unless date entry postpones it.
            null ->
                checkMarkingActions(
                    position,
                    info.markingAction,
                ) {
                    addCis(cis)
                }
            WriteOffCheckCisInfo.Allowed.IN_DOCUMENT ->
                showErrorMessage(stateManager.scannedDataMatrixIsAlreadyPresentInThisWriteOffDocument, stateManager.error)
            WriteOffCheckCisInfo.Allowed.SOLD ->
                showErrorMessage(stateManager.thisDatamatrixSoldOrInAnotherWriteOffDocument, stateManager.error)
            // The button callback is not a suspend context, so it launches a coroutine. The add
            // then goes through launchAddCis, which brings its own loading state and error
            // handling.
            WriteOffCheckCisInfo.Allowed.IN_DOCUMENT_CAN_ADD ->
                postUiMessage(
                    UiMessage.ActionDialog(
                        message = stateManager.scannedDataMatrixIsAlreadyPresentInThisWriteOffDocument,
                        negativeButtonText = stateManager.cancel,
                        actionButtons = listOf(
                            UiMessage.ActionButton(
                                text = stateManager.addAnyway,
                                callback = { launch { checkMarkingActions(position, info.markingAction) { launchAddCis(cis) } } },
                            ),
                        ),
                    )
                )
            // Same confirm-then-add flow as IN_DOCUMENT_CAN_ADD, with the sold-or-other-document
            // message.
            WriteOffCheckCisInfo.Allowed.SOLD_CAN_ADD ->
                postUiMessage(
                    UiMessage.ActionDialog(
                        message = stateManager.thisDatamatrixSoldOrInAnotherWriteOffDocument,
                        negativeButtonText = stateManager.cancel,
                        actionButtons = listOf(
                            UiMessage.ActionButton(
                                text = stateManager.addAnyway,
                                callback = { launch { checkMarkingActions(position, info.markingAction) { launchAddCis(cis) } } },
                            ),
                        ),
                    )
                )
        }
    }

    /**
     * Runs afterCheck at once unless the marking action needs a date. For NEED_EXPIRATION_DATE or
     * NEED_PRODUCTION_DATE it stores afterCheck and routes to date entry in the matching mode. A
     * position without shelfLife sends 0, and checkExpirationDate is set only for the
     * EXPIRATION_REASON_CODE document reason.
     */
    private suspend fun checkMarkingActions(
        position: WriteOffDocumentTypedPosition.ExternalMarkingPosition,
        markingAction: WriteOffDocumentPositionMarkingAction?,
        afterCheck: suspend () -> Unit,
    ) {
        when (markingAction) {
            WriteOffDocumentPositionMarkingAction.NEED_EXPIRATION_DATE -> {
                // Stored, not called: handleEnteredDates runs it after putting the entered date on
                // the position, so addCis reads the new date.
                afterEnterDates = { afterCheck() }
                postRouteEvent(
                    WriteOffPositionScanAddRouteEvent.EnterDates(
                        mode = EnterDatesMode.EXPIRATION_DATE,
                        shelfLife = position.shelfLife ?: 0,
                        checkExpirationDate = documentReasonCode == EXPIRATION_REASON_CODE,
                    ),
                )
            }
            WriteOffDocumentPositionMarkingAction.NEED_PRODUCTION_DATE -> {
                afterEnterDates = { afterCheck() }
                postRouteEvent(
                    WriteOffPositionScanAddRouteEvent.EnterDates(
                        mode = EnterDatesMode.PRODUCTION_DATE,
                        shelfLife = position.shelfLife ?: 0,
                        checkExpirationDate = documentReasonCode == EXPIRATION_REASON_CODE,
                    ),
                )
            }
            else -> afterCheck()
        }
    }

    /**
     * Runs addCis in its own coroutine with the loader and GK error handling; both the error retry
     * and the post-auth retry call this method again with the same cis.
     */
    private fun launchAddCis(cis: String) {
        launchWithGKError(
            onError = {
                processError(it) {
                    launchAddCis(
                        cis = cis,
                    )
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    launchAddCis(
                        cis = cis,
                    )
                }

                postRouteEvent(
                    WriteOffPositionScanAddRouteEvent.GkAuthScreen,
                )
            },
        ) {
            try {
                postLoadingState(true)

                addCis(cis)
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Adds the cis to the document, then reloads the document's positions and takes the one whose
     * id the add returned; that reloaded position becomes the working one. Inside apply,
     * documentId and positionId are those of the position before the add.
     */
    private suspend fun addCis(cis: String) {
        (currentPosition as? WriteOffDocumentTypedPosition.ExternalMarkingPosition ?: return)
            .apply {
                // A missing document id is sent as 0L, and the expiration and production dates are
                // whatever date entry left on the position.
                val allPositions = kotlin.runCatching {
                    val writeOffProduct = interactor.addCisToWriteOffDocument(
                        documentId = documentId ?: 0L,
                        plu = product.plu.orEmpty(),
                        defect = defectName.orEmpty(),
                        cis = cis,
                        expirationDate = currentExpirationDate,
                        productionDate = currentProductionDate,
                    )

                    val positions = interactor.getWriteOffDocumentPositions(
                        documentId = documentId ?: 0L,
                    )

                    // If the reloaded list has no such id, the NullPointerException takes the
                    // failure path like any network error.
                    return@runCatching positions.find { it.positionId == writeOffProduct.positionId }
                        ?: throw NullPointerException("no position for write-off document")
                }.onFailure {
                    // A null positionId means this add created the position, so save analytics are
                    // sent along with the DM ones.
                    if (positionId == null) postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.SAVE_ERROR_EXTERNAL_MARK.eventName)
                    postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_EXTERNAL_MARK_DM_ERROR.eventName)
                }.onSuccess {
                    if (positionId == null) postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.SAVE_SUCCESS_EXTERNAL_MARK.eventName)
                    postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_EXTERNAL_MARK_DM_SUCCESS.eventName)
                    // The reloaded position is combined with the local product through copyProduct
                    // before it replaces the working one and is rendered.
                    currentPosition = it.copyProduct(product)
                    postUiState(stateManager.update(currentPosition))
                }.getOrThrow()
            }
    }

    /**
     * Manual addition starts from the expiration-date screen; its answer comes back as
     * AddedExpirationDate.
     */
    private fun handleAddManuallyClick() {
        postAnalyticsEvent(WriteOffGkAnalyticEvents.ScanAddEvent.ADD_MANUALLY_CLICK.eventName)
        postRouteEvent(WriteOffPositionScanAddRouteEvent.AddExpirationDate)
    }

    /**
     * Saves the entered expiration date as a ready-food shelf life with no cis, under the loader
     * and GK error handling; retries rerun this handler with the same event.
     */
    private fun handleAddedExpirationDate(event: WriteOffPositionScanAddUIEvent.AddedExpirationDate) {
        launchWithGKError(
            onError = { processError(it) { handleAddedExpirationDate(event) } },
            onGKAuthError = {
                afterAuthGkSuccess = { handleAddedExpirationDate(event) }
                postRouteEvent(WriteOffPositionScanAddRouteEvent.GkAuthScreen)
            }
        ) {
            try {
                postLoadingState(true)
                addOrUpdateReadyFoodPosition(null, event.expirationDate)
                // Renders the position returned by the save.
                postUiState(stateManager.update(currentPosition))
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Only external marking positions take the entered expiration date; for any other type the
     * method returns before afterEnterDates runs.
     */
    private fun handleEnteredDates(event: WriteOffPositionScanAddUIEvent.EnteredDates) {
        (currentPosition as? WriteOffDocumentTypedPosition.ExternalMarkingPosition ?: return)
            .apply { currentPosition = copy(currentExpirationDate = event.expirationDate) }
        // A coroutine is needed because the stored continuation is a suspend lambda.
        launch {
            afterEnterDates?.invoke()
        }
    }
}
