/*
 * Drives the screen for one position of a write-off document: it turns UI events into interactor
 * calls and posts UI state, messages and route events back through the base view model. Init
 * builds originalPosition from screen data by its type name and keeps an editable copy in
 * currentPosition, which the handlers read, replace with server results and redraw through
 * stateManager.update. Scans, typed barcodes and dialog choices are routed by position type into
 * create, update, add-stamp or add-CIS calls. Steps that need another screen first park a
 * continuation in afterEnterDates or afterAuthGkSuccess, which handleEnteredDates and
 * handleGkAuthSuccess run later. On leaving, navigateWithResult compares the two copies to build
 * the result.
 */
package ru.x5.mrm.writeOffGk.ui.position

import android.app.Application
import java.time.LocalDate
import kotlin.collections.listOf
import kotlinx.coroutines.Job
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
import ru.x5.mrm.core.ktx.round
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.writeOffGk.domain.WriteOffGkInteractor
import ru.x5.mrm.writeOffGk.domain.model.WriteOffCheckCisInfo
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionAction
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionAlcoholAction
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionMarkingStack
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionType
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition.AlcoholPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition.AlcoholSetPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition.ExternalMarkingPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition.ManualCountPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffProduct
import ru.x5.mrm.writeOffGk.ui.WriteOffGkAnalyticEvents
import ru.x5.mrm.writeOffGk.ui.WriteOffGkAnalyticEvents.DocumentPositionEvent
import ru.x5.mrm.writeOffGk.ui.enterDates.EnterDatesMode
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIState
import ru.x5.mrm.writeOffGk.ui.position.scan.model.WriteOffPositionScanData
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

/**
 * The base view model is created with the name "DOCUMENT_POSITION", and analytics go through an
 * AnalyticsDelegateImpl created with the WRITE_OFF_GK category, which is where the
 * postAnalyticsEvent calls below send their event names.
 */
class WriteOffDocumentPositionViewModel : BaseScreenViewModel<
        WriteOffDocumentPositionUIEvent,
        WriteOffDocumentPositionUIState,
        WriteOffDocumentPositionRouteEvent,
        WriteOffDocumentPositionStateManager
        >(
        "DOCUMENT_POSITION"
    ), AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.WRITE_OFF_GK) {
    // Document, position, product and photo calls of this screen all go through this interactor,
    // taken from the view model's scope when the instance is built.
    internal val interactor: WriteOffGkInteractor = scope.get()

    // The state manager comes from the same scope. It turns a position into UI state through
    // update and supplies the dialog texts and button labels used throughout this class.
    override fun initStateManager(): WriteOffDocumentPositionStateManager {
        return scope.get()
    }

    // True when the screen shows a position that replaced another one after a product swap. init
    // copies it from screen data and initWithNewPosition sets it; navigateWithResult uses it to
    // choose how the Result route is built.
    private var positionChanged: Boolean = false

    // Continuation to run once dates have been entered. checkMarkingActions and
    // handleCisDeleteClick set it, mostly just before routing to EnterDates, and only
    // handleEnteredDates runs it, and only for an external-marking position. It is suspend so it
    // can call interactor methods directly.
    private var afterEnterDates: (suspend () -> Unit)? = null

    // Retry for the last operation stopped by a GK authorization error. Each onGKAuthError handler
    // overwrites it with a call that repeats its own operation with the same arguments and opens
    // GkAuthScreen; handleGkAuthSuccess runs it.
    private var afterAuthGkSuccess: (() -> Unit)? = null

    // Taken from screen data. When true, correctionQuantity and sumQuantity send the position's
    // shelf life as a date; when false they send null for the date.
    private var isExpirationDateTask: Boolean = false

    // Working copy that the handlers edit and replace with positions returned by the server.
    // Reading a lateinit property before assignment throws UninitializedPropertyAccessException,
    // so the handlers that read it rely on Init having arrived first.
    lateinit var currentPosition: WriteOffDocumentTypedPosition

    // The position exactly as built from screen data. Only init assigns it, and navigateWithResult
    // compares currentPosition against it to tell whether anything changed during the visit.
    private lateinit var originalPosition: WriteOffDocumentTypedPosition

    // Document targeted by the interactor calls and copied into scan data and replacement screen
    // data; init sets it from screen data.
    var documentId: Long = 0L

    // Reason code of the document. Every EnterDates route compares it with EXPIRATION_REASON_CODE
    // to set checkExpirationDate, and it is passed on in scan data and in replacement screen data.
    private var documentReasonCode: String? = null

    // Defect used when a position has none: addCis sends it when defectName is null or empty, and
    // initWithNewPosition uses it when the scanned product has no defect. init fills it only while
    // it is still empty, so the first non-empty value survives later re-inits with other screen
    // data.
    private var defaultDefectName = ""

    override fun handleUIEvent(
        event: WriteOffDocumentPositionUIEvent
    ) {
        // Each UI event maps to exactly one handler. The handlers that reach the server start
        // their own coroutine through launchWithGKError or launch, so this dispatch returns
        // without waiting for network work.
        when (event) {
            is WriteOffDocumentPositionUIEvent.BackClick -> handleBackClick()
            is WriteOffDocumentPositionUIEvent.Init -> handleInit(event)
            is WriteOffDocumentPositionUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is WriteOffDocumentPositionUIEvent.MovementsClick -> handleMovementsClick()
            is WriteOffDocumentPositionUIEvent.QuantityChange -> handleQuantityChange(event)
            is WriteOffDocumentPositionUIEvent.CorrectionClick -> handleCorrectionClick()
            is WriteOffDocumentPositionUIEvent.SumClick -> handleSumClick()
            is WriteOffDocumentPositionUIEvent.AlcoholStampsDeleteClick -> handleAlcoholStampsDeleteClick()
            is WriteOffDocumentPositionUIEvent.ScanClick -> handleScanClick()
            is WriteOffDocumentPositionUIEvent.ReadyClick -> handleReadyClick()
            is WriteOffDocumentPositionUIEvent.SaveClick -> handleSaveClick()
            is WriteOffDocumentPositionUIEvent.PhotoClick -> handlePhotoClick()
            is WriteOffDocumentPositionUIEvent.ScanResult -> handleScanResult(event)
            is WriteOffDocumentPositionUIEvent.PositionScanAddResult -> handlePositionScanAddResult(
                event
            )
            is WriteOffDocumentPositionUIEvent.PositionScanChangeResult -> handlePositionScanChangeResult(
                event
            )
            is WriteOffDocumentPositionUIEvent.PositionScanDeleteResult -> handlePositionScanDeleteResult(
                event
            )
            is WriteOffDocumentPositionUIEvent.DeleteClick -> handleDeleteClick()
            is WriteOffDocumentPositionUIEvent.EditClick -> handleEditClick()
            is WriteOffDocumentPositionUIEvent.QuantityEdited -> handleQuantityEdited(event)
            is WriteOffDocumentPositionUIEvent.CisDeleteClick -> handleCisDeleteClick()
            is WriteOffDocumentPositionUIEvent.CancelClick -> handleCancelClick()
            is WriteOffDocumentPositionUIEvent.AddClick -> handleAddClick()
            is WriteOffDocumentPositionUIEvent.AddManuallyClick -> handleAddManuallyClick()
            is WriteOffDocumentPositionUIEvent.AddedExpirationDate -> handleAddedExpirationDate(event)
            is WriteOffDocumentPositionUIEvent.EnteredDates -> handleEnteredDates(event)
            is WriteOffDocumentPositionUIEvent.EnteredBarcode -> handleEnteredBarcode(event)
        }
    }

    // OPEN_SCREEN is posted only for the Init event. handlePositionScanChangeResult calls init
    // directly, so rebuilding the screen after a product swap in the scan screen sends no second
    // open event.
    private fun handleInit(event: WriteOffDocumentPositionUIEvent.Init) {
        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.OPEN_SCREEN.eventName)
        init(event)
    }

    private fun init(event: WriteOffDocumentPositionUIEvent.Init) {
        documentId = event.screenData.documentId
        isExpirationDateTask = event.screenData.isExpirationDateTask
        documentReasonCode = event.screenData.documentReasonCode
        if (defaultDefectName.isEmpty()) {
            defaultDefectName = event.screenData.defaultDefectName ?: ""
        }

        event.screenData.apply {
            // The type arrives as a name string. first throws NoSuchElementException when no
            // WriteOffDocumentPositionType entry has that name, so screen data must carry a valid
            // type name or init fails here before any state is posted.
            val positionTypeEnum =
                WriteOffDocumentPositionType.entries.first { it.name == this@apply.positionType }

            // Stacks are mapped once here, but only ManualCountPosition and
            // ExternalMarkingPosition receive them; a null stack list stays null.
            val positionMarkingStacks = this@apply.stacks?.map { positionMarkingStack ->
                positionMarkingStack.run {
                    WriteOffDocumentPositionMarkingStack(
                        productionDate = productionDate,
                        expirationDate = expirationDate,
                        addedWithDM = addedWithDM,
                        countedQuantity = countedQuantity
                    )
                }
            }

            // Taken from the incoming data, so the replacement screen data built by
            // initWithNewPosition, which sets positionChanged to true, keeps the flag through
            // init.
            this@WriteOffDocumentPositionViewModel.positionChanged = event.screenData.positionChanged
            // Each branch builds the typed position for its type from the same screen fields.
            // Action lists arrive as names; mapNotNull with find drops any name that matches no
            // enum entry, so unknown actions are ignored rather than failing init.
            originalPosition = when (positionTypeEnum) {
                WriteOffDocumentPositionType.ALCOHOL -> {
                    val positionActions = this.positionActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionAction.entries.find { it.name == actionName }
                    }
                    val alcoholActions = this.alcoholActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionAlcoholAction.entries.find { it.name == actionName }
                    }

                    AlcoholPosition(
                        positionId = positionId,
                        documentId = documentId,
                        product = mapProductFromScreenData(this@apply),
                        countedQuantity = this@apply.countedQuantity,
                        productShelfLife = this@apply.productShelfLife,
                        defectName = this@apply.defectName,
                        isInLocalInventory = this@apply.isInLocalInventory,
                        positionActions = positionActions,
                        alcoholActions = alcoholActions
                    )
                }

                // Only the alcohol set carries sizeOfAlcoholSet, which scanResult compares with
                // the number of locally collected stamps to decide when to send them.
                WriteOffDocumentPositionType.ALCOHOL_SET -> {
                    val positionActions = this.positionActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionAction.entries.find { it.name == actionName }
                    }
                    val alcoholActions = this.alcoholActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionAlcoholAction.entries.find { it.name == actionName }
                    }

                    AlcoholSetPosition(
                        positionId = positionId,
                        documentId = documentId,
                        product = mapProductFromScreenData(this@apply),
                        countedQuantity = this@apply.countedQuantity,
                        productShelfLife = this@apply.productShelfLife,
                        defectName = this@apply.defectName,
                        isInLocalInventory = this@apply.isInLocalInventory,
                        positionActions = positionActions,
                        sizeOfAlcoholSet = this@apply.sizeOfAlcoholSet,
                        alcoholActions = alcoholActions
                    )
                }

                // Manual count positions take stacks but no marking or alcohol actions.
                WriteOffDocumentPositionType.MANUAL_COUNT -> {
                    val positionActions = this.positionActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionAction.entries.find { it.name == actionName }
                    }

                    ManualCountPosition(
                        positionId = positionId,
                        documentId = documentId,
                        product = mapProductFromScreenData(this@apply),
                        countedQuantity = this@apply.countedQuantity,
                        productShelfLife = this@apply.productShelfLife,
                        defectName = this@apply.defectName,
                        isInLocalInventory = this@apply.isInLocalInventory,
                        positionActions = positionActions,
                        stacks = positionMarkingStacks,
                    )
                }

                WriteOffDocumentPositionType.MARKING_INTERNAL_CAVIAR -> {
                    val positionActions = this.positionActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionAction.entries.find { it.name == actionName }
                    }
                    val markingActions = this.markingActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionMarkingAction.entries.find { it.name == actionName }
                    }

                    InternalMarkingBlackCaviarPosition(
                        positionId = positionId,
                        documentId = documentId,
                        product = mapProductFromScreenData(this@apply),
                        countedQuantity = this@apply.countedQuantity,
                        productShelfLife = this@apply.productShelfLife,
                        defectName = this@apply.defectName,
                        isInLocalInventory = this@apply.isInLocalInventory,
                        positionActions = positionActions,
                        markingActions = markingActions
                    )
                }

                // External marking is the only type that also keeps shelfLife and the barcode
                // list: handleEnteredBarcode matches typed barcodes against that list, and
                // checkMarkingActions and handleCisDeleteClick pass shelfLife to EnterDates.
                WriteOffDocumentPositionType.MARKING_EXTERNAL -> {
                    val positionActions = this.positionActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionAction.entries.find { it.name == actionName }
                    }
                    val markingActions = this.markingActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionMarkingAction.entries.find { it.name == actionName }
                    }

                    ExternalMarkingPosition(
                        positionId = positionId,
                        documentId = documentId,
                        product = mapProductFromScreenData(this@apply),
                        countedQuantity = this@apply.countedQuantity,
                        productShelfLife = this@apply.productShelfLife,
                        defectName = this@apply.defectName,
                        isInLocalInventory = this@apply.isInLocalInventory,
                        positionActions = positionActions,
                        stacks = positionMarkingStacks,
                        shelfLife = this@apply.shelfLife,
                        barcodes = this@apply.barcodes,
                        markingActions = markingActions
                    )
                }

                WriteOffDocumentPositionType.MARKING_READY_FOOD -> {
                    val positionActions = this.positionActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionAction.entries.find { it.name == actionName }
                    }
                    val markingActions = this.markingActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionMarkingAction.entries.find { it.name == actionName }
                    }

                    ReadyFoodOldMarkingPosition(
                        positionId = positionId,
                        documentId = documentId,
                        product = mapProductFromScreenData(this@apply),
                        countedQuantity = this@apply.countedQuantity,
                        productShelfLife = this@apply.productShelfLife,
                        defectName = this@apply.defectName,
                        isInLocalInventory = this@apply.isInLocalInventory,
                        positionActions = positionActions,
                        markingActions = markingActions
                    )
                }
            }

            // The working copy is a separate object from originalPosition, so assignments made
            // through currentPosition later, such as quantity or currentQuantity in
            // handleQuantityChange, leave the baseline that navigateWithResult compares against as
            // it was.
            currentPosition = when (originalPosition) {
                is ManualCountPosition -> (originalPosition as ManualCountPosition).copy()
                is AlcoholPosition -> (originalPosition as AlcoholPosition).copy()
                is AlcoholSetPosition -> (originalPosition as AlcoholSetPosition).copy()
                is InternalMarkingBlackCaviarPosition -> (originalPosition as InternalMarkingBlackCaviarPosition).copy()
                is ExternalMarkingPosition -> (originalPosition as ExternalMarkingPosition).copy()
                is ReadyFoodOldMarkingPosition -> (originalPosition as ReadyFoodOldMarkingPosition).copy()
            }
            // State is posted before the follow-up below, so the position is on screen before a
            // barcode route opens or a carried code is sent to the server.
            postUiState(stateManager.update(currentPosition))

            // Screen data built by initWithNewPosition carries either the addWithoutCis flag or
            // the scanned code: the flag opens a barcode route, while the code is added to the new
            // position right away; with neither, init ends here.
            if (addWithoutCis) {
                addWithoutCis()
            } else {
                scannedCisOrAlcoholStamp?.run(::addCisOrAlcoholStampAndSavePositionIfNeed)
            }
        }
    }

    // Copies the product fields of the screen data into the Product model that every typed
    // position shares.
    private fun mapProductFromScreenData(screenData: WriteOffDocumentPositionScreenData): WriteOffDocumentTypedPosition.Product =
        WriteOffDocumentTypedPosition.Product(
            plu = screenData.plu,
            name = screenData.name,
            photos = screenData.photos,
            categoryUi4Code = screenData.categoryUi4Code,
            categoryUi4Name = screenData.categoryUi4Name,
            unit = screenData.unit,
            stock = screenData.stock
        )

    // Adds the code carried in screen data to currentPosition, choosing the path by position type.
    // The onError handler returns the error unchanged to launchWithGKError, and a GK auth error
    // stores a retry with the same code before opening the auth screen. The loading flag is
    // cleared in finally whatever the outcome.
    private fun addCisOrAlcoholStampAndSavePositionIfNeed(cisOrAlcoholStamp: String) {
        launchWithGKError(
            onError = { it },
            onGKAuthError = {
                afterAuthGkSuccess = { addCisOrAlcoholStampAndSavePositionIfNeed(cisOrAlcoholStamp) }
                postRouteEvent(WriteOffDocumentPositionRouteEvent.GkAuthScreen)
            },
            block = {
                try {
                    postLoadingState(true)
                    // Manual count positions fall into the empty else branch, so for them only the
                    // state is redrawn.
                    when (currentPosition) {
                        is WriteOffDocumentTypedPosition.AlcoholPosition -> {
                            // Called before any position is created, so if it throws, nothing is
                            // created and the flow stops in the error handler. Its return value is
                            // not read.
                            interactor.checkAlcoholStamp(
                                documentId = documentId,
                                plu = currentPosition.product.plu
                                    .orEmpty(),
                                alcoholStamp = cisOrAlcoholStamp,
                            )

                            // a new position has to be created before a stamp can be added to it
                            if (currentPosition.positionId == null) {
                                // Creates the position with the current quantity (0 if none) and
                                // shelf life, parsed with YYYY_MM_DD_T_HH_MM and cut to a date; a
                                // null shelf life sends null. The failure is logged and rethrown,
                                // so no stamp is added; on success the returned position, given
                                // the current product through copyProduct, becomes
                                // currentPosition.
                                runCatching {
                                    val current = currentPosition
                                    interactor.createWriteOffDocumentPosition(
                                        documentId = documentId,
                                        plu = current.product.plu!!,
                                        defect = current.defectName.orEmpty(),
                                        currentQuantity = current.countedQuantity ?: 0f,
                                        shelfLife = current.productShelfLife
                                            ?.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM)
                                            ?.toLocalDate(),
                                    )
                                }
                                    .onFailure {
                                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_ERROR_ALCOHOL.eventName)
                                        throw it
                                    }
                                    .onSuccess {
                                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_SUCCESS_ALCOHOL.eventName)

                                        currentPosition = it.copyProduct(currentPosition.product)
                                    }

                                // Posted right after creation, so the new position is on screen
                                // before the stamp call below runs.
                                postUiState(stateManager.update(currentPosition))
                            }

                            // A failure here is rethrown after the rollback below, so the final
                            // state update is skipped.
                            runCatching {
                                // positionId is non-null here: it was either present before or set
                                // from the position created above.
                                interactor.addAlcoholStampsToPosition(
                                    documentId = documentId,
                                    positionId = currentPosition.positionId!!,
                                    alcoholStamps = setOf(cisOrAlcoholStamp),
                                )
                            }
                                .onSuccess {
                                    postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_STAMP_SUCCESS.eventName)

                                    currentPosition = it.copyProduct(currentPosition.product)
                                }
                                .onFailure {
                                    // The analytics event comes first. The rollback below runs
                                    // only while counted quantity is 0, and a failed delete is
                                    // absorbed by its own runCatching; either way the original
                                    // error is rethrown afterwards.
                                    postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_STAMP_ERROR.eventName)

                                    // удаляем позицию с сервера
                                    if (currentPosition.countedQuantity == 0f) {
                                        runCatching {
                                            interactor.deleteWriteOffDocumentPosition(
                                                documentId = currentPosition.documentId!!,
                                                positionId = currentPosition.positionId!!,
                                            )
                                        }
                                            .onSuccess {
                                                currentPosition =
                                                    (currentPosition as WriteOffDocumentTypedPosition.AlcoholPosition).copy(null)
                                                postUiState(stateManager.update(currentPosition))
                                            }
                                    }
                                    throw it
                                }
                        }
                        is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                            // Unlike the single bottle, a set only collects the checked stamp
                            // locally here and sends nothing; scanResult is the path that sends
                            // stamps once their count reaches sizeOfAlcoholSet.
                            interactor.checkAlcoholStamp(
                                documentId = documentId,
                                plu = currentPosition.product.plu
                                    .orEmpty(),
                                alcoholStamp = cisOrAlcoholStamp,
                            )
                            (currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition).run {
                                // currentScannedStamps is a set, so adding a stamp that is already
                                // there leaves it unchanged.
                                currentScannedStamps = currentScannedStamps + cisOrAlcoholStamp
                            }
                        }

                        is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> {
                            // Ready food goes through the same create-or-increment call as a
                            // DataMatrix scan in scanResult, with the code and no shelf life.
                            addOrUpdateReadyFoodPosition(cis = cisOrAlcoholStamp, shelfLife = null)
                        }

                        is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                            addOrUpdateInternalMarkingPosition(cisOrAlcoholStamp)
                        }

                        is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                            // The position's plu is passed as the packCode argument of checkCis.
                            checkCis(cisOrAlcoholStamp, currentPosition.product.plu)
                        }

                        else -> {}
                    }

                    // One state update covers every branch above, including the alcohol set, which
                    // only changed local fields.
                    postUiState(stateManager.update(currentPosition))
                } finally {
                    postLoadingState(false)
                }
            },
        )
    }

    // Error handler for adding a CIS or alcohol stamp: retries the same stamp via processError
    private fun onAddCisOrAlcoholStampError(cisOrAlcoholStamp: String, throwable: Throwable): Throwable {
        // processError shows a dialog and returns the error for GK 404, 409 and 422, and rethrows
        // anything else with a retry of the same stamp attached.
        return processError(throwable, {
            addCisOrAlcoholStampAndSavePositionIfNeed(cisOrAlcoholStamp)
        })
    }

    // Remembers the stamp to add after a successful GK authorization and opens the auth screen
    private fun onAddCisOrAlcoholStampGkAuth(cisOrAlcoholStamp: String) {
        afterAuthGkSuccess = {
            addCisOrAlcoholStampAndSavePositionIfNeed(cisOrAlcoholStamp)
        }
        postRouteEvent(WriteOffDocumentPositionRouteEvent.GkAuthScreen)
    }

    // Runs whatever the last GK auth failure stored; when no failure has happened yet the field is
    // null and nothing runs.
    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    // A saved position (non-null positionId) whose counted quantity is 0 is offered for removal:
    // confirming deletes it on the server and the result reports positionHasBeenRemoved. Any other
    // state goes through navigateWithResult. Cancelling the dialog posts no route, so the user
    // stays on the screen.
    private fun handleBackClick() {
        when(currentPosition) {
            is WriteOffDocumentTypedPosition.AlcoholPosition -> {
                val typedPosition = currentPosition as WriteOffDocumentTypedPosition.AlcoholPosition
                if (typedPosition.positionId != null
                    && typedPosition.countedQuantity == 0f) {
                    postUiMessage(UiMessage.ConfirmationDialog(
                        title = stateManager.thisPositionWillBeRemovedFromDocument,
                        message = stateManager.positionWithZeroQuantityCannotExistInWriteOffDocument,
                        positiveButtonCallback = {
                            deletePosition(typedPosition.positionId!!) {
                                postRouteEvent(WriteOffDocumentPositionRouteEvent.Result(
                                    positionHasBeenRemoved = true,
                                ))
                            }
                        },
                        positiveButtonText = stateManager.confirm,
                        negativeButtonText = stateManager.cancel,
                    ))
                } else {
                    navigateWithResult()
                }
            }
            is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                val typedPosition = currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition
                if (typedPosition.currentScannedStamps.isNotEmpty()) {
                    postUiMessage(UiMessage.ConfirmationDialog(
                        title = stateManager.payAttention,
                        message = stateManager.notScannedAllStampsInCurrentSet + ". " + stateManager.thisAlcoholSetWillNotBeAddedToWriteOff,
                        positiveButtonCallback = {
                            (currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition).also {
                                it.currentScannedStamps = emptySet()
                            }
                            postUiState(stateManager.update(currentPosition))
                            if (typedPosition.positionId != null
                                && typedPosition.countedQuantity == 0f) {
                                postUiMessage(UiMessage.ConfirmationDialog(
                                    title = stateManager.thisPositionWillBeRemovedFromDocument,
                                    message = stateManager.positionWithZeroQuantityCannotExistInWriteOffDocument,
                                    positiveButtonCallback = {
                                        deletePosition(typedPosition.positionId!!) {
                                            postRouteEvent(WriteOffDocumentPositionRouteEvent.Result(
                                                positionHasBeenRemoved = true,
                                            ))
                                        }
                                    },
                                    positiveButtonText = stateManager.confirm,
                                    negativeButtonText = stateManager.cancel,
                                ))
                            } else {
                                navigateWithResult()
                            }
                        },
                        positiveButtonText = stateManager.confirm,
                        negativeButtonText = stateManager.cancel,
                    ))
                } else {
                    if (typedPosition.positionId != null
                        && typedPosition.countedQuantity == 0f) {
                        postUiMessage(UiMessage.ConfirmationDialog(
                            title = stateManager.thisPositionWillBeRemovedFromDocument,
                            message = stateManager.positionWithZeroQuantityCannotExistInWriteOffDocument,
                            positiveButtonCallback = {
                                deletePosition(typedPosition.positionId!!) {
                                    postRouteEvent(WriteOffDocumentPositionRouteEvent.Result(
                                        positionHasBeenRemoved = true,
                                    ))
                                }
                            },
                            positiveButtonText = stateManager.confirm,
                            negativeButtonText = stateManager.cancel,
                        ))
                    } else {
                        navigateWithResult()
                    }
                }
            }
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                val typedPosition = currentPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition
                if (typedPosition.positionId != null
                    && typedPosition.countedQuantity == 0f) {
                    postUiMessage(UiMessage.ConfirmationDialog(
                        title = stateManager.thisPositionWillBeRemovedFromDocument,
                        message = stateManager.positionWithZeroQuantityCannotExistInWriteOffDocument,
                        positiveButtonCallback = {
                            deletePosition(typedPosition.positionId!!) {
                                postRouteEvent(WriteOffDocumentPositionRouteEvent.Result(
                                    positionHasBeenRemoved = true,
                                ))
                            }
                        },
                        positiveButtonText = stateManager.confirm,
                        negativeButtonText = stateManager.cancel,
                    ))
                } else {
                    navigateWithResult()
                }
            }
            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                val typedPosition = currentPosition as WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition
                if (typedPosition.positionId != null
                    && typedPosition.countedQuantity == 0f) {
                    postUiMessage(UiMessage.ConfirmationDialog(
                        title = stateManager.thisPositionWillBeRemovedFromDocument,
                        message = stateManager.positionWithZeroQuantityCannotExistInWriteOffDocument,
                        positiveButtonCallback = {
                            deletePosition(typedPosition.positionId!!) {
                                postRouteEvent(WriteOffDocumentPositionRouteEvent.Result(
                                    positionHasBeenRemoved = true,
                                ))
                            }
                        },
                        positiveButtonText = stateManager.confirm,
                        negativeButtonText = stateManager.cancel,
                    ))
                } else {
                    navigateWithResult()
                }
            }
            is WriteOffDocumentTypedPosition.ManualCountPosition -> {
                navigateWithResult()
            }
            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> {
                val typedPosition = currentPosition as WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition
                if (typedPosition.positionId != null
                    && typedPosition.countedQuantity == 0f) {
                    postUiMessage(UiMessage.ConfirmationDialog(
                        title = stateManager.thisPositionWillBeRemovedFromDocument,
                        message = stateManager.positionWithZeroQuantityCannotExistInWriteOffDocument,
                        positiveButtonCallback = {
                            deletePosition(typedPosition.positionId!!) {
                                postRouteEvent(WriteOffDocumentPositionRouteEvent.Result(
                                    positionHasBeenRemoved = true,
                                ))
                            }
                        },
                        positiveButtonText = stateManager.confirm,
                        negativeButtonText = stateManager.cancel,
                    ))
                } else {
                    navigateWithResult()
                }
            }
        }
    }

    // After a product swap (positionChanged) the current id is highlighted only when the copies
    // differ, and removal is reported when there is no id. Without a swap, an unchanged position
    // sends an empty Result, and a changed one is handled in the branch below.
    private fun navigateWithResult() {
        if (positionChanged) {
            postRouteEvent(
                WriteOffDocumentPositionRouteEvent.Result(
                    highlightPositionId = if (currentPosition != originalPosition) {
                        currentPosition.positionId
                    } else null,
                    positionHasBeenRemoved = currentPosition.positionId == null,
                )
            )
        } else {
            // A changed position is highlighted, and positionHasBeenRemoved is true when the id or
            // either quantity is null or the quantity did not grow. Example: original 5 and
            // current 3 gives true, current 7 gives false, and current 5 with only other fields
            // changed gives true.
            if (currentPosition != originalPosition) {
                postRouteEvent(
                    WriteOffDocumentPositionRouteEvent.Result(
                        highlightPositionId = currentPosition.positionId,
                        positionHasBeenRemoved = if (currentPosition.positionId == null) {
                            true
                        } else if (originalPosition.countedQuantity == null) {
                            true
                        } else if (currentPosition.countedQuantity == null) {
                            true
                        } else currentPosition.countedQuantity!! <= originalPosition.countedQuantity!!,
                    )
                )
            } else {
                postRouteEvent(
                    WriteOffDocumentPositionRouteEvent.Result()
                )
            }
        }
    }

    // plu!! throws when the product has no plu, so the movements route assumes every position
    // reaching it has one.
    private fun handleMovementsClick() {
        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.MOVEMENTS_CLICK.eventName)
        postRouteEvent(WriteOffDocumentPositionRouteEvent.Movements(
            plu = currentPosition.product.plu!!
        ))
    }

    // A typed quantity is kept only locally: manual count stores it in quantity for a later save,
    // correction or sum, and external marking stores it in currentQuantity for handleAddClick. The
    // other types ignore it, yet the state is still redrawn.
    private fun handleQuantityChange(uiEvent: WriteOffDocumentPositionUIEvent.QuantityChange) {
        when(currentPosition) {
            is WriteOffDocumentTypedPosition.ManualCountPosition -> {
                (currentPosition as WriteOffDocumentTypedPosition.ManualCountPosition).quantity = uiEvent.quantity
            }
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                (currentPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition).currentQuantity = uiEvent.quantity
            }
            is WriteOffDocumentTypedPosition.AlcoholPosition,
            is WriteOffDocumentTypedPosition.AlcoholSetPosition,
            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition,
            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
            }
        }
        postUiState(stateManager.update(currentPosition))
    }

    private fun handleCorrectionClick() {
        postAnalyticsEvent(
            WriteOffGkAnalyticEvents.DocumentPositionEvent.EDIT_CORRECTION_CLICK.eventName
        )

        // Only valid for manual count positions; the cast throws ClassCastException for any other
        // type.
        val position = currentPosition as WriteOffDocumentTypedPosition.ManualCountPosition

        // The confirmation shows the value that will replace the written-off quantity, the typed
        // quantity or 0, in the product unit or ST when unset; only the positive button starts
        // correctionQuantity.
        postUiMessage(
            UiMessage.ConfirmationDialog(
                title = stateManager.writeOffQuantityValueWillBeReplaced,
                message = stateManager.getNewValueMessage(position.quantity ?: 0f, currentPosition.product.unit ?: ProductUnit.ST),
                positiveButtonText = stateManager.confirm,
                positiveButtonCallback = {
                    correctionQuantity(position)
                },
                negativeButtonText = stateManager.cancel,
            )
        )


    }

    // Sends the typed quantity as the new total, replacing the counted quantity rather than adding
    // to it. positionId!! requires a saved position. Errors log EDIT_CORRECTION_ERROR and are
    // rethrown with a retry of the same position attached; on success the returned position
    // becomes currentPosition and the screen closes with Result highlighting its id.
    private fun correctionQuantity(position: WriteOffDocumentTypedPosition.ManualCountPosition) {
        launchWithGKError(
            {
                postAnalyticsEvent(
                    WriteOffGkAnalyticEvents.DocumentPositionEvent.EDIT_CORRECTION_ERROR.eventName
                )
                throw it.addAction {
                    correctionQuantity(position)
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    correctionQuantity(position)
                }
                postRouteEvent(WriteOffDocumentPositionRouteEvent.GkAuthScreen)
            }
        ) {
            postLoadingState(true)
            try {
                // The shelf life is parsed with YYYY_MM_DD_T_HH_MM and reduced to a date; with no
                // shelf life, or when this is not an expiration-date task, the update receives
                // null.
                val date = if (isExpirationDateTask) {
                    position.productShelfLife?.let {
                        parse(it, DateTimePattern.YYYY_MM_DD_T_HH_MM)
                            ?.toLocalDate()

                    }
                } else {
                    null
                }

                val updatedPosition =
                    interactor.updateWriteOffDocumentPosition(documentId, position.positionId!!, position.defectName ?: "", position.quantity ?: 0f, date)
                currentPosition = updatedPosition.copyProduct(currentPosition.product)

                postAnalyticsEvent(
                    WriteOffGkAnalyticEvents.DocumentPositionEvent.EDIT_CORRECTION_SUCCESS.eventName
                )

                postRouteEvent(
                    WriteOffDocumentPositionRouteEvent.Result(currentPosition.positionId)
                )
            } finally {
                postLoadingState(false)
            }
        }
    }

    // Adds the typed quantity to the counted one and sends the total, with missing values taken as
    // 0. Example: counted 2.5 and typed 1.25 give 3.75, rounded with DECIMAL_SYMBOLS_COUNT (3).
    // Error, retry, auth and success handling match correctionQuantity, with the EDIT_SUM events.
    private fun sumQuantity(position: WriteOffDocumentTypedPosition.ManualCountPosition) {
        launchWithGKError(
            {
                postAnalyticsEvent(
                    WriteOffGkAnalyticEvents.DocumentPositionEvent.EDIT_SUM_ERROR.eventName
                )
                throw it.addAction {
                    sumQuantity(position)
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    sumQuantity(position)
                }
                postRouteEvent(WriteOffDocumentPositionRouteEvent.GkAuthScreen)
            }
        ) {
            postLoadingState(true)
            try {
                // round returns a nullable value here, and !! requires it to be present.
                val newValue = ((position.countedQuantity ?: 0f) + (position.quantity ?: 0f)).round(DECIMAL_SYMBOLS_COUNT)!!
                val date = if (isExpirationDateTask) {
                    position.productShelfLife?.let {
                        parse(it, DateTimePattern.YYYY_MM_DD_T_HH_MM)
                            ?.toLocalDate()
                    }
                } else {
                    null
                }

                val updatedPosition =
                    interactor.updateWriteOffDocumentPosition(documentId, position.positionId!!, position.defectName ?: "", newValue, date)
                currentPosition = updatedPosition.copyProduct(currentPosition.product)

                postAnalyticsEvent(
                    WriteOffGkAnalyticEvents.DocumentPositionEvent.EDIT_SUM_SUCCESS.eventName
                )

                postRouteEvent(
                    WriteOffDocumentPositionRouteEvent.Result(currentPosition.positionId)
                )
            } finally {
                postLoadingState(false)
            }
        }
    }

    // Unlike correction, the sum starts without a confirmation dialog. The cast throws
    // ClassCastException unless the position is manual count.
    private fun handleSumClick() {
        postAnalyticsEvent(
            WriteOffGkAnalyticEvents.DocumentPositionEvent.EDIT_SUM_CLICK.eventName
        )

        val position = currentPosition as WriteOffDocumentTypedPosition.ManualCountPosition
        sumQuantity(position)
    }

    // For an alcohol set with pending stamps, which are held only locally, the user confirms
    // discarding them before the delete scan opens. Other types, or a set with no pending stamps,
    // go straight to OpenScanDelete.
    private fun handleAlcoholStampsDeleteClick() {
        postAnalyticsEvent(
            WriteOffGkAnalyticEvents.DocumentPositionEvent.DELETE_STAMPS_CLICK.eventName
        )

        // The local copy lets the is check smart-cast; the dialog callback reads the property
        // again through this@ because it runs later, when currentPosition may have been replaced.
        val currentPosition = currentPosition
        if (currentPosition is WriteOffDocumentTypedPosition.AlcoholSetPosition) {
            if (currentPosition.currentScannedStamps.size > 0) {
                postUiMessage(
                    UiMessage.ConfirmationDialog(
                        title = stateManager.payAttention,
                        message = stateManager.notScannedAllStampsInCurrentSet + ". " + stateManager.thisAlcoholSetWillNotBeSaved,
                        positiveButtonText = stateManager.confirm,
                        positiveButtonCallback = {
                            (this@WriteOffDocumentPositionViewModel.currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition).currentScannedStamps = emptySet()
                            postUiState(
                                stateManager.update(
                                    this@WriteOffDocumentPositionViewModel.currentPosition
                                )
                            )
                            postRouteEvent(
                                WriteOffDocumentPositionRouteEvent.OpenScanDelete(
                                    getPositionScanData()
                                )
                            )
                        },
                        negativeButtonText = stateManager.cancel
                    )
                )
            } else {
                postRouteEvent(
                    WriteOffDocumentPositionRouteEvent.OpenScanDelete(
                        getPositionScanData()
                    )
                )
            }
        } else {
            postRouteEvent(
                WriteOffDocumentPositionRouteEvent.OpenScanDelete(
                    getPositionScanData()
                )
            )
        }
    }

    private fun handleScanClick() {
        postRouteEvent(WriteOffDocumentPositionRouteEvent.OpenScanAdd(getPositionScanData()))

    }

    // Flattens currentPosition into the scan screen's data: plu, name and defect default to empty
    // strings and counted quantity to 0, alcohol set fields are null for other types, and
    // currentQuantity is filled only for the three marking types. Enum actions go out as names,
    // which updateFromResult maps back.
    private fun getPositionScanData(): WriteOffPositionScanData {
        return WriteOffPositionScanData(
            documentId = documentId,
            documentReasonCode = documentReasonCode,
            positionId = currentPosition.positionId,
            positionType = currentPosition.positionType.name,
            plu = currentPosition.product.plu.orEmpty(),
            name = currentPosition.product.name.orEmpty(),
            countedQuantity = currentPosition.countedQuantity ?: 0f,
            productShelfLife = currentPosition.productShelfLife,
            defectName = currentPosition.defectName.orEmpty(),
            currentScannedAlcoholStamps = (currentPosition as? WriteOffDocumentTypedPosition.AlcoholSetPosition)?.currentScannedStamps,
            sizeOfAlcoholSet = (currentPosition as? WriteOffDocumentTypedPosition.AlcoholSetPosition)?.sizeOfAlcoholSet,
            currentQuantity = when (val position = currentPosition) {
                is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> position.currentQuantity
                is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> position.currentQuantity
                is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> position.currentQuantity
                else -> null
            },
            markingActions = currentPosition.positionMarkingActions.map { it.name },
            alcoholActions = currentPosition.positionAlcoholActions.map { it.name },
            unit = currentPosition.product.unit,
        )
    }

    // Ready applies the same rules as Back: manual count leaves at once, a saved position with
    // zero counted quantity is offered for deletion, and an alcohol set with pending stamps is
    // warned about first. In every other case navigateWithResult builds the result.
    private fun handleReadyClick() {
        when (val position = currentPosition) {
            is WriteOffDocumentTypedPosition.ManualCountPosition -> {
                navigateWithResult()
            }

            is WriteOffDocumentTypedPosition.AlcoholPosition -> {
                // position is a local val, so its positionId can be passed without !! inside the
                // callback below.
                if (position.positionId != null && position.countedQuantity == 0f) {
                    postUiMessage(
                        UiMessage.ConfirmationDialog(
                            title = stateManager.thisPositionWillBeRemovedFromDocument,
                            message = stateManager.positionWithZeroQuantityCannotExistInWriteOffDocument,
                            positiveButtonText = stateManager.confirm,
                            negativeButtonText = stateManager.cancel,
                            positiveButtonCallback = {
                                deletePosition(
                                    position.positionId
                                ) {
                                    postRouteEvent(WriteOffDocumentPositionRouteEvent.Result(positionHasBeenRemoved = true))
                                }
                            }
                        )
                    )
                } else {

                    navigateWithResult()
                }
            }

            is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                if (position.currentScannedStamps.isNotEmpty()) {
                    postUiMessage(
                        UiMessage.ConfirmationDialog(
                            title = stateManager.payAttention,
                            message = stateManager.notScannedAllStampsInCurrentSet + ". " + stateManager.thisAlcoholSetWillNotBeAddedToWriteOff,
                            positiveButtonText = stateManager.confirm,
                            negativeButtonText = stateManager.cancel,
                            positiveButtonCallback = {
                                (currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition).currentScannedStamps = emptySet()
                                postUiState(stateManager.update(currentPosition))
                                if (position.positionId != null && position.countedQuantity == 0f) {
                                    postUiMessage(
                                        UiMessage.ConfirmationDialog(
                                            title = stateManager.thisPositionWillBeRemovedFromDocument,
                                            message = stateManager.positionWithZeroQuantityCannotExistInWriteOffDocument,
                                            positiveButtonText = stateManager.confirm,
                                            negativeButtonText = stateManager.cancel,
                                            positiveButtonCallback = {
                                                deletePosition(
                                                    position.positionId
                                                ) {
                                                    postRouteEvent(WriteOffDocumentPositionRouteEvent.Result(positionHasBeenRemoved = true))
                                                }
                                            }
                                        )
                                    )
                                } else {
                                    navigateWithResult()
                                }
                            }
                        )
                    )
                } else {
                    if (position.positionId != null && position.countedQuantity == 0f) {
                        postUiMessage(
                            UiMessage.ConfirmationDialog(
                                title = stateManager.thisPositionWillBeRemovedFromDocument,
                                message = stateManager.positionWithZeroQuantityCannotExistInWriteOffDocument,
                                positiveButtonText = stateManager.confirm,
                                negativeButtonText = stateManager.cancel,
                                positiveButtonCallback = {
                                    deletePosition(
                                        position.positionId
                                    ) {
                                        postRouteEvent(WriteOffDocumentPositionRouteEvent.Result(positionHasBeenRemoved = true))
                                    }
                                }
                            )
                        )
                    } else {
                        navigateWithResult()
                    }
                }
            }

            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> {
                if (position.positionId != null && position.countedQuantity == 0f) {
                    postUiMessage(
                        UiMessage.ConfirmationDialog(
                            title = stateManager.thisPositionWillBeRemovedFromDocument,
                            message = stateManager.positionWithZeroQuantityCannotExistInWriteOffDocument,
                            positiveButtonText = stateManager.confirm,
                            negativeButtonText = stateManager.cancel,
                            positiveButtonCallback = {
                                deletePosition(
                                    position.positionId
                                ) {
                                    postRouteEvent(WriteOffDocumentPositionRouteEvent.Result(positionHasBeenRemoved = true))
                                }
                            }
                        )
                    )
                } else {
                    navigateWithResult()
                }
            }

            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                if (position.positionId != null && position.countedQuantity == 0f) {
                    postUiMessage(
                        UiMessage.ConfirmationDialog(
                            title = stateManager.thisPositionWillBeRemovedFromDocument,
                            message = stateManager.positionWithZeroQuantityCannotExistInWriteOffDocument,
                            positiveButtonText = stateManager.confirm,
                            negativeButtonText = stateManager.cancel,
                            positiveButtonCallback = {
                                deletePosition(
                                    position.positionId
                                ) {
                                    postRouteEvent(WriteOffDocumentPositionRouteEvent.Result(positionHasBeenRemoved = true))
                                }
                            }
                        )
                    )
                } else {
                    navigateWithResult()
                }
            }

            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                if (position.positionId != null && position.countedQuantity == 0f) {
                    postUiMessage(
                        UiMessage.ConfirmationDialog(
                            title = stateManager.thisPositionWillBeRemovedFromDocument,
                            message = stateManager.positionWithZeroQuantityCannotExistInWriteOffDocument,
                            positiveButtonText = stateManager.confirm,
                            negativeButtonText = stateManager.cancel,
                            positiveButtonCallback = {
                                deletePosition(
                                    position.positionId
                                ) {
                                    postRouteEvent(WriteOffDocumentPositionRouteEvent.Result(positionHasBeenRemoved = true))
                                }
                            }
                        )
                    )
                } else {
                    navigateWithResult()
                }
            }
        }
    }

    // Only manual count positions are saved here, as a new position with the typed quantity or 0,
    // and the result highlights the created id. For all other types Save does nothing.
    private fun handleSaveClick() {
        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_CLICK.eventName)
        when (val position = currentPosition) {
            is WriteOffDocumentTypedPosition.ManualCountPosition -> {
                savePosition(position.quantity ?: 0f) { createdPosition ->
                    postRouteEvent(WriteOffDocumentPositionRouteEvent.Result(createdPosition.positionId!!))
                }
            }

            is WriteOffDocumentTypedPosition.AlcoholPosition -> Unit
            is WriteOffDocumentTypedPosition.AlcoholSetPosition -> Unit
            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> Unit
            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> Unit
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> Unit
        }
    }

    // Always creates a new position and never updates an existing one; plu!! requires a plu.
    // Errors log SAVE_ERROR_MANUAL_COUNT and are rethrown with a retry of the same quantity and
    // callback; the callback receives the created position.
    private fun savePosition(productQuantity: Float, onPositionSaved: (WriteOffDocumentTypedPosition) -> Unit) {
        launchWithGKError(
            onError = {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_ERROR_MANUAL_COUNT.eventName)
                throw it.addAction(action = {
                        savePosition(productQuantity, onPositionSaved)
                    },
                )
            },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    savePosition(productQuantity, onPositionSaved)
                }
                postRouteEvent(WriteOffDocumentPositionRouteEvent.GkAuthScreen)
            },
            block = {
                try {
                    postLoadingState(true)
                    val plu = currentPosition.product.plu!!
                    val defectName = currentPosition.defectName.orEmpty()
                    val productShelfLife = currentPosition.productShelfLife
                        ?.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM)
                        ?.toLocalDate()
                    val newPosition = interactor.createWriteOffDocumentPosition(
                        documentId = documentId,
                        plu = plu,
                        defect = defectName,
                        currentQuantity = productQuantity,
                        shelfLife = productShelfLife,
                    )
                    postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_SUCCESS_MANUAL_COUNT.eventName)
                    onPositionSaved(newPosition)
                } finally {
                    postLoadingState(false)
                }
            },
        )
    }

    // Acts only for external-marking positions; for any other type the safe cast yields null and
    // nothing is sent to the server.
    private suspend fun checkCis(cis: String, packCode: String? = null) {
        currentPosition
            .let { it as? WriteOffDocumentTypedPosition.ExternalMarkingPosition }
            ?.let { position ->
                val consolidatedResponse = interactor.checkCis(cis, packCode)
                // The response's allowed value decides: IN_DOCUMENT and SOLD stop with an error
                // dialog, and the CAN_ADD variants ask first and add only on "add anyway". At most
                // the one marking action in the response is considered, since listOfNotNull wraps
                // a single nullable value.
                when (consolidatedResponse.allowed) {
                    // No restriction reported: run the marking actions, then add the code
                    null -> {
                        checkMarkingActions(position, listOfNotNull(consolidatedResponse.markingAction)) {
                            addCis(cis)
                        }
                    }

                    WriteOffCheckCisInfo.Allowed.IN_DOCUMENT -> {
                        showErrorMessage(
                            message = stateManager.scannedDataMatrixIsAlreadyPresentInThisWriteOffDocument,
                            title = stateManager.error,
                        )
                    }

                    WriteOffCheckCisInfo.Allowed.SOLD -> {
                        showErrorMessage(
                            message = stateManager.thisDatamatrixSoldOrInAnotherWriteOffDocument,
                            title = stateManager.error,
                        )
                    }

                    WriteOffCheckCisInfo.Allowed.IN_DOCUMENT_CAN_ADD -> {
                        postUiMessage(
                            UiMessage.ActionDialog(
                                message = stateManager.scannedDataMatrixIsAlreadyPresentInThisWriteOffDocument,
                                negativeButtonText = stateManager.cancel,
                                actionButtons = listOf(
                                    UiMessage.ActionButton(
                                        text = stateManager.addAnyway,
                                        callback = {
                                            launch {
                                                // The button runs after this coroutine has ended, so
                                                // it starts a new one and adds through launchAddCis,
                                                // which brings its own loading flag and GK error
                                                // handling.
                                                checkMarkingActions(position, listOfNotNull(consolidatedResponse.markingAction)) { launchAddCis(cis) }
                                            }
                                        },
                                    ),
                                ),
                            ),
                        )
                    }

                    WriteOffCheckCisInfo.Allowed.SOLD_CAN_ADD -> {
                        postUiMessage(
                            UiMessage.ActionDialog(
                                message = stateManager.thisDatamatrixSoldOrInAnotherWriteOffDocument,
                                negativeButtonText = stateManager.cancel,
                                actionButtons = listOf(
                                    UiMessage.ActionButton(
                                        text = stateManager.addAnyway,
                                        callback = {
                                            launch {
                                                checkMarkingActions(position, listOfNotNull(consolidatedResponse.markingAction)) { launchAddCis(cis) }
                                            }
                                        },
                                    ),
                                ),
                            ),
                        )
                    }
                }
            }
    }

    // When both date actions are listed, the expiration date wins. For either, afterCheck is
    // parked in afterEnterDates and EnterDates opens with the position's shelf life, 0 if unknown;
    // handleEnteredDates later stores the dates and runs afterCheck. With neither action
    // afterCheck runs at once in the caller's coroutine.
    private suspend fun checkMarkingActions(
        position: WriteOffDocumentTypedPosition.ExternalMarkingPosition,
        markingActions: List<WriteOffDocumentPositionMarkingAction>,
        afterCheck: suspend () -> Unit,
    ) {
        when {
            markingActions.contains(WriteOffDocumentPositionMarkingAction.NEED_EXPIRATION_DATE) -> {
                afterEnterDates = afterCheck

                postRouteEvent(
                    WriteOffDocumentPositionRouteEvent.EnterDates(
                        mode = EnterDatesMode.EXPIRATION_DATE,
                        shelfLife = position.shelfLife ?: 0,
                        checkExpirationDate = documentReasonCode == EXPIRATION_REASON_CODE
                    )
                )
            }

            markingActions.contains(WriteOffDocumentPositionMarkingAction.NEED_PRODUCTION_DATE) -> {
                afterEnterDates = afterCheck

                postRouteEvent(
                    WriteOffDocumentPositionRouteEvent.EnterDates(
                        mode = EnterDatesMode.PRODUCTION_DATE,
                        shelfLife = position.shelfLife ?: 0,
                        checkExpirationDate = documentReasonCode == EXPIRATION_REASON_CODE
                    )
                )
            }

            else -> afterCheck()
        }
    }

    // Wraps addCis in its own coroutine with a loading flag, for callers outside one such as
    // dialog buttons. Errors go through processError with a retry of the same code, and a GK auth
    // error stores that retry.
    private fun launchAddCis(cis: String) {
        launchWithGKError(
            onError = { t -> processError(t) { launchAddCis(cis) } },
            onGKAuthError = {
                afterAuthGkSuccess = { launchAddCis(cis) }
                postRouteEvent(WriteOffDocumentPositionRouteEvent.GkAuthScreen)
            },
        ) {
            postLoadingState(true)
            try {
                addCis(cis)
            } finally {
                postLoadingState(false)
            }
        }
    }

    // Returns without doing anything for non-external positions. The dates sent are the ones
    // handleEnteredDates stored on the position, or null when none were entered.
    private suspend fun addCis(cis: String) {
        val externalMarkingPosition =
            currentPosition as? WriteOffDocumentTypedPosition.ExternalMarkingPosition ?: return

        runCatching {
            val plu = externalMarkingPosition.product.plu.orEmpty()

            // The defect sent is the position's own defect name unless it is null or empty, in
            // which case defaultDefectName is used.
            val addCisResult =
                interactor.addCisToWriteOffDocument(
                    cis = cis,
                    documentId = documentId,
                    plu = plu,
                    expirationDate = externalMarkingPosition.currentExpirationDate,
                    productionDate = externalMarkingPosition.currentProductionDate,
                    defect = externalMarkingPosition.defectName?.takeIf { it.isNotEmpty() }
                            ?: this.defaultDefectName
                )

            // Positions are re-read after the add and matched by positionId. A missing match is
            // thrown so it takes the failure path below.
            val positions = interactor.getWriteOffDocumentPositions(documentId)

            positions.find {
                it.positionId == addCisResult.positionId
            } ?: throw NullPointerException("no position for write-off document")
        }.onFailure {
            // A null positionId means the position had no id before this add, so a save event is
            // logged as well as the add event; the success path below uses the same rule.
            if (currentPosition.positionId == null)
                postAnalyticsEvent(
                    WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_ERROR_EXTERNAL_MARK.eventName
                )

            postAnalyticsEvent(
                WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_EXTERNAL_MARK_DM_ERROR.eventName,
            )
        }.onSuccess { position ->
            if (currentPosition.positionId == null)
                postAnalyticsEvent(
                    WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_SUCCESS_EXTERNAL_MARK.eventName
                )

            postAnalyticsEvent(
                WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_EXTERNAL_MARK_DM_SUCCESS.eventName,
            )

            // The reloaded position becomes currentPosition, with the product of the position
            // captured at the start passed through copyProduct.
            currentPosition = position.copyProduct(externalMarkingPosition.product)

            postUiState(
                stateManager.update(currentPosition)
            )

            // The snackbar shows the position's counted quantity after the add, or 1 when it is
            // null, in the product unit or ST when unset.
            postUiMessage(
                stateManager.addedQuantity(
                    currentPosition.countedQuantity ?: 1f,
                    currentPosition.product.unit ?: ProductUnit.ST
                ).let { UiMessage.SnackBar(it) }
            )
        }.getOrThrow()
    }

    // Chooses how a barcode is collected for adding without a DataMatrix, checking SCAN_BARCODE,
    // then WRITE_BARCODE, then SCAN_OR_WRITE; the first one present wins. Scan-only disables
    // manual entry, SCAN_OR_WRITE enables it with a title and hint, and with none of the three
    // nothing happens.
    private fun addWithoutCis() = when {
        currentPosition.positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.SCAN_BARCODE) ->
            postRouteEvent(
                WriteOffDocumentPositionRouteEvent.OpenScanBarcode(
                    title = stateManager.scanBarcode,
                    description = stateManager.getProductNameAndPlu(
                        currentPosition.product.name.orEmpty(),
                        currentPosition.product.plu.orEmpty()
                    ),
                    manualEnterEnabled = false
                )
            )

        currentPosition.positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.WRITE_BARCODE) ->
            postRouteEvent(
                WriteOffDocumentPositionRouteEvent.OpenManualEnter(stateManager.barcode)
            )

        currentPosition.positionMarkingActions.contains(WriteOffDocumentPositionMarkingAction.SCAN_OR_WRITE) ->
            postRouteEvent(
                WriteOffDocumentPositionRouteEvent.OpenScanBarcode(
                    title = stateManager.scanBarcode,
                    description = stateManager.getProductNameAndPlu(
                        currentPosition.product.name.orEmpty(),
                        currentPosition.product.plu.orEmpty()
                    ),
                    manualEnterEnabled = true,
                    manualEnterTitle = stateManager.barcode,
                    manualEnterDescription = stateManager.specifyBarcode
                )
            )

        else -> Unit
    }

    // The gallery always receives a single-element list and starts at index 0.
    private fun handlePhotoClick() {
        postRouteEvent(
            WriteOffDocumentPositionRouteEvent.Gallery(
                photos = listOf(currentPosition.product.photos?.fullSize.orEmpty()),
                position = 0
            )
        )
    }

    // A null message is posted before the scan is handled. Scans can arrive while
    // showScanDataMatrixDialog has scanning turned on for its dialog.
    private fun handleScanResult(event: WriteOffDocumentPositionUIEvent.ScanResult) {
        postUiMessage(null)
        scanResult(event.barcode)
    }

    // Looks up the scanned barcode and routes it to the handler for the current position type.
    private fun scanResult(uiBarcode: UiBarcode) {
        // On a GK auth error the scan is kept for after sign-in and the auth screen opens.
        launchWithGKError({ error -> error }, { scanResultOnGkAuth(uiBarcode) }) {
            try {
                postLoadingState(true)
                // The search is scoped to the document; an empty result shows notFoundInGk and
                // stops the handling.
                val products = interactor.writeOffItemSearch(documentId, uiBarcode.value)
                if (products.isEmpty()) {
                    showErrorMessage(message = stateManager.notFoundInGk)
                    return@launchWithGKError
                }
                // A product with the current plu keeps this position; otherwise the first product
                // found is handed to processPositionChange, so scanning another product switches
                // the screen to it.
                val product = products.firstOrNull { it.plu == currentPosition.product.plu }
                if (product == null) {
                    processPositionChange(products.first(), uiBarcode)
                    return@launchWithGKError
                }
                when (currentPosition) {
                    is WriteOffDocumentTypedPosition.AlcoholPosition,
                    is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                        // Alcohol positions accept only detected DataMatrix or PDF417 codes; a
                        // barcode that is not a UiDetectedBarcode, or any other format, shows the
                        // stamp-only error.
                        if (uiBarcode is UiDetectedBarcode && (uiBarcode.format == UiBarcodeFormat.DATA_MATRIX ||
                                uiBarcode.format == UiBarcodeFormat.PDF417)
                        )
                            // The check runs for single bottles and sets alike before they branch.
                            // If it throws, the error reaches launchWithGKError's handler, which
                            // here returns it unchanged.
                            interactor.checkAlcoholStamp(
                                documentId,
                                currentPosition.product.plu!!,
                                uiBarcode.value
                            )
                        else {
                            showErrorMessage(
                                title = stateManager.error,
                                message = stateManager.forThisProductOnlyAlcoholStampScanningAllowed
                            )
                            return@launchWithGKError
                        }
                        when (currentPosition) {
                            is WriteOffDocumentTypedPosition.AlcoholPosition -> {
                                // Same create, add and roll back sequence as
                                // addCisOrAlcoholStampAndSavePositionIfNeed: a missing position is
                                // created with the current quantity and shelf life, the stamp is
                                // added, and when adding fails while counted quantity is 0, the
                                // position is deleted and its id cleared before the error is
                                // rethrown.
                                if (currentPosition.positionId == null) {
                                    runCatching {
                                        interactor.createWriteOffDocumentPosition(
                                            documentId,
                                            currentPosition.product.plu!!,
                                            currentPosition.defectName ?: "",
                                            currentPosition.countedQuantity ?: 0f,
                                            currentPosition.productShelfLife
                                                ?.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM)
                                                ?.toLocalDate()
                                        )
                                    }.onFailure {
                                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_ERROR_ALCOHOL.eventName)
                                        throw it
                                    }.onSuccess {
                                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_SUCCESS_ALCOHOL.eventName)
                                        currentPosition = it.copyProduct(currentPosition.product)
                                    }
                                    postUiState(stateManager.update(currentPosition))
                                }
                                runCatching {
                                    interactor.addAlcoholStampsToPosition(
                                        documentId,
                                        currentPosition.positionId!!,
                                        setOf(uiBarcode.value)
                                    )
                                }.onSuccess {
                                    postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_STAMP_SUCCESS.eventName)
                                    currentPosition = it.copyProduct(currentPosition.product)
                                }.onFailure { error ->
                                    postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_STAMP_ERROR.eventName)
                                    // A position created only for this stamp is removed again
                                    if (currentPosition.countedQuantity == 0f) {
                                        runCatching {
                                            interactor.deleteWriteOffDocumentPosition(
                                                documentId,
                                                currentPosition.positionId!!
                                            )
                                        }.onSuccess {
                                            currentPosition =
                                                (currentPosition as WriteOffDocumentTypedPosition.AlcoholPosition)
                                                    .copy(positionId = null)
                                            postUiState(stateManager.update(currentPosition))
                                        }
                                    }
                                    throw error
                                }
                            }
                            is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                                val typedPosition =
                                    currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition
                                // Works on a mutable copy of the pending stamps; a repeated stamp
                                // is rejected with an error before anything changes.
                                val currentScannedStamps = typedPosition.currentScannedStamps.toMutableSet()
                                if (currentScannedStamps.contains(uiBarcode.value)) {
                                    showErrorMessage(
                                        title = stateManager.error,
                                        message = stateManager.thisAlcoholStampHasAlreadyBeenScanned
                                    )
                                    return@launchWithGKError
                                }
                                currentScannedStamps.add(uiBarcode.value)
                                // Scanned stamps are kept only locally until the set is complete. A
                                // full set is not stored, so a failed send leaves it one stamp short
                                // and the next scan sends it again.
                                if (currentScannedStamps.size != typedPosition.sizeOfAlcoholSet)
                                    // Example with a set of 3: the first and second scans are
                                    // stored here at sizes 1 and 2, while the third reaches 3,
                                    // skips this store and goes to the send below.
                                    currentPosition = typedPosition.copy(currentScannedStamps = currentScannedStamps)
                                // The stamps are sent only once the whole set has been scanned
                                if (currentScannedStamps.size == typedPosition.sizeOfAlcoholSet) {
                                    // The set's position is created without a shelf life, unlike
                                    // the single-bottle path above.
                                    if (currentPosition.positionId == null) {
                                        runCatching {
                                            interactor.createWriteOffDocumentPosition(
                                                documentId,
                                                currentPosition.product.plu!!,
                                                currentPosition.defectName ?: "",
                                                currentPosition.countedQuantity ?: 0f
                                            )
                                        }.onFailure {
                                            postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_ERROR_ALCOHOL_SET.eventName)
                                            throw it
                                        }.onSuccess {
                                            postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_SUCCESS_ALCOHOL_SET.eventName)
                                            currentPosition = it.copyProduct(currentPosition.product)
                                        }
                                        postUiState(stateManager.update(currentPosition))
                                    }
                                    runCatching {
                                        // All stamps of the set go in one call; on success the
                                        // returned position becomes currentPosition.
                                        interactor.addAlcoholStampsToPosition(
                                            documentId,
                                            currentPosition.positionId!!,
                                            currentScannedStamps
                                        )
                                    }.onSuccess {
                                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_SET_STAMPS_SUCCESS.eventName)
                                        currentPosition = it.copyProduct(currentPosition.product)
                                    }.onFailure { error ->
                                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_SET_STAMPS_ERROR.eventName)
                                        // As for a single bottle, a position still at zero counted
                                        // quantity is deleted again and its id cleared; a failed
                                        // delete is absorbed, and the original error is rethrown.
                                        if (currentPosition.countedQuantity == 0f) {
                                            runCatching {
                                                interactor.deleteWriteOffDocumentPosition(
                                                    documentId,
                                                    currentPosition.positionId!!
                                                )
                                            }.onSuccess {
                                                currentPosition =
                                                    (currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition)
                                                        .copy(positionId = null)
                                                postUiState(stateManager.update(currentPosition))
                                            }
                                        }
                                        throw error
                                    }
                                }
                            }
                            else -> Unit
                        }
                    }
                    is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                        // Only a detected DataMatrix is checked as a CIS; anything else opens the
                        // dialog that offers adding without DataMatrix through the barcode routes
                        // of addWithoutCis.
                        if (uiBarcode is UiDetectedBarcode && uiBarcode.format == UiBarcodeFormat.DATA_MATRIX)
                            checkCis(uiBarcode.value, currentPosition.product.plu)
                        else {
                            showScanDataMatrixDialog { addWithoutCis() }
                            return@launchWithGKError
                        }
                    }
                    is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> {
                        // Ready food and internal marking accept only detected DataMatrix codes;
                        // other scans show the CIS-only error.
                        if (uiBarcode is UiDetectedBarcode && uiBarcode.format == UiBarcodeFormat.DATA_MATRIX)
                            addOrUpdateReadyFoodPosition(uiBarcode.value, null)
                        else {
                            showErrorMessage(
                                title = stateManager.error,
                                message = stateManager.forThisProductOnlyCisScanningAllowed
                            )
                            return@launchWithGKError
                        }
                    }

                    is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                        if (uiBarcode is UiDetectedBarcode && uiBarcode.format == UiBarcodeFormat.DATA_MATRIX) {
                            addOrUpdateInternalMarkingPosition(uiBarcode.value)
                        } else {
                            showErrorMessage(
                                title = stateManager.error,
                                message = stateManager.forThisProductOnlyCisScanningAllowed
                            )
                            return@launchWithGKError
                        }
                    }

                    else -> Unit
                }
                // Final redraw for every branch that did not return early; the loading flag is
                // cleared in finally either way.
                postUiState(stateManager.update(currentPosition))
            } finally {
                postLoadingState(false)
            }
        }
    }

    // Hands a scan error to processError with a retry of the same barcode.
    private fun scanResultOnError(barcode: UiBarcode, it: Throwable) = processError(it) {
        scanResult(barcode)
    }

    private fun scanResultOnGkAuth(barcode: UiBarcode) {
        afterAuthGkSuccess = { scanResult(barcode) }
        postRouteEvent(WriteOffDocumentPositionRouteEvent.GkAuthScreen)
    }

    // Handles a scan of a product other than the current one. If the product carries
    // writeOffNotAllowedMessage, an analytics event for its type is sent, that message is shown
    // and the screen stays on the current position; otherwise the product's photos are loaded and
    // the swap proceeds.
    private suspend fun processPositionChange(product: WriteOffProduct, barcode: UiBarcode) {
        if (product.writeOffNotAllowedMessage != null) {
            postAnalyticsEvent(
                when (product.positionType) {
                    WriteOffDocumentPositionType.MANUAL_COUNT -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_POSITION_ERROR_MANUAL_COUNT
                    WriteOffDocumentPositionType.ALCOHOL -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_POSITION_ERROR_ALCOHOL
                    WriteOffDocumentPositionType.ALCOHOL_SET -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_POSITION_ERROR_ALCOHOL_SET
                    WriteOffDocumentPositionType.MARKING_INTERNAL_CAVIAR -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_POSITION_ERROR_INTERNAL_MARK
                    WriteOffDocumentPositionType.MARKING_READY_FOOD -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_POSITION_ERROR_READY_FOOD
                    WriteOffDocumentPositionType.MARKING_EXTERNAL -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_POSITION_ERROR_EXTERNAL_MARK
                }.eventName
            )
            showErrorMessage(product.writeOffNotAllowedMessage!!)
        } else {

            val photos = interactor.loadProductPhoto(product.plu)

            // The condition reads (detected DataMatrix) or (type other than external marking), so
            // only an external-marking product scanned without DataMatrix goes to the dialog,
            // whose add-without-DM button swaps with addWithoutCis set.
            if (barcode is UiDetectedBarcode && barcode.format == UiBarcodeFormat.DATA_MATRIX ||
                product.positionType != WriteOffDocumentPositionType.MARKING_EXTERNAL
            ) {
                changePositionAction(
                    product = product,
                    barcode = barcode,
                    photos = photos
                )
            } else {
                showScanDataMatrixDialog {
                    changePositionAction(
                        product = product,
                        barcode = barcode,
                        addWithoutCis = true,
                        photos = photos
                    )
                }
            }
        }
    }

    // Swaps to the new product, behind a local-inventory notice first when the product is in local
    // inventory.
    private fun changePositionAction(
        product: WriteOffProduct,
        barcode: UiBarcode,
        addWithoutCis: Boolean = false,
        photos: Photos?
    ) = withMessageIfProductInLocalInventory(product = product) {
        initWithNewPosition(product, barcode, addWithoutCis, photos)
    }

    // With isInLocalInventory the action is passed to the notice dialog as its action; otherwise
    // it runs at once.
    private fun withMessageIfProductInLocalInventory(product: WriteOffProduct, action: () -> Unit) {
        if (product.isInLocalInventory)
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = stateManager.payAttention,
                    message = stateManager.pluInLocalInventory,
                    action = action
                )
            )
        else action()
    }

    // Builds screen data for the scanned product and asks for this screen to be replaced with it.
    // The new position keeps the current shelf life, falls back to defaultDefectName for the
    // defect, and carries the scanned code so init can add it, unless addWithoutCis is set.
    // Barcodes are passed only for external marking.
    private fun initWithNewPosition(
        product: WriteOffProduct,
        barcode: UiBarcode,
        addWithoutCis: Boolean = false,
        photos: Photos?
    ) {
        postAnalyticsEvent(
            when (product.positionType) {
                WriteOffDocumentPositionType.MANUAL_COUNT -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_NEW_POSITION_MANUAL_COUNT
                WriteOffDocumentPositionType.ALCOHOL -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_NEW_POSITION_ALCOHOL
                WriteOffDocumentPositionType.ALCOHOL_SET -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_NEW_POSITION_ALCOHOL_SET
                WriteOffDocumentPositionType.MARKING_INTERNAL_CAVIAR -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_NEW_POSITION_INTERNAL_MARK
                WriteOffDocumentPositionType.MARKING_READY_FOOD -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_NEW_POSITION_READY_FOOD
                WriteOffDocumentPositionType.MARKING_EXTERNAL -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_NEW_POSITION_EXTERNAL_MARK
            }.eventName
        )
        // Counted quantity defaults to 0 when the product has none.
        val changedPositionData = WriteOffDocumentPositionScreenData(
            documentId = documentId,
            documentReasonCode = documentReasonCode,
            positionId = product.positionId,
            positionType = product.positionType.name,
            plu = product.plu,
            name = product.name,
            photos = photos,
            categoryUi4Code = product.categoryUi4Code,
            categoryUi4Name = product.categoryUi4Name,
            unit = product.unit,
            stock = product.stock,
            countedQuantity = product.quantity ?: 0f,
            productShelfLife = currentPosition.productShelfLife,
            defectName = if (product.defectName == null) {
                defaultDefectName
            } else product.defectName,
            defaultDefectName = defaultDefectName,
            netWeight = product.netWeight,
            sizeOfAlcoholSet = product.sizeOfAlcoholSet,
            shelfLife = product.shelfLife,
            isInLocalInventory = product.isInLocalInventory,
            scannedCisOrAlcoholStamp = barcode.value,
            barcodes = if (product.positionType == WriteOffDocumentPositionType.MARKING_EXTERNAL) product.barcodes else null,
            positionActions = product.positionActions.map { it.name },
            markingActions = product.markingActions.map { it.name },
            alcoholActions = product.alcoholActions.map { it.name },
            positionChanged = true,
            addWithoutCis = addWithoutCis,
            stacks = product.stacks?.map {
                WriteOffDocumentPositionScreenData.Stack(
                    it.productionDate,
                    it.expirationDate,
                    it.addedWithDM,
                    it.countedQuantity
                )
            }
        )

        // Set on this instance as well as in the screen data, so navigateWithResult here also
        // treats the position as changed.
        positionChanged = true

        postRouteEvent(WriteOffDocumentPositionRouteEvent.Replace(changedPositionData))
    }

    /**
     * Applies the scan screen result to the current position; manual count positions are left unchanged.
     */
    private fun updateFromResult(positionScanData: WriteOffPositionScanData) {
        // Fields returned by the scan screen are copied back per type: id and counted quantity for
        // all but manual count, pending stamps for sets (empty when null), current quantity for
        // the marking types, and stacks only for external marking. Action names that match no enum
        // entry are dropped.
        currentPosition = when (currentPosition) {
            is WriteOffDocumentTypedPosition.ManualCountPosition -> {
                currentPosition as WriteOffDocumentTypedPosition.ManualCountPosition
            }
            is WriteOffDocumentTypedPosition.AlcoholPosition -> {
                (currentPosition as WriteOffDocumentTypedPosition.AlcoholPosition).copy(
                    positionId = positionScanData.positionId,
                    countedQuantity = positionScanData.countedQuantity,
                    alcoholActions = positionScanData.alcoholActions.mapNotNull { action ->
                        WriteOffDocumentPositionAlcoholAction.entries.find { it.name == action }
                    },
                )
            }
            is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                (currentPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition).copy(
                    positionId = positionScanData.positionId,
                    countedQuantity = positionScanData.countedQuantity,
                    currentScannedStamps = positionScanData.currentScannedAlcoholStamps?.toMutableSet() ?: mutableSetOf(),
                    alcoholActions = positionScanData.alcoholActions.mapNotNull { action ->
                        WriteOffDocumentPositionAlcoholAction.entries.find { it.name == action }
                    },
                )
            }
            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                (currentPosition as WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition).copy(
                    positionId = positionScanData.positionId,
                    countedQuantity = positionScanData.countedQuantity,
                    currentQuantity = positionScanData.currentQuantity,
                    markingActions = positionScanData.markingActions.mapNotNull { action ->
                        WriteOffDocumentPositionMarkingAction.entries.find { it.name == action }
                    },
                )
            }
            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> {
                (currentPosition as WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition).copy(
                    positionId = positionScanData.positionId,
                    countedQuantity = positionScanData.countedQuantity,
                    currentQuantity = positionScanData.currentQuantity,
                    markingActions = positionScanData.markingActions.mapNotNull { action ->
                        WriteOffDocumentPositionMarkingAction.entries.find { it.name == action }
                    },
                )
            }
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                (currentPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition).copy(
                    positionId = positionScanData.positionId,
                    countedQuantity = positionScanData.countedQuantity,
                    currentQuantity = positionScanData.currentQuantity,
                    markingActions = positionScanData.markingActions.mapNotNull { action ->
                        WriteOffDocumentPositionMarkingAction.entries.find { it.name == action }
                    },
                    stacks = positionScanData.stacks?.map {
                        WriteOffDocumentPositionMarkingStack(
                            productionDate = it.productionDate,
                            expirationDate = it.expirationDate,
                            addedWithDM = it.addedWithDM,
                            countedQuantity = it.countedQuantity,
                        )
                    },
                )
            }
        }

        // Redrawn for every type, manual count included, even though that branch keeps the
        // position as it is.
        postUiState(stateManager.update(currentPosition))
    }

    // Turns scanning on while the dialog is shown and off again on each of its three ways out:
    // cancel, dismiss, or the add-without-DM button, which then runs the action.
    private fun showScanDataMatrixDialog(action: () -> Unit) {
        postUiState(stateManager.updateScanAvailabilityOnDialog(isScanAvailableOnDialog = true))
        postUiMessage(
            message = UiMessage.ActionDialog(
                title = stateManager.toScanDataMatrix,
                message = stateManager.toCountOrAddItemYouMustScanDM,
                negativeButtonText = stateManager.cancel,
                negativeButtonCallback = { postUiState(stateManager.updateScanAvailabilityOnDialog(isScanAvailableOnDialog = false)) },
                actionButtons = listOf(
                    UiMessage.ActionButton(
                        text = stateManager.addWithoutDM,
                        callback = {
                            postUiState(stateManager.updateScanAvailabilityOnDialog(isScanAvailableOnDialog = false))
                            action()
                        },
                    ),
                ),
                dismissListener = { postUiState(stateManager.updateScanAvailabilityOnDialog(isScanAvailableOnDialog = false)) },
            ),
        )
    }

    // Applies the scan screen's result; if it asked to add without CIS, the barcode route opens,
    // and then the same data is applied once more, posting state again after that route event.
    private fun handlePositionScanAddResult(event: WriteOffDocumentPositionUIEvent.PositionScanAddResult) {
        updateFromResult(event.positionScanData)
        if (event.positionScanData.addWithoutCis) {
            addWithoutCis()
        }

        updateFromResult(event.positionScanData)
    }

    // A product swap made inside the scan screen re-runs init with the new data, which rebuilds
    // both copies and handles any carried code; no OPEN_SCREEN event is sent.
    private fun handlePositionScanChangeResult(event: WriteOffDocumentPositionUIEvent.PositionScanChangeResult) {
        positionChanged = true
        init(
            WriteOffDocumentPositionUIEvent.Init(
                screenData = event.data,
            ),
        )
    }

    // The delete-scan result is applied the same way as an add result.
    private fun handlePositionScanDeleteResult(event: WriteOffDocumentPositionUIEvent.PositionScanDeleteResult) {
        updateFromResult(event.positionScanData)
    }

    // The confirm callback uses positionId!!, so it requires a saved position at the moment the
    // user confirms.
    private fun handleDeleteClick() {
        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.DELETE_POSITION_CLICK.eventName)
        postUiMessage(
            UiMessage.ConfirmationDialog(
                message = stateManager.areYouSureWantToDeleteWriteOffDocumentPosition,
                positiveButtonText = stateManager.delete,
                negativeButtonText = stateManager.cancel,
                positiveButtonCallback = {
                    deletePosition(currentPosition.positionId!!) {
                        postRouteEvent(
                            WriteOffDocumentPositionRouteEvent.Result(positionHasBeenRemoved = true),
                        )
                    }
                },
            ),
        )
    }

    // Deletes by id and runs action only after success. Errors log DELETE_POSITION_ERROR and go
    // through processError with a retry of the same deletion, and GK auth errors store that retry.
    // No loading flag is shown here.
    private fun deletePosition(positionId: Long, action: () -> Unit) {
        launchWithGKError(
            onError = {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.DELETE_POSITION_ERROR.eventName)
                processError(it) { deletePosition(positionId, action) }
            },
            onGKAuthError = {
                afterAuthGkSuccess = { deletePosition(positionId, action) }
                postRouteEvent(WriteOffDocumentPositionRouteEvent.GkAuthScreen)
            },
        ) {
            interactor.deleteWriteOffDocumentPosition(documentId, positionId)
            postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.DELETE_POSITION_SUCCESS.eventName)
            action()
        }
    }

    // Decides what an error turns into. Anything that is not a GkHttpException, and GK responses
    // other than 404, 409 and 422, is rethrown with the retry attached through addAction. For
    // those three codes the server's errorMessage, empty if absent, is shown in an error dialog
    // and the exception is returned with no retry attached.
    private fun processError(it: Throwable, action: () -> Unit): Throwable {
        if (it !is GkHttpException) throw it.addAction { action() }
        return when (it.responseCode) {
            404,
            409,
            422 -> {
                showErrorMessage(title = stateManager.error, message = it.errorMessage ?: "")
                it
            }

            else -> throw it.addAction { action() }
        }
    }

    private fun showErrorMessage(message: String, title: String? = null) {
        postUiMessage(UiMessage.SimpleDialog(title, message))
    }

    // Adds one unit with either a CIS or a shelf life. Without a positionId it creates a position
    // with quantity 1; otherwise it sends counted plus 1, so 4 becomes 5. Save events are logged
    // only on creation, and the DM or ED event follows whichever argument is non-null, CIS first.
    // It updates currentPosition and leaves redrawing to the caller.
    private suspend fun addOrUpdateReadyFoodPosition(cis: String?, shelfLife: LocalDate?) {
        if (currentPosition.positionId == null) {
            runCatching {
                interactor.createPositionWithCisOrShelfLife(
                    documentId,
                    currentPosition.product.plu!!,
                    countedQuantity = 1f,
                    defect = currentPosition.defectName ?: "",
                    cis = cis,
                    shelfLife = shelfLife
                )
            }.onFailure {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_ERROR_READY_FOOD.eventName)
                when {
                    cis != null -> {
                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_READY_FOOD_DM_ERROR.eventName)
                    }

                    shelfLife != null -> {
                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_READY_FOOD_ED_ERROR.eventName)
                    }
                }
                throw it
            }.onSuccess {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_SUCCESS_READY_FOOD.eventName)
                when {
                    cis != null -> {
                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_READY_FOOD_DM_SUCCESS.eventName)
                    }

                    shelfLife != null -> {
                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_READY_FOOD_ED_SUCCESS.eventName)
                    }
                }
                currentPosition = it.copyProduct(currentPosition.product)
            }
        } else {
            runCatching {
                interactor.updatePositionWithCisOrShelfLife(
                    documentId,
                    positionId = currentPosition.positionId!!,
                    countedQuantity = (currentPosition.countedQuantity ?: 0f) + 1,
                    defect = currentPosition.defectName ?: "",
                    cis = cis,
                    shelfLife = shelfLife
                )
            }.onFailure {
                when {
                    cis != null -> {
                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_READY_FOOD_DM_ERROR.eventName)
                    }

                    shelfLife != null -> {
                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_READY_FOOD_ED_ERROR.eventName)
                    }
                }
                throw it
            }.onSuccess {
                when {
                    cis != null -> {
                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_READY_FOOD_DM_SUCCESS.eventName)
                    }

                    shelfLife != null -> {
                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_READY_FOOD_ED_SUCCESS.eventName)
                    }
                }
                currentPosition = it.copyProduct(currentPosition.product)
            }
        }
    }

    // Follows the same create-or-increment rule as ready food but always with a CIS. Creation
    // sends the position's shelf life parsed to a date, while the increment sends none. Both paths
    // show a snackbar with the new counted quantity, or 1 when it is null.
    private suspend fun addOrUpdateInternalMarkingPosition(cis: String) {
        if (currentPosition.positionId == null) {
            // Создаем новую позицию с кодом маркировки
            runCatching {
                interactor.createPositionWithCisOrShelfLife(
                    documentId = documentId,
                    plu = currentPosition.product.plu!!,
                    countedQuantity = 1f,
                    defect = currentPosition.defectName ?: "",
                    cis = cis,
                    shelfLife = currentPosition.productShelfLife?.let {
                        it.parse(DateTimePattern.YYYY_MM_DD_T_HH_MM)?.toLocalDate()
                    },
                )
            }.onFailure {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_ERROR_INTERNAL_MARK.eventName)
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_INTERNAL_MARK_DM_ERROR.eventName)
                throw it
            }.onSuccess {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_SUCCESS_INTERNAL_MARK.eventName)
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_INTERNAL_MARK_DM_SUCCESS.eventName)
                currentPosition = it.copyProduct(currentPosition.product)
                postUiMessage(
                    UiMessage.SnackBar(
                        stateManager.addedQuantity(
                            currentPosition.countedQuantity ?: 1f,
                            currentPosition.product.unit ?: ProductUnit.ST,
                        ),
                    ),
                )
            }
        } else {
            // Увеличиваем количество в существующей позиции
            runCatching {
                interactor.updatePositionWithCisOrShelfLife(
                    documentId = documentId,
                    positionId = currentPosition.positionId!!,
                    countedQuantity = (currentPosition.countedQuantity ?: 0f) + 1f,
                    defect = currentPosition.defectName ?: "",
                    cis = cis,
                )
            }.onFailure {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_INTERNAL_MARK_DM_ERROR.eventName)
                throw it
            }.onSuccess {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_INTERNAL_MARK_DM_SUCCESS.eventName)
                currentPosition = it.copyProduct(currentPosition.product)
                postUiMessage(
                    UiMessage.SnackBar(
                        stateManager.addedQuantity(
                            currentPosition.countedQuantity ?: 1f,
                            currentPosition.product.unit ?: ProductUnit.ST,
                        ),
                    ),
                )
            }
        }
    }

    // Opens quantity editing with the counted quantity, which may be null, and the unit or ST when
    // unset.
    private fun handleEditClick() {
        postRouteEvent(
            WriteOffDocumentPositionRouteEvent.OpenQuantityEditing(
                quantity = currentPosition.countedQuantity,
                productUnit = currentPosition.product.unit ?: ProductUnit.ST,
            ),
        )
    }

    // Saves an edited quantity and expiration date: it creates the position when it has no id and
    // updates it otherwise, sending 0 when the quantity is null. Errors go through processError
    // with a retry of the same event. Only an internal-marking position takes the returned
    // quantity and the entered date; other types keep currentPosition unchanged.
    private fun handleQuantityEdited(
        event: WriteOffDocumentPositionUIEvent.QuantityEdited
    ): Job = launchWithGKError(
        onError = { processError(it) { handleQuantityEdited(event) } },
        onGKAuthError = {
            afterAuthGkSuccess = { handleQuantityEdited(event) }
            postRouteEvent(WriteOffDocumentPositionRouteEvent.GkAuthScreen)
        },
    ) {
        try {
            postLoadingState(true)
            // The id is read once, so the branch chosen and the update call use the same value.
            val savePositionId = currentPosition.positionId
            if (savePositionId == null) {
                val result = runCatching {
                    interactor.createWriteOffDocumentPosition(
                        documentId = documentId,
                        plu = currentPosition.product.plu!!,
                        defect = currentPosition.defectName ?: "",
                        currentQuantity = event.quantity ?: 0f,
                        shelfLife = event.expirationDate,
                    )
                }

                result.onFailure {
                    postAnalyticsEvent(DocumentPositionEvent.SAVE_ERROR_INTERNAL_MARK.eventName)
                    postAnalyticsEvent(DocumentPositionEvent.ADD_INTERNAL_MARK_EQ_ERROR.eventName)
                    throw it
                }
                result.onSuccess {
                    postAnalyticsEvent(DocumentPositionEvent.SAVE_SUCCESS_INTERNAL_MARK.eventName)
                    postAnalyticsEvent(DocumentPositionEvent.ADD_INTERNAL_MARK_EQ_SUCCESS.eventName)

                    postUiMessage(UiMessage.SnackBar(stateManager.writeOffQuantitySaved))
                    // On creation the internal-marking copy takes the new id, the server's counted
                    // quantity and the entered date; the update branch below takes only quantity
                    // and date.
                    currentPosition = when (val current = currentPosition) {
                        is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                            current.copy(
                                positionId = it.positionId,
                                countedQuantity = it.countedQuantity,
                                currentExpirationDate = event.expirationDate
                            )
                        }
                        else -> current
                    }
                }
            } else {
                val result = runCatching {
                    interactor.updateWriteOffDocumentPosition(
                        documentId = documentId,
                        positionId = savePositionId,
                        defect = currentPosition.defectName ?: "",
                        currentQuantity = event.quantity ?: 0f,
                        shelfLife = event.expirationDate
                    )
                }

                result.onFailure {
                    postAnalyticsEvent(DocumentPositionEvent.ADD_INTERNAL_MARK_EQ_ERROR.eventName)

                    throw it
                }
                result.onSuccess {
                    postAnalyticsEvent(DocumentPositionEvent.ADD_INTERNAL_MARK_EQ_SUCCESS.eventName)

                    postUiMessage(UiMessage.SnackBar(stateManager.writeOffQuantitySaved))
                    currentPosition = when (val current = currentPosition) {
                        is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                            current.copy(
                                countedQuantity = it.countedQuantity,
                                currentExpirationDate = event.expirationDate
                            )
                        }
                        else -> current
                    }
                }
            }
            postUiState(stateManager.update(currentPosition))
        } finally {
            postLoadingState(false)
        }
    }

    // Drops the values entered for an external-marking position and redraws it.
    private fun handleCancelClick() {
        when (currentPosition) {
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                val position =
                    (currentPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition)
                // Only the unsaved entries are cleared; the saved id and counted quantity stay.
                currentPosition = position.copy(
                    currentQuantity = null,
                    currentExpirationDate = null
                )
                postUiState(stateManager.update(currentPosition))
            }
            else -> return
        }
    }

    // Adds an external-marking position without a CIS to the document, then looks it up
    // among the document's positions to show the saved state.
    private fun handleAddClick() {
        when (currentPosition) {
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                val position =
                    (currentPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition)
                // The retry calls handleAddClick again, so it reads currentPosition afresh instead
                // of reusing this snapshot.
                launchWithGKError(
                    onError = { processError(it, ::handleAddClick) },
                    onGKAuthError = {
                        afterAuthGkSuccess = ::handleAddClick
                        postRouteEvent(WriteOffDocumentPositionRouteEvent.GkAuthScreen)
                    }
                ) {
                    try {
                        postLoadingState(true)
                        runCatching {
                            // The quantity sent is the typed current quantity, or 0 when nothing
                            // was typed; the dates are those stored by handleEnteredDates.
                            val writeOffDocument = interactor.addWithoutCisToWriteOffDocument(
                                documentId,
                                position.product.plu.orEmpty(),
                                position.defectName.orEmpty(),
                                position.currentQuantity?.toFloat() ?: 0f,
                                position.currentExpirationDate,
                                position.currentProductionDate
                            )
                            val newPosition =
                                interactor.getWriteOffDocumentPositions(documentId)
                                    .find {
                                        it.positionId == writeOffDocument.positionId
                                    }
                            newPosition ?: throw NullPointerException("no position for write-off document")
                        }.also {
                            if (it.isFailure) {
                                if (currentPosition.positionId == null)
                                    postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_ERROR_EXTERNAL_MARK.eventName)
                                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_EXTERNAL_MARK_EQ_ERROR.eventName)
                            } else {
                                if (currentPosition.positionId == null)
                                    postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.SAVE_SUCCESS_EXTERNAL_MARK.eventName)
                                postAnalyticsEvent(
                                    WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_EXTERNAL_MARK_EQ_SUCCESS.eventName
                                )
                            }
                        }.onSuccess {
                            currentPosition = it.copyProduct(position.product)
                            postUiState(
                                stateManager.update(
                                    currentPosition
                                )
                            )
                            // The snackbar shows the typed quantity, or EXAMPLE_QUANTITY (1) when
                            // nothing was typed, rather than the server's counted total.
                            val quantity =
                                position.currentQuantity ?: EXAMPLE_QUANTITY
                            postUiMessage(
                                UiMessage.SnackBar(
                                    stateManager.addedQuantity(
                                        quantity, position.product.unit ?: ProductUnit.ST
                                    )
                                )
                            )
                        }.getOrThrow()
                    } finally {
                        postLoadingState(false)
                    }
                }
            }
            else -> return
        }
    }

    // Chooses how units are removed from an external-marking position from four flags in
    // markingActions. CIS only: with DELETE_QUANTITY a dialog offers DataMatrix scan or deletion
    // without it, otherwise the delete scan opens. CIS with a date flag: a dialog offers scan or
    // date entry. A date flag without CIS: date entry, with a skip option when DELETE_QUANTITY is
    // set. Quantity only: immediate deletion. No flags: nothing happens.
    private fun handleCisDeleteClick() {
        when (val currentPosition = currentPosition) {
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                val deleteWithCis = WriteOffDocumentPositionMarkingAction.DELETE_CIS in currentPosition.markingActions
                val deleteWithExpirationDate = WriteOffDocumentPositionMarkingAction.DELETE_EXPIRATION_DATE in currentPosition.markingActions
                val deleteWithProductionDate = WriteOffDocumentPositionMarkingAction.DELETE_PRODUCTION_DATE in currentPosition.markingActions
                val deleteCount = WriteOffDocumentPositionMarkingAction.DELETE_QUANTITY in currentPosition.markingActions
                if (deleteWithCis && !deleteWithExpirationDate && !deleteWithProductionDate) {
                    if (deleteCount) {
                        // The without-DataMatrix button deletes at once and also parks a follow-up
                        // in afterEnterDates, which runs only if dates are entered later.
                        postUiMessage(
                            UiMessage.ActionDialog(
                                title = stateManager.howDoYouWantToDeleteAnItem,
                                message = stateManager.inThisWriteOffPositionThereAreProductUnitsAddedInDifferentWays,
                                actionButtons = listOf(
                                    UiMessage.ActionButton(
                                        text = stateManager.scanDataMatrix,
                                        callback = {
                                            postRouteEvent(WriteOffDocumentPositionRouteEvent.OpenScanDelete(getPositionScanData()))
                                        }
                                    ),
                                    UiMessage.ActionButton(
                                        text = stateManager.deleteWithoutDatamatrix,
                                        callback = {
                                            afterEnterDates = {
                                                deleteWithoutCis()
                                                postRouteEvent(WriteOffDocumentPositionRouteEvent.OpenScanDelete(getPositionScanData()))
                                            }
                                            deleteWithoutCis()
                                        }
                                    )
                                ),
                                negativeButtonText = stateManager.cancel
                            )
                        )
                    } else {
                        postRouteEvent(WriteOffDocumentPositionRouteEvent.OpenScanDelete(getPositionScanData()))
                    }
                } else if (deleteWithCis && (deleteWithExpirationDate || deleteWithProductionDate)) {
                    // Date entry here opens EnterDates with forDeletion set, and the parked
                    // follow-up deletes by the entered date and then opens the delete scan.
                    postUiMessage(
                        UiMessage.ActionDialog(
                            title = stateManager.howDoYouWantToDeleteAnItem,
                            message = stateManager.inThisWriteOffPositionThereAreProductUnitsAddedInDifferentWays,
                            actionButtons = listOf(
                                UiMessage.ActionButton(
                                    text = stateManager.scanDataMatrix,
                                    callback = {
                                        postRouteEvent(WriteOffDocumentPositionRouteEvent.OpenScanDelete(getPositionScanData()))
                                    }
                                ),
                                UiMessage.ActionButton(
                                    text = stateManager.enterDate,
                                    callback = {
                                        afterEnterDates = {
                                            deleteWithoutCis()
                                            postRouteEvent(WriteOffDocumentPositionRouteEvent.OpenScanDelete(getPositionScanData()))
                                        }
                                        postRouteEvent(
                                            WriteOffDocumentPositionRouteEvent.EnterDates(
                                                mode = if (deleteWithExpirationDate) EnterDatesMode.EXPIRATION_DATE else EnterDatesMode.PRODUCTION_DATE,
                                                shelfLife = currentPosition.shelfLife ?: 0,
                                                checkExpirationDate = documentReasonCode == EXPIRATION_REASON_CODE,
                                                forDeletion = true
                                            )
                                        )
                                    }
                                )
                            ),
                            negativeButtonText = stateManager.cancel
                        )
                    )
                } else if (!deleteWithCis && deleteWithExpirationDate || deleteWithProductionDate) {
                    if (deleteCount) {
                        postUiMessage(
                            UiMessage.ActionDialog(
                                title = stateManager.howDoYouWantToDeleteAnItem,
                                message = stateManager.inThisWriteOffPositionThereAreProductUnitsAddedInDifferentWays,
                                actionButtons = listOf(
                                    UiMessage.ActionButton(
                                        text = stateManager.enterDate,
                                        callback = {
                                            afterEnterDates = {
                                                deleteWithoutCis()
                                            }
                                            postRouteEvent(
                                                WriteOffDocumentPositionRouteEvent.EnterDates(
                                                    mode = if (deleteWithExpirationDate) EnterDatesMode.EXPIRATION_DATE else EnterDatesMode.PRODUCTION_DATE,
                                                    shelfLife = currentPosition.shelfLife ?: 0,
                                                    checkExpirationDate = documentReasonCode == EXPIRATION_REASON_CODE,
                                                    forDeletion = true
                                                )
                                            )
                                        }
                                    ),
                                    UiMessage.ActionButton(
                                        text = stateManager.deleteWithoutDatamatrix,
                                        callback = {
                                            afterEnterDates = {
                                                deleteWithoutCis()
                                            }
                                            deleteWithoutCis()
                                        }
                                    )
                                ),
                                negativeButtonText = stateManager.cancel
                            )
                        )
                    } else {
                        // Without DELETE_QUANTITY the date is always asked for; expiration mode is
                        // chosen when both date flags are set, as in the other EnterDates routes
                        // here.
                        afterEnterDates = {
                            deleteWithoutCis()
                        }
                        postRouteEvent(
                            WriteOffDocumentPositionRouteEvent.EnterDates(
                                mode = if (deleteWithExpirationDate) EnterDatesMode.EXPIRATION_DATE else EnterDatesMode.PRODUCTION_DATE,
                                shelfLife = currentPosition.shelfLife ?: 0,
                                checkExpirationDate = documentReasonCode == EXPIRATION_REASON_CODE,
                                forDeletion = true
                            )
                        )
                    }
                } else if (deleteCount) {
                    // Quantity only: the deletion runs at once, and afterEnterDates is primed with
                    // the same deletion.
                    afterEnterDates = {
                        deleteWithoutCis()
                    }
                    deleteWithoutCis()
                } else {
                    Unit
                }
            }

            else -> Unit
        }
    }

    private fun handleAddManuallyClick() {
        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_MANUALLY_CLICK.eventName)
        postRouteEvent(WriteOffDocumentPositionRouteEvent.AddExpirationDate)
    }

    // Adds one unit with the entered expiration date through the ready-food create-or-increment
    // path, then redraws. Errors go through processError with a retry of the same event, and GK
    // auth errors store it.
    private fun handleAddedExpirationDate(
        event: WriteOffDocumentPositionUIEvent.AddedExpirationDate
    ) {
        launchWithGKError(
            onError = { error ->
                processError(error) {
                    handleAddedExpirationDate(event)
                }
            },
            onGKAuthError = {
                afterAuthGkSuccess = {
                    handleAddedExpirationDate(event)
                }
                postRouteEvent(WriteOffDocumentPositionRouteEvent.GkAuthScreen)
            }
        ) {
            try {
                postLoadingState(true)
                addOrUpdateReadyFoodPosition(null, event.expirationDate)
                postUiState(stateManager.update(currentPosition))
            } finally {
                postLoadingState(false)
            }
        }
    }

    // Stores both entered dates on a copy of the external-marking position and then runs
    // afterEnterDates in a new coroutine, so addCis and deleteWithoutCis, which read
    // currentPosition, see the new dates. For other types the dates and the continuation are
    // ignored.
    private fun handleEnteredDates(event: WriteOffDocumentPositionUIEvent.EnteredDates) {
        when (val currentPosition = currentPosition) {
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                this.currentPosition =
                    currentPosition.copy(currentExpirationDate = event.expirationDate, currentProductionDate = event.productionDate)
                launch { afterEnterDates?.invoke() }
            }

            else -> Unit
        }
    }

    // Accepts a barcode for an external-marking position only if its trimmed form is in the
    // position's barcode list; a null list or no match shows enteredBarcodeDoesNotMatchPlu. On a
    // match the position's marking actions decide whether dates are asked for before
    // addExternalMarkingPosition runs with the position captured here.
    private fun handleEnteredBarcode(it: WriteOffDocumentPositionUIEvent.EnteredBarcode) {
        if (currentPosition !is WriteOffDocumentTypedPosition.ExternalMarkingPosition) return
        val position = currentPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition

        if ((currentPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition).barcodes?.contains(
                trimBarcode(it.barcode.value)
            ) == true
        ) {
            launch {
                val fsmType = position.positionMarkingActions
                checkMarkingActions(position, fsmType) {
                    addExternalMarkingPosition(position)
                }
            }
        } else {
            postUiMessage(
                UiMessage.SimpleDialog(
                    stateManager.error,
                    stateManager.enteredBarcodeDoesNotMatchPlu
                )
            )
        }
    }

    // Cuts a barcode to the prefix compared with the product's barcode list. Examples:
    // "2312345678901" starts with 23 and becomes "2312345"; "2441234567890" has 244 in the list
    // and becomes "2441234"; "2481234567890" is returned whole; "2712345678901" becomes
    // "27123456". Other prefixes, and strings shorter than the cut, come back unchanged.
    private fun trimBarcode(barcode: String): String {
        return when (barcode.take(2)) {
            "23", "25" -> barcode.take(7) // 2 идентификатор и 5
            "24" -> if (listOf(
                    "244",
                    "245",
                    "246",
                    "247"
                ).contains(barcode.take(3))
            ) barcode.take(7) else barcode // 2 и 5, если входит в 244-247
            "27" -> barcode.take(8) // 2 и 6
            else -> barcode
        }
    }

    // Removes units without a DataMatrix from a saved external-marking position; it returns at
    // once for other types or an unsaved position. It sends the entered expiration date and the
    // shelf life, 0 if unknown, and then re-reads the document's positions to find the updated
    // one.
    private fun deleteWithoutCis() {
        if (currentPosition !is WriteOffDocumentTypedPosition.ExternalMarkingPosition) return
        if (currentPosition.positionId == null) return
        val typedCurrentPosition =
            currentPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition
        launchWithGKError(
            { processError(it) { deleteWithoutCis() } },
            {
                // The stored retry calls deleteWithoutCis again, so it re-checks the guards
                // against whatever currentPosition is at that time.
                afterAuthGkSuccess = ::deleteWithoutCis
                postRouteEvent(WriteOffDocumentPositionRouteEvent.GkAuthScreen)
            }) {
            try {
                postLoadingState(true)
                var deletedPosition = interactor.deleteWithoutCis(
                    documentId,
                    typedCurrentPosition.positionId!!,
                    typedCurrentPosition.currentExpirationDate,
                    typedCurrentPosition.shelfLife ?: 0
                )
                // Only the returned positionId is used, to find the fresh position in the list
                // below; when none matches, a NullPointerException is thrown into the error
                // handler.
                deletedPosition = deletedPosition.copyProduct(currentPosition.product)

                val newPositions =
                    interactor.getWriteOffDocumentPositions(documentId)

                val updatePosition = newPositions.firstOrNull {
                    it.positionId == deletedPosition.positionId
                } ?: throw NullPointerException("no position for write-off document")
                // The removed amount is old counted minus new counted, with nulls taken as 0: 10
                // before and 7 after reports 3.
                val removeQuantity =
                    (typedCurrentPosition.countedQuantity
                        ?: 0f) - (updatePosition.countedQuantity ?: 0f)
                currentPosition = updatePosition.copyProduct(currentPosition.product)
                postUiState(stateManager.update(currentPosition))
                postUiMessage(
                    UiMessage.SnackBar(
                        stateManager.removedQuantity(
                            removeQuantity,
                            currentPosition.product.unit ?: ProductUnit.ST
                        )
                    )
                )
            } finally {
                postLoadingState(false)
            }
        }
    }
}

/**
 * Quantity shown in the handleAddClick snackbar when the position has no typed current quantity.
 */
private const val EXAMPLE_QUANTITY = 1f


/**
 * These prefix values match the literals compared in trimBarcode, and the index values below equal
 * its take counts of 2, 3, 7 and 8.
 */
private const val START_BARCODE_23 = "23"
private const val START_BARCODE_24 = "24"
private const val START_BARCODE_244 = "244"
private const val START_BARCODE_245 = "245"
private const val START_BARCODE_246 = "246"
private const val START_BARCODE_247 = "247"
private const val START_BARCODE_25 = "25"
private const val START_BARCODE_27 = "27"
private const val BARCODE_TRIM_END_2_INDEX = 2
private const val BARCODE_TRIM_END_3_INDEX = 3
private const val BARCODE_23_25_TRIM_END_INDEX = 7
private const val BARCODE_27_TRIM_END_INDEX = 8
/**
 * Documents with this reason code get checkExpirationDate set to true on every EnterDates route of
 * this screen.
 */
private const val EXPIRATION_REASON_CODE = "963"
/**
 * Decimal places passed to round when sumQuantity adds the typed quantity to the counted one.
 */
private const val DECIMAL_SYMBOLS_COUNT = 3
