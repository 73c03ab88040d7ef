/*
 * Runs the write-off document detail screen: it loads a document and its positions through the
 * interactor, keeps them in memory, and turns each UI event into state updates, dialogs, analytics
 * and route events. Network work runs in coroutines that toggle the loading state. An unauthorized
 * GK response stores a retry closure in afterAuthGkSuccess and opens GK auth, and GkAuthSuccess
 * runs it. originalDocument keeps the first loaded snapshot and currentDocument the latest, and
 * leaving the screen compares them to pick the result. A scanned barcode is searched, validated
 * and opened on the position screen, built from an existing position or the found product.
 */
package ru.x5.mrm.writeOffGk.ui.detail

import kotlinx.coroutines.launch
import org.koin.core.component.get
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.network.HttpErrorCode
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.writeOffGk.domain.WriteOffGkInteractor
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocument
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionType
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffProduct
import ru.x5.mrm.writeOffGk.domain.model.WriteOffType
import ru.x5.mrm.writeOffGk.ui.WriteOffGkAnalyticEvents
import ru.x5.mrm.writeOffGk.ui.detail.model.WriteOffDocumentDetailRouteEvent
import ru.x5.mrm.writeOffGk.ui.detail.model.WriteOffDocumentDetailUIEvent
import ru.x5.mrm.writeOffGk.ui.detail.model.WriteOffDocumentDetailUIState
import ru.x5.mrm.writeOffGk.ui.position.WriteOffDocumentPositionScreenData
import ru.x5.mrm.writeOffGk.ui.sorting.UiDocumentPositionsSorting
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

/**
 * Screen view model typed by the detail screen's UI event, UI state, route event and state
 * manager. It also implements AnalyticsDelegate by forwarding every call to a delegate bound to
 * the WRITE_OFF_GK category.
 */
class WriteOffDocumentDetailViewModel :
    BaseScreenViewModel<WriteOffDocumentDetailUIEvent, WriteOffDocumentDetailUIState, WriteOffDocumentDetailRouteEvent, WriteOffDocumentDetailStateManager>(
        TAG
    ), AnalyticsDelegate {

    companion object {
        /**
         * Passed to the base class constructor as this screen's tag.
         */
        private const val TAG = "DOCUMENT_DETAIL"
    }

    /**
     * Both postAnalyticsEvent overloads forward here, so every event this class posts is recorded
     * under the WRITE_OFF_GK category.
     */
    private val analyticsDelegate = AnalyticsDelegateImpl(AnalyticsCategory.WRITE_OFF_GK)
    override fun postAnalyticsEvent(eventName: String) {
        analyticsDelegate.postAnalyticsEvent(eventName)
    }

    override fun postAnalyticsEvent(event: AnalyticsEvent) {
        analyticsDelegate.postAnalyticsEvent(event)
    }

    /**
     * Resolved from the screen's scope, like the state manager in initStateManager. userProvider
     * below comes from the global Koin container via get() instead.
     */
    private val interactor: WriteOffGkInteractor = scope.get()

    /**
     * Id of the document shown. It stays 0 until Init sets it, so every interactor call depends on
     * Init arriving first.
     */
    private var documentId: Long = 0
    /**
     * Scan mode handed to the scanner. It is set from typeCode in handleInit, or inferred from the
     * positions after they load when neither is known.
     */
    private var writeOffType: WriteOffType? = null
    private var typeCode: String? = null
    /**
     * First document loaded successfully. It is set once and never replaced, and handleBackClick
     * compares currentDocument against it.
     */
    private var originalDocument: WriteOffDocument? = null
    /**
     * Latest document: the positions from the separate positions request are merged in, and
     * canBeReleased is narrowed by the user's role.
     */
    private var currentDocument: WriteOffDocument? = null
    private val userProvider: UserProvider = get()
    /**
     * Retry closure for the operation interrupted by an unauthorized GK response.
     * handleGkAuthSuccess runs it, and it is not cleared afterwards.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null
    /**
     * Default order is by addition (positionId), descending.
     */
    private var sorting: UiDocumentPositionsSorting =
        UiDocumentPositionsSorting(UiDocumentPositionsSorting.Type.ADDITION, true)
    /**
     * PLU of an externally marked product scanned without a Data Matrix. While this is set, the
     * next scan must carry the same PLU.
     */
    private var previousBarcodePlu: String? = null
    /**
     * Name of the first defect for the document's reason, loaded once. An empty defect list stores
     * a non-null value, so the request is not repeated on later loads.
     */
    private var defaultDefectName: String? = null

    override fun initStateManager() = scope.get<WriteOffDocumentDetailStateManager>()

    /**
     * Maps every UI event to exactly one handler. The when is used as an expression over the event
     * type, so a new event subtype needs a branch here.
     */
    override fun handleUIEvent(event: WriteOffDocumentDetailUIEvent) = when (event) {
        is WriteOffDocumentDetailUIEvent.Init -> handleInit(event)
        is WriteOffDocumentDetailUIEvent.BackClick -> handleBackClick()
        is WriteOffDocumentDetailUIEvent.NameEditClick -> handleNameEditClick()
        is WriteOffDocumentDetailUIEvent.NameEdited -> handleNameEdited(event)
        is WriteOffDocumentDetailUIEvent.SortingClick -> handleSortingClick()
        is WriteOffDocumentDetailUIEvent.ScanClick -> handleScanClick()
        is WriteOffDocumentDetailUIEvent.SortingSelected -> handleSortingSelected(event)
        is WriteOffDocumentDetailUIEvent.CardRevealed -> handleCardRevealed(event)
        is WriteOffDocumentDetailUIEvent.PositionDeleteClick -> handlePositionDeleteClick(event)
        is WriteOffDocumentDetailUIEvent.PositionClick -> handlePositionClick(event)
        is WriteOffDocumentDetailUIEvent.PositionPhotoClick -> handlePositionPhotoClick(event)
        is WriteOffDocumentDetailUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
        is WriteOffDocumentDetailUIEvent.Ready -> handleReady()
        is WriteOffDocumentDetailUIEvent.Release -> handleRelease()
        is WriteOffDocumentDetailUIEvent.DeleteDocumentClick -> handleDeleteDocumentClick()
        is WriteOffDocumentDetailUIEvent.ScanResult -> handleScanResult(event)
        is WriteOffDocumentDetailUIEvent.DocumentLoadRetry -> handleDocumentLoadRetry()
        is WriteOffDocumentDetailUIEvent.PositionsLoadRetry -> handlePositionsLoadRetry()
        is WriteOffDocumentDetailUIEvent.Update -> handleUpdate(event)
        is WriteOffDocumentDetailUIEvent.Highlighted -> handleHighlighted()
    }

    private fun handleBackClick() {
        // False when the document or its positions are not loaded yet, so an unloaded screen falls
        // through to the comparison branches.
        val isDocumentEmpty = currentDocument?.positions?.isEmpty() == true
        if (isDocumentEmpty) {
            // Leaving an empty document asks for confirmation first. Confirming only reports
            // DELETED to the caller; it does not call deleteDocument here.
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = stateManager.areYouSure,
                    message = stateManager.ifLeaveEmptyDocumentItWillBeDeleted,
                    positiveButtonText = stateManager.confirm,
                    positiveButtonCallback = {
                        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentDetailEvent.EXIT_FROM_EMPTY_DOC.eventName)
                        postRouteEvent(
                            WriteOffDocumentDetailRouteEvent.Result(
                                documentId = documentId,
                                action = WriteOffDocumentDetailScreenResult.Action.DELETED
                            )
                        )
                    },
                    negativeButtonText = stateManager.cancel
                )
            )
        } else if (originalDocument != currentDocument) {
            // Reached when currentDocument differs structurally from the first snapshot, for
            // example after a rename or a reload with other positions. It reports CHANGED so the
            // caller can refresh.
            postRouteEvent(
                WriteOffDocumentDetailRouteEvent.Result(
                    documentId = documentId,
                    action = WriteOffDocumentDetailScreenResult.Action.CHANGED
                )
            )
        } else {
            // Nothing changed, so this is plain back navigation without a result.
            postRouteEvent(WriteOffDocumentDetailRouteEvent.Back)
        }
    }

    /**
     * Records the document id and optional type code, then starts the first load.
     */
    private fun handleInit(event: WriteOffDocumentDetailUIEvent.Init) {
        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentDetailEvent.OPEN_SCREEN.eventName)
        documentId = event.documentId
        typeCode = event.typeCode
        // WriteOffType.of maps the code. With no code the type stays null until the positions are
        // loaded.
        typeCode?.let { writeOffType = WriteOffType.of(it) }
        loadDocumentAndPositions()
    }

    /**
     * Wraps getDocumentAndPositions in a coroutine that shows the loading state and clears any
     * pending UI message before loading. The finally block hides the loading state even when the
     * load throws or returns early for GK auth.
     */
    private fun loadDocumentAndPositions(
        skipLoadDocument: Boolean = false,
        highlightPositionId: Long? = null
    ) {
        launch {
            try {
                postLoadingState(true)
                postUiMessage(null)
                getDocumentAndPositions(skipLoadDocument, highlightPositionId)
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Loads the document unless skipLoadDocument is set, then its positions, then the default
     * defect once. runCatching's onFailure is inline, so a return inside it is a non-local return
     * from this function and an auth failure stops every later step. Any other failure posts an
     * error state and rethrows with a retry action, which also stops the later steps.
     */
    private suspend fun getDocumentAndPositions(
        skipLoadDocument: Boolean = false,
        highlightPositionId: Long? = null
    ) {
        if (!skipLoadDocument) {
            runCatching {
                interactor.getWriteOffDocument(documentId)
            }.onFailure {
                if (it is GkHttpException && HttpErrorCode.isUnauthorizedCode(it.responseCode)) {
                    // This retry repeats the full load, document included.
                    afterAuthGkSuccess = { loadDocumentAndPositions() }
                    postRouteEvent(WriteOffDocumentDetailRouteEvent.GkAuthScreen)
                    return
                } else {
                    // Posts the current, possibly null, document with the error flag so the screen
                    // can show the document load error.
                    postUiState(stateManager.updateDocument(currentDocument, true))
                    throw it.addAction { loadDocumentAndPositions() }
                }
            }.onSuccess {
                // Only the first success becomes the baseline. Later reloads update
                // currentDocument alone, so changes made on other screens show up as a difference
                // on exit.
                if (originalDocument == null) {
                    originalDocument = it
                    currentDocument = originalDocument?.copy()
                } else {
                    currentDocument = it
                }
                // Release is allowed only when the server allows it and the user's role is in the
                // directors group. A null role gives false.
                currentDocument = currentDocument?.copy(
                    canBeReleased = it.canBeReleased && userProvider.getRole()?.isDirectorsGroup() == true
                )
                postUiState(stateManager.updateDocument(currentDocument))
            }
        }
        runCatching {
            interactor.getWriteOffDocumentPositions(documentId)
        }.onFailure {
            if (it is GkHttpException && HttpErrorCode.isUnauthorizedCode(it.responseCode)) {
                // The positions failed but the document is already loaded, so this retry skips the
                // document request.
                afterAuthGkSuccess = { loadDocumentAndPositions(skipLoadDocument = true) }
                postRouteEvent(WriteOffDocumentDetailRouteEvent.GkAuthScreen)
                return
            } else {
                // Keeps showing the previously known positions, sorted, with the positions error
                // flag set.
                postUiState(
                    stateManager.updatePositions(
                        positions = currentDocument?.positions?.sorting(),
                        sorting = sorting,
                        loadingPositionsError = true
                    )
                )
                throw it.addAction {
                    loadDocumentAndPositions(skipLoadDocument = true)
                }
            }
        }.onSuccess { positions ->
            currentDocument = currentDocument?.copy(positions = positions)
            // Тип списания определяем по наличию алкогольных позиций
            if (typeCode == null && writeOffType == null) {
                // Example: a document with one AlcoholSetPosition among manual-count positions
                // becomes ALCO_WITH_SCAN. A document with no alcohol positions, or no positions at
                // all, becomes USUAL.
                val isAlcoWithScan = (currentDocument?.positions?.any {
                    when (it) {
                        is WriteOffDocumentTypedPosition.AlcoholPosition,
                        is WriteOffDocumentTypedPosition.AlcoholSetPosition -> true

                        else -> false
                    }
                } ?: false)
                writeOffType =
                    if (isAlcoWithScan) WriteOffType.ALCO_WITH_SCAN else WriteOffType.USUAL
            }
            // highlightPositionId is forwarded only on this success path, so the state manager can
            // mark the position it names.
            postUiState(
                stateManager.updatePositions(
                    positions = currentDocument?.positions?.sorting(),
                    sorting = sorting,
                    highlightPositionId = highlightPositionId
                )
            )
        }
        // Defects are requested only until defaultDefectName is set. A failed request leaves it
        // null, so the next load tries again.
        if (defaultDefectName != null) return
        // No reason code means no defect request. Failures here are absorbed by runCatching, which
        // has no onFailure.
        currentDocument?.reason?.code?.let {
            runCatching {
                interactor.getWriteOffDefects(it)
            }.onSuccess { defects ->
                defaultDefectName =
                    defects.firstOrNull() ?: ""
            }
        }
    }

    /**
     * Resumes whatever operation last hit an unauthorized error, and does nothing if none has.
     */
    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    private fun handleDocumentLoadRetry() {
        loadDocumentAndPositions()
    }

    /**
     * Used when only the positions failed, so the document request is skipped.
     */
    private fun handlePositionsLoadRetry() {
        loadDocumentAndPositions(skipLoadDocument = true)
    }

    private fun handleNameEditClick() {
        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentDetailEvent.OPEN_NAME_CHANGE.eventName)
        postRouteEvent(WriteOffDocumentDetailRouteEvent.NameEdit(currentDocument?.name ?: ""))
    }

    private fun handleNameEdited(event: WriteOffDocumentDetailUIEvent.NameEdited) {
        // An unchanged name does nothing: no request and no analytics.
        if (event.name != currentDocument?.name) {
            // Errors are rethrown with a retry of this same edit. Unauthorized errors store the
            // same retry to run after GK auth.
            launchWithGKError(
                onError = { throw it.addAction { handleNameEdited(event) } },
                onGKAuthError = {
                    afterAuthGkSuccess = { handleNameEdited(event) }
                    postRouteEvent(WriteOffDocumentDetailRouteEvent.GkAuthScreen)
                }
            ) {
                try {
                    postLoadingState(true)
                    val tempDocument =
                        interactor.updateWriteOffDocument(documentId, name = event.name)
                    postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentDetailEvent.NAME_CHANGED.eventName)
                    // The update response replaces the document fields but keeps the positions
                    // already loaded, and canBeReleased is narrowed by role as on load.
                    // originalDocument is untouched, so a rename makes the exit report CHANGED.
                    currentDocument = tempDocument.copy(
                        positions = currentDocument?.positions,
                        canBeReleased = tempDocument.canBeReleased && userProvider.getRole()?.isDirectorsGroup() == true
                    )
                    postUiState(stateManager.updateDocument(currentDocument))
                } finally {
                    postLoadingState(false)
                }
            }
        }
    }

    private fun handleDeleteDocumentClick() {
        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentDetailEvent.DELETE_CLICK.eventName)
        // Deletion happens only from the dialog's positive button.
        postUiMessage(
            UiMessage.ConfirmationDialog(
                message = stateManager.areYouSureWantToDeleteDocument,
                positiveButtonText = stateManager.delete,
                positiveButtonCallback = {
                    deleteDocument()
                },
                negativeButtonText = stateManager.cancel
            )
        )
    }

    /**
     * Errors post DELETION_ERROR and rethrow with a retry of the delete. The success route is
     * posted only after the interactor call returns.
     */
    private fun deleteDocument() {
        launchWithGKError(
            onError = {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentDetailEvent.DELETION_ERROR.eventName)
                throw it.addAction { deleteDocument() }
            },
            onGKAuthError = {
                afterAuthGkSuccess = { deleteDocument() }
                postRouteEvent(WriteOffDocumentDetailRouteEvent.GkAuthScreen)
            }
        ) {
            try {
                postLoadingState(true)
                interactor.deleteWriteOffDocument(documentId)
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentDetailEvent.DELETION_SUCCESS.eventName)
                // The DELETED result hands the document id back to the caller.
                postRouteEvent(
                    WriteOffDocumentDetailRouteEvent.Result(
                        documentId = documentId,
                        action = WriteOffDocumentDetailScreenResult.Action.DELETED
                    )
                )
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleSortingClick() {
        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentDetailEvent.OPEN_SORTING.eventName)
        // Passes the current sorting so the sorting screen can show it.
        postRouteEvent(WriteOffDocumentDetailRouteEvent.Sorting(sorting = sorting))
    }

    private fun handleSortingSelected(event: WriteOffDocumentDetailUIEvent.SortingSelected) {
        // Analytics is posted only on a real change, but the list is re-sorted and posted either
        // way.
        if (sorting != event.sorting)
            postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentDetailEvent.SORTING_CHANGED.eventName)
        sorting = event.sorting
        postUiState(
            stateManager.updatePositions(
                positions = currentDocument?.positions?.sorting(),
                sorting = sorting
            )
        )
    }

    /**
     * Sorts by the view model's sorting field rather than a parameter and returns a new list. With
     * nullable keys such as name or countedQuantity, sortedBy places nulls first when ascending
     * and last when descending. Example: quantities [3, null, 1] ascending give [null, 1, 3].
     */
    private fun List<WriteOffDocumentTypedPosition>.sorting(): List<WriteOffDocumentTypedPosition> {
        val isDescending = sorting.isDescending
        return when (sorting.type) {
            UiDocumentPositionsSorting.Type.ADDITION -> {
                if (isDescending) sortedByDescending { it.positionId }
                else sortedBy { it.positionId }
            }

            UiDocumentPositionsSorting.Type.WRITE_OFF_QUANTITY -> {
                if (isDescending) sortedByDescending { it.countedQuantity }
                else sortedBy { it.countedQuantity }
            }

            UiDocumentPositionsSorting.Type.NAME -> {
                if (isDescending) sortedByDescending { it.product.name }
                else sortedBy { it.product.name }
            }

            UiDocumentPositionsSorting.Type.PLU -> {
                if (isDescending) sortedByDescending { it.product.plu }
                else sortedBy { it.product.plu }
            }
        }
    }

    /**
     * Only tracks which position card is swiped open, through the state manager; no document data
     * changes.
     */
    private fun handleCardRevealed(event: WriteOffDocumentDetailUIEvent.CardRevealed) {
        postUiState(
            stateManager.revealedPositionCard(
                positionId = event.positionId,
                revealed = event.revealed
            )
        )
    }

    /**
     * Deletes right away, without a confirmation dialog, after posting the click event.
     */
    private fun handlePositionDeleteClick(event: WriteOffDocumentDetailUIEvent.PositionDeleteClick) {
        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentDetailEvent.DELETE_POSITION_CLICK.eventName)
        deleteDocumentPosition(
            positionId = event.positionId
        )
    }

    /**
     * positionDeleted records that the server call finished. If the reload that follows fails, the
     * generic error is rethrown without a retry action, so onError does not repeat the deletion.
     */
    private fun deleteDocumentPosition(positionId: Long) {
        var positionDeleted = false
        launchWithGKError(
            onError = {
                if (positionDeleted) throw it
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentDetailEvent.POSITION_DELETION_ERROR.eventName)
                throw it.addAction { deleteDocumentPosition(positionId) }
            },
            onGKAuthError = {
                afterAuthGkSuccess = { deleteDocumentPosition(positionId) }
                postRouteEvent(WriteOffDocumentDetailRouteEvent.GkAuthScreen)
            }
        ) {
            try {
                postLoadingState(true)
                interactor.deleteWriteOffDocumentPosition(
                    documentId = documentId,
                    positionId = positionId
                )
                positionDeleted = true
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentDetailEvent.POSITION_DELETION_SUCCESS.eventName)
                // Reloads the document and positions inside the same coroutine. The snackbar below
                // is posted only if this reload does not throw.
                getDocumentAndPositions()
                postUiMessage(UiMessage.SnackBar(message = stateManager.positionRemoved))
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handlePositionClick(event: WriteOffDocumentDetailUIEvent.PositionClick) {
        // Looks the position up by id among the loaded positions; an unknown id does nothing.
        val position = currentDocument?.positions?.find { it.positionId == event.positionId }
        // Stacks are copied field by field into the position screen's own Stack type.
        val stackList = position?.stacks?.map {
            WriteOffDocumentPositionScreenData.Stack(
                productionDate = it.productionDate,
                expirationDate = it.expirationDate,
                addedWithDM = it.addedWithDM,
                countedQuantity = it.countedQuantity
            )
        }
        position?.let { pos ->
            postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentDetailEvent.POSITION_CLICK.eventName)
            // A missing plu or name becomes an empty string, a missing unit becomes ST and a
            // missing quantity 0f. The position's own defect name wins over the default. netWeight
            // is null here, unlike the scan path, which takes it from the found product.
            val data = WriteOffDocumentPositionScreenData(
                documentId = documentId,
                documentReasonCode = currentDocument?.reason?.code,
                positionId = pos.positionId,
                positionType = pos.positionType.name,
                plu = pos.product.plu ?: "",
                name = pos.product.name ?: "",
                photos = pos.product.photos,
                categoryUi4Code = pos.product.categoryUi4Code,
                categoryUi4Name = pos.product.categoryUi4Name,
                unit = pos.product.unit ?: ProductUnit.ST,
                stock = pos.product.stock,
                countedQuantity = pos.countedQuantity?.toFloat() ?: 0f,
                positionActions = pos.positionActions.map { it.name },
                markingActions = pos.positionMarkingActions.map { it.name },
                alcoholActions = pos.positionAlcoholActions.map { it.name },
                productShelfLife = pos.productShelfLife,
                defectName = pos.defectName ?: defaultDefectName,
                defaultDefectName = defaultDefectName,
                netWeight = null,
                sizeOfAlcoholSet = (pos as? WriteOffDocumentTypedPosition.AlcoholSetPosition)?.sizeOfAlcoholSet,
                shelfLife = (pos as? WriteOffDocumentTypedPosition.ExternalMarkingPosition)?.shelfLife,
                barcodes = (pos as? WriteOffDocumentTypedPosition.ExternalMarkingPosition)?.barcodes,
                isInLocalInventory = pos.isInLocalInventory,
                stacks = stackList
            )
            // A product in local inventory first shows a warning, and the position opens when the
            // dialog's action runs.
            withMessageIfProductInLocalInventory(pos) {
                postRouteEvent(WriteOffDocumentDetailRouteEvent.OpenPosition(positionScreenData = data))
            }
        }
    }

    private fun handlePositionPhotoClick(event: WriteOffDocumentDetailUIEvent.PositionPhotoClick) {
        val position = currentDocument?.positions?.find { it.positionId == event.positionId }
        // The gallery shows the distinct full-size photos of all positions and opens at this
        // position's photo. Example: positions with photos A, B, A give [A, B], and clicking the
        // third position opens index 0. A position without a full-size photo gives -1, and nothing
        // opens.
        position?.let { pos ->
            val photos = currentDocument?.positions
                ?.mapNotNull { it.product.photos?.fullSize }
                ?.distinct()
                ?: emptyList()
            val index = photos.indexOf(pos.product.photos?.fullSize)
            if (index != -1) {
                postRouteEvent(
                    WriteOffDocumentDetailRouteEvent.Gallery(
                        photos = photos,
                        position = index,
                    )
                )
            }
        }
    }

    /**
     * Builds the confirmation text from the document's releaseWith flags, then releases either
     * from the dialog or directly.
     */
    private fun handleRelease() {
        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentDetailEvent.RELEASE_CLICK.eventName)
        // SIGN and DISPOSE_PRODUCTS in releaseWith each add a sentence to the confirmation. An
        // absent list counts as neither.
        val responsibleForDisposal =
            currentDocument?.releaseWith?.contains(WriteOffDocument.ReleaseWith.SIGN)
                ?: false
        val readyToDispose =
            currentDocument?.releaseWith?.contains(WriteOffDocument.ReleaseWith.DISPOSE_PRODUCTS)
                ?: false
        // Example: both flags give "releaseSign. releaseDisposeProducts", and one flag gives its
        // own text. No flags give null, and the document is then released at once without a
        // dialog.
        val message = when {
            responsibleForDisposal && readyToDispose -> "${stateManager.releaseSign}. ${stateManager.releaseDisposeProducts}"
            responsibleForDisposal -> stateManager.releaseSign
            readyToDispose -> stateManager.releaseDisposeProducts
            else -> null
        }
        message?.let {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = stateManager.doYouWantReleaseThisDocument,
                    message = message,
                    positiveButtonText = stateManager.release,
                    positiveButtonCallback = { releaseDocument() },
                    negativeButtonText = stateManager.cancel,
                )
            )
        } ?: releaseDocument()
    }

    /**
     * Both the error retry and the auth retry call handleRelease, so the confirmation dialog is
     * shown again before retrying.
     */
    private fun releaseDocument() {
        launchWithGKError(
            onError = {
                postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentDetailEvent.RELEASE_ERROR.eventName)
                throw it.addAction { handleRelease() }
            },
            onGKAuthError = {
                afterAuthGkSuccess = { handleRelease() }
                postRouteEvent(WriteOffDocumentDetailRouteEvent.GkAuthScreen)
            }
        ) {
            try {
                postLoadingState(true)
                // A non-null return is a message from the server: it is shown in a dialog, and
                // RELEASED is posted only when the dialog's action runs. A null return posts
                // RELEASED right away.
                interactor.releaseWriteOffDocument(documentId)?.let {
                    postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentDetailEvent.RELEASE_ERROR.eventName)
                    postUiMessage(
                        UiMessage.SimpleDialog(
                            message = it,
                            action = {
                                postRouteEvent(WriteOffDocumentDetailRouteEvent.Result(documentId = documentId, action = WriteOffDocumentDetailScreenResult.Action.RELEASED))
                            }
                        )
                    )
                } ?: run {
                    postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentDetailEvent.RELEASE_SUCCESS.eventName)
                    postRouteEvent(
                        WriteOffDocumentDetailRouteEvent.Result(
                            documentId = documentId,
                            action = WriteOffDocumentDetailScreenResult.Action.RELEASED
                        )
                    )
                }
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleReady() {
        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentDetailEvent.READY_CLICK.eventName)
        // Ready behaves like back, with the same empty, changed and unchanged cases, after its own
        // analytics event.
        handleBackClick()
    }

    private fun handleScanClick() {
        // Defaults to USUAL while the type is still unknown, for example before positions have
        // loaded.
        postRouteEvent(WriteOffDocumentDetailRouteEvent.OpenScan(writeOffType = writeOffType ?: WriteOffType.USUAL))
    }

    private fun handleScanResult(event: WriteOffDocumentDetailUIEvent.ScanResult) {
        // Clears any dialog left from a previous scan before the new barcode is looked up.
        postUiMessage(null)
        // Retries rerun the whole scan handling with the same barcode event.
        launchWithGKError(
            onError = { throw it.addAction { handleScanResult(event) } },
            onGKAuthError = {
                afterAuthGkSuccess = { handleScanResult(event) }
                postRouteEvent(WriteOffDocumentDetailRouteEvent.GkAuthScreen)
            }
        ) {
            try {
                postLoadingState(true)
                processScanResult(event)
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Handles a scan in this order: search, same-PLU check, write-off permission, photo lookup,
     * then routing by barcode format and position type. Each failed check shows a dialog and
     * returns, so later steps run only for a usable first search result.
     */
    private suspend fun processScanResult(event: WriteOffDocumentDetailUIEvent.ScanResult) {
        val items = interactor.writeOffItemSearch(
            documentId = documentId,
            barcode = event.barcode.value
        )

        // Only the first search hit is used. An empty result shows the not-found message.
        val item = items.firstOrNull()
        if (item == null) {
            showErrorMessage(
                message = stateManager.notFoundInGk
            )
            return
        }

        // Validate same PLU
        if (previousBarcodePlu != null && item.plu != previousBarcodePlu) {
            // On a mismatch, the error dialog's action clears previousBarcodePlu, which abandons
            // the pending external-marking scan.
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = stateManager.error,
                    message = stateManager.wrongMarkScanned,
                    action = { previousBarcodePlu = null }
                )
            )
            return
        }

        // The matching existing position is the first one with the same PLU in the current sort
        // order. Null means the product would become a new position.
        val index = if (item.writeOffNotAllowedMessage == null) {
            (currentDocument?.positions?.sorting())?.find { it.product.plu == item.plu }
        } else {
            // When the server sends a refusal message, a type-specific analytics event is posted
            // and the message is shown instead of opening the position.
            val event = when (item.positionType) {
                WriteOffDocumentPositionType.MANUAL_COUNT -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_POSITION_ERROR_MANUAL_COUNT
                WriteOffDocumentPositionType.ALCOHOL -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_POSITION_ERROR_ALCOHOL
                WriteOffDocumentPositionType.ALCOHOL_SET -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_POSITION_ERROR_ALCOHOL_SET
                WriteOffDocumentPositionType.MARKING_INTERNAL_CAVIAR -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_POSITION_ERROR_INTERNAL_MARK
                WriteOffDocumentPositionType.MARKING_READY_FOOD -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_POSITION_ERROR_READY_FOOD
                WriteOffDocumentPositionType.MARKING_EXTERNAL -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_POSITION_ERROR_EXTERNAL_MARK
            }
            postAnalyticsEvent(event.eventName)
            showErrorMessage(
                message = item.writeOffNotAllowedMessage
            )
            return
        }
        // Photos are fetched only for new positions, because existing ones already carry their
        // product photos.
        val photos = if (index == null) {
            interactor.loadProductPhoto(item.plu)
        } else {
            null
        }

        val barcode = event.barcode
        // Validate if scanned barcode is DM
        if (barcode is UiDetectedBarcode && barcode.format == UiBarcodeFormat.DATA_MATRIX
        ) {
            // A Data Matrix scan opens the position directly, with the code passed on as
            // scannedCisOrAlcoholStamp.
            withMessageIfProductInLocalInventory(item) {
                moveToPositionScreen(
                    item = item,
                    index = index,
                    scannedBarcode = barcode,
                    photos = photos
                )
            }
            return
        }

        // Products other than external marking open directly, whatever the barcode format.
        if (item.positionType != WriteOffDocumentPositionType.MARKING_EXTERNAL) {
            withMessageIfProductInLocalInventory(item) {
                moveToPositionScreen(
                    item = item,
                    index = index,
                    scannedBarcode = barcode,
                    photos = photos
                )
            }
            return
        }

        // External marking scanned without a Data Matrix: the PLU is remembered so that a
        // follow-up scan made from the dialog must belong to the same product.
        previousBarcodePlu = item.plu

        // The dialog lets the user scan a Data Matrix or add the item without one; the second
        // choice opens the position with addWithoutCis set.
        showScanDataMatrixDialog {
            withMessageIfProductInLocalInventory(item) {
                moveToPositionScreen(
                    item = item,
                    index = index,
                    scannedBarcode = barcode,
                    photos = photos,
                    addWithoutCis = true
                )
            }
        }
    }

    /**
     * Shown for external-marking products scanned without a Data Matrix.
     */
    private fun showScanDataMatrixDialog(action: () -> Unit) {
        // Scanning stays enabled while the dialog is open, and each button and dismissal turns it
        // off again. Cancel also clears previousBarcodePlu, while a plain dismissal leaves it set.
        postUiState(stateManager.updateScanAvailabilityOnDialog(true))
        postUiMessage(
            UiMessage.ActionDialog(
                title = stateManager.toScanDataMatrix,
                message = stateManager.toCountOrAddItemYouMustScanDM,
                negativeButtonText = stateManager.cancel,
                negativeButtonCallback = {
                    postUiState(stateManager.updateScanAvailabilityOnDialog(false))
                    previousBarcodePlu = null
                },
                actionButtons = listOf(
                    UiMessage.ActionButton(
                        text = stateManager.addWithoutDM,
                        callback = {
                            postUiState(stateManager.updateScanAvailabilityOnDialog(false))
                            action()
                        }
                    )
                ),
                dismissListener = {
                    postUiState(stateManager.updateScanAvailabilityOnDialog(false))
                }
            )
        )

    }

    // Before the action, warn when the product is in local inventory
    private inline fun <T> withMessageIfProductInLocalInventory(product: T, noinline action: () -> Unit) {
        // Accepts a found product or a loaded position; any other type counts as not in local
        // inventory. action is noinline because the dialog stores it and runs it later.
        val isInLocalInventory = when (product) {
            is WriteOffProduct -> product.isInLocalInventory
            is WriteOffDocumentTypedPosition -> product.isInLocalInventory
            else -> false
        }
        // For a product in local inventory, the action runs only when the user acts on the warning
        // dialog.
        if (isInLocalInventory) {
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = stateManager.payAttention,
                    message = stateManager.pluInLocalInventory,
                    action = action
                )
            )
        } else {
            action()
        }
    }

    /**
     * Builds the position screen data from the existing position when index is non-null, otherwise
     * from the found product, then routes there. Clearing previousBarcodePlu first ends any
     * pending same-PLU check.
     */
    private fun moveToPositionScreen(
        item: WriteOffProduct,
        index: WriteOffDocumentTypedPosition?,
        scannedBarcode: UiBarcode?,
        photos: Photos?,
        addWithoutCis: Boolean = false
    ) {
        previousBarcodePlu = null
        if (index != null) {
            postAnalyticsIfPositionExists(index)
        } else {
            postAnalyticsIfPositionIsNew(item)
        }
        // For an existing position, the mapping matches handlePositionClick, plus netWeight from
        // the scanned product, addWithoutCis, and the scanned value. That value is passed only for
        // a detected DATA_MATRIX or PDF417 barcode.
        val data = index?.let {
            val stackList = index.stacks?.map {
                WriteOffDocumentPositionScreenData.Stack(
                    productionDate = it.productionDate,
                    expirationDate = it.expirationDate,
                    addedWithDM = it.addedWithDM,
                    countedQuantity = it.countedQuantity
                )
            }
            WriteOffDocumentPositionScreenData(
                documentId = documentId,
                documentReasonCode = currentDocument?.reason?.code,
                positionId = index.positionId,
                positionType = index.positionType.name,
                plu = index.product.plu ?: "",
                name = index.product.name ?: "",
                photos = index.product.photos,
                categoryUi4Code = index.product.categoryUi4Code,
                categoryUi4Name = index.product.categoryUi4Name,
                unit = index.product.unit ?: ProductUnit.ST,
                stock = index.product.stock,
                countedQuantity = index.countedQuantity?.toFloat() ?: 0f,
                positionActions = index.positionActions.map { it.name },
                markingActions = index.positionMarkingActions.map { it.name },
                alcoholActions = index.positionAlcoholActions.map { it.name },
                productShelfLife = index.productShelfLife,
                defectName = index.defectName ?: defaultDefectName,
                defaultDefectName = defaultDefectName,
                netWeight = item.netWeight,
                sizeOfAlcoholSet = (index as? WriteOffDocumentTypedPosition.AlcoholSetPosition)?.sizeOfAlcoholSet,
                shelfLife = (index as? WriteOffDocumentTypedPosition.ExternalMarkingPosition)?.shelfLife,
                scannedCisOrAlcoholStamp = (scannedBarcode as? UiDetectedBarcode)?.takeIf { it.format == UiBarcodeFormat.DATA_MATRIX || it.format == UiBarcodeFormat.PDF417 }?.value,
                barcodes = (index as? WriteOffDocumentTypedPosition.ExternalMarkingPosition)?.barcodes,
                addWithoutCis = addWithoutCis,
                isInLocalInventory = index.isInLocalInventory,
                stacks = stackList
            )
        } ?: run {
            // For a new position, positionId is null, photos come from the photo lookup and the
            // quantity starts from the product's quantity or 0f. Barcodes are passed only for
            // MARKING_EXTERNAL products.
            val stackList = item.stacks?.map {
                WriteOffDocumentPositionScreenData.Stack(
                    productionDate = it.productionDate,
                    expirationDate = it.expirationDate,
                    addedWithDM = it.addedWithDM,
                    countedQuantity = it.countedQuantity
                )
            }
            WriteOffDocumentPositionScreenData(
                documentId = documentId,
                documentReasonCode = currentDocument?.reason?.code,
                positionId = null,
                positionType = item.positionType.name,
                plu = item.plu,
                name = item.name,
                photos = photos,
                categoryUi4Code = item.categoryUi4Code,
                categoryUi4Name = item.categoryUi4Name,
                unit = item.unit,
                stock = item.stock,
                countedQuantity = item.quantity?.toFloat() ?: 0f,
                positionActions =
                    item.positionActions.map { it.name },
                markingActions = item.markingActions.map { it.name },
                alcoholActions = item.alcoholActions.map { it.name },
                productShelfLife = null,
                defectName = defaultDefectName,
                defaultDefectName = defaultDefectName,
                netWeight = item.netWeight,
                sizeOfAlcoholSet = item.sizeOfAlcoholSet,
                shelfLife = item.shelfLife,
                scannedCisOrAlcoholStamp = (scannedBarcode as? UiDetectedBarcode)?.takeIf { it.format == UiBarcodeFormat.DATA_MATRIX || it.format == UiBarcodeFormat.PDF417 }?.value,
                barcodes = item.barcodes.takeIf { item.positionType == WriteOffDocumentPositionType.MARKING_EXTERNAL },
                addWithoutCis = addWithoutCis,
                isInLocalInventory = item.isInLocalInventory,
                stacks = stackList
            )
        }
        postRouteEvent(
            WriteOffDocumentDetailRouteEvent.OpenPosition(
                positionScreenData = data
            )
        )
    }

    /**
     * The when is an expression over the position subtypes, so a new subtype needs its own
     * analytics event here.
     */
    private fun postAnalyticsIfPositionExists(index: WriteOffDocumentTypedPosition) {
        val event = when (index) {
            is WriteOffDocumentTypedPosition.AlcoholPosition -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_EXISTS_POSITION_ALCOHOL
            is WriteOffDocumentTypedPosition.AlcoholSetPosition -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_EXISTS_POSITION_ALCOHOL_SET
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_EXISTS_POSITION_EXTERNAL_MARK
            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_EXISTS_POSITION_READY_FOOD
            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_EXISTS_POSITION_INTERNAL_MARK
            is WriteOffDocumentTypedPosition.ManualCountPosition -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_EXISTS_POSITION_MANUAL_COUNT
        }
        postAnalyticsEvent(event.eventName)
    }

    /**
     * Picks the new-position event by the product's position type, mirroring the refusal events in
     * processScanResult.
     */
    private fun postAnalyticsIfPositionIsNew(item: WriteOffProduct) {
        val event = when (item.positionType) {
            WriteOffDocumentPositionType.MANUAL_COUNT -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_NEW_POSITION_MANUAL_COUNT
            WriteOffDocumentPositionType.ALCOHOL -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_NEW_POSITION_ALCOHOL
            WriteOffDocumentPositionType.ALCOHOL_SET -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_NEW_POSITION_ALCOHOL_SET
            WriteOffDocumentPositionType.MARKING_INTERNAL_CAVIAR -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_NEW_POSITION_INTERNAL_MARK
            WriteOffDocumentPositionType.MARKING_READY_FOOD -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_NEW_POSITION_READY_FOOD
            WriteOffDocumentPositionType.MARKING_EXTERNAL -> WriteOffGkAnalyticEvents.DocumentDetailEvent.AFTER_SCAN_NEW_POSITION_EXTERNAL_MARK
        }
        postAnalyticsEvent(event.eventName)
    }

    /**
     * orEmpty keeps the dialog's message non-null when no message is given.
     */
    private fun showErrorMessage(
        title: String? = null,
        message: String? = null,
    ) {
        postUiMessage(
            UiMessage.SimpleDialog(
                title = title,
                message = message.orEmpty()
            )
        )
    }

    /**
     * Reloads everything, document included, and passes the position to highlight once the
     * positions load. The removal snackbar comes from the event flag and is posted separately from
     * the reload.
     */
    private fun handleUpdate(event: WriteOffDocumentDetailUIEvent.Update) {
        loadDocumentAndPositions(
            highlightPositionId = event.highlightPositionId
        )
        if (event.positionHasBeenRemoved) {
            postUiMessage(UiMessage.SnackBar(message = stateManager.positionRemoved))
        }
    }

    private fun handleHighlighted() {
        // Posts whatever state the state manager returns once the UI reports the highlight.
        postUiState(stateManager.highlighted())
    }
}
