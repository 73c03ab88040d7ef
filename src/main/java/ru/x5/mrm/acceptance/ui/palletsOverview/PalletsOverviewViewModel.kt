/*
 * Drives the pallets overview screen of one arrival: it turns UI events into dialogs, route
 * events, analytics and calls to the interactor, and posts new UI state from the state manager.
 * Init must come first, because it stores the arrival id and starts collecting the arrival data
 * that the scan and photo paths read later. Actions that can fail GK authorisation save themselves
 * in afterAuthGkSuccess and route to Login, so that GkAuthSuccess can run them again. Photos are
 * kept locally, and the ones not yet sent decide whether leaving the screen needs a warning or an
 * upload first.
 */
package ru.x5.mrm.acceptance.ui.palletsOverview

import kotlinx.coroutines.launch
import ru.x5.mrm.acceptance.domain.acceptance.Affordance
import ru.x5.mrm.acceptance.domain.palletsOverview.ArrivalOverviewData
import ru.x5.mrm.acceptance.domain.palletsOverview.PalletsOverviewInteractor
import ru.x5.mrm.acceptance.ui.AcceptanceAnalyticsEvent
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewRouteEvent
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewUIEvent
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewUIState
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.mrm.MrmHttpException
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.AcceptanceConfig
import ru.x5.mrm.gk.auth.domain.GKBarcodeType

class PalletsOverviewViewModel :
    BaseScreenViewModel<PalletsOverviewUIEvent, PalletsOverviewUIState, PalletsOverviewRouteEvent, PalletsOverviewStateManager>(
        screenName = "PALLETS_OVERVIEW"
    ),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.PALLET_ACCEPTANCE) {

    private val interactor: PalletsOverviewInteractor by scope.inject()
    private val retailConfigProvider: RetailConfigProvider by scope.inject()

    /**
     * Read once, when the view model is built, through the lazily injected provider declared
     * above. When true, the scan, pallet click and delete click analytics events are skipped, and
     * confirmed pallets can no longer be opened by a click.
     */
    private val isVisibleOnlyInternal: Boolean =
        retailConfigProvider.getConfig(AcceptanceConfig::class).isVisibleOnlyInternal

    /**
     * Holds the retry from the last action that failed GK authorisation. It is not cleared after
     * it runs, so each later GkAuthSuccess runs that same action again.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null
    /**
     * Stays 0 until Init arrives; release, delete and add-pallet calls send whatever value is
     * here.
     */
    private var arrivalId: Long = 0
    /**
     * Assigned only by the collector started in handleInit. Reading it earlier, for example on a
     * scan before the first emission, throws.
     */
    private lateinit var data: ArrivalOverviewData
    /**
     * The set keeps insertion order, so the gallery list and photoIndex agree. Adding a path that
     * is already present does nothing.
     */
    val photos: MutableSet<String> = mutableSetOf()
    private val sentPhotos: MutableSet<String> = mutableSetOf()
    /**
     * Recomputed on each read. For example, photos {a, b, c} with sentPhotos {a} gives {b, c}.
     * Deleting a photo never removes it from sentPhotos.
     */
    private val photosToBeSent: Set<String>
        get() = photos - sentPhotos

    override fun initStateManager(): PalletsOverviewStateManager = scope.get()

    override fun handleUIEvent(event: PalletsOverviewUIEvent) {
        when (event) {
            is PalletsOverviewUIEvent.Init -> handleInit(event.arrivalId)
            is PalletsOverviewUIEvent.DeleteClick -> handleDeleteClick(event.palletId)
            is PalletsOverviewUIEvent.BackClick -> onBackClick()
            is PalletsOverviewUIEvent.PalletClick -> handlePalletClick(event.id)
            is PalletsOverviewUIEvent.ScanResult -> handleScanResult(event)
            is PalletsOverviewUIEvent.ScanClick -> postRouteEvent(PalletsOverviewRouteEvent.OpenScan)
            is PalletsOverviewUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is PalletsOverviewUIEvent.AddPhotoClick -> {
                postAnalyticsEvent(AcceptanceAnalyticsEvent.ARRIVAL_PHOTO_ADD_CLICK.eventName)
                postRouteEvent(PalletsOverviewRouteEvent.TakePhoto)
            }

            is PalletsOverviewUIEvent.DeletePhotoClick -> {
                postAnalyticsEvent(AcceptanceAnalyticsEvent.ARRIVAL_PHOTO_DELETE.eventName)
                photos.remove(event.photoPath)
                postUiState(stateManager.updatePhotos(photos))
            }
            is PalletsOverviewUIEvent.PhotoClick -> {
                postRouteEvent(
                    PalletsOverviewRouteEvent.Gallery(
                        photos = photos.toList(),
                        photoIndex = photos.indexOf(event.photoPath)
                    )
                )
            }
            is PalletsOverviewUIEvent.TakePhotoResult -> {
                photos.addAll(event.photos)
                // One analytics event is posted per returned path, even when that path was already
                // in the set. Two copies of the same path post two events but add only one photo.
                event.photos.forEach { _ ->
                    postAnalyticsEvent(AcceptanceAnalyticsEvent.ARRIVAL_PHOTO_ADD.eventName)
                }
                postUiState(stateManager.updatePhotos(photos))
            }
            is PalletsOverviewUIEvent.CompleteClick -> onCompleteClick()
            is PalletsOverviewUIEvent.PalletPhotosSent -> {
                // Only shows a snackbar built from the count carried in the event; the local photo
                // sets are not changed.
                postUiMessage(
                    UiMessage.SnackBar(
                        message = stateManager.getPhotosWereSentMessage(event.sentPhotosCount)
                    )
                )
            }
            is PalletsOverviewUIEvent.SearchPallet -> {
                postRouteEvent(PalletsOverviewRouteEvent.SearchPallets)
            }
            is PalletsOverviewUIEvent.ReleaseClick -> handleReleaseClick()
        }
    }

    private fun handleReleaseClick() {
        // An empty string means that no pallet is unconfirmed, or that there is no pallet list
        // yet. In that case a plain release confirmation is shown; otherwise the unconfirmed
        // numbers are listed and the user must confirm that everything was checked.
        val pallets = getPalletsNonConfirmationAsOneString()
        if (pallets == "") {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = stateManager.releaseDocument,
                    message = stateManager.afterEditingBeImpossible,
                    positiveButtonText = stateManager.release,
                    positiveButtonCallback = { incomingRelease() },
                    negativeButtonText = stateManager.cancel
                )
            )
        } else {
            postUiMessage(
                UiMessage.ActionDialog(
                    title = stateManager.allCargoChecked,
                    message = stateManager.getPalletsNotConfirmedMessage(pallets),
                    actionButtons = listOf(
                        UiMessage.ActionButton(
                            text = stateManager.everythingChecked,
                            callback = { incomingRelease() }
                        )
                    ),
                    negativeButtonText = stateManager.cancel
                )
            )
        }
    }

    /**
     * Both dialogs end up here. The loading flag is cleared in finally, whether the call succeeds
     * or throws. On success, closing the dialog routes Back.
     */
    private fun incomingRelease() {
        launchWithError {
            try {
                postLoadingState(true)
                interactor.incomingRelease(incomingId = arrivalId)
                postUiMessage(
                    UiMessage.SimpleDialog(
                        message = stateManager.documentSuccessfullyCompleted,
                        action = { postRouteEvent(PalletsOverviewRouteEvent.Back) }
                    )
                )
            } finally {
                postLoadingState(false)
            }
        }
    }


    private fun getPalletsNonConfirmationAsOneString(): String {
        // Joins the numbers of the unconfirmed pallets, one per line. For example, unconfirmed
        // "A1" and "B2" give "A1,\nB2". All pallets confirmed gives "" from the empty join; a null
        // list gives "" from the elvis.
        return uiState.value.pallets
            ?.filterNot { pallet -> pallet.isConfirmed }
            ?.joinToString(",\n") { pallet -> pallet.number }
            ?: ""
    }

    private fun onBackClick() {
        // Unsent photos turn leaving into a choice. The positive "stay" button has no callback, so
        // it only closes the dialog. The negative "yes" button logs the refusal and leaves, and
        // the unsent photos are dropped with the screen.
        if (photosToBeSent.isNotEmpty()) {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = stateManager.warning,
                    message = stateManager.photosWillBeDeletedYouWantToLeave,
                    positiveButtonText = stateManager.noStay,
                    negativeButtonText = stateManager.yes,
                    negativeButtonCallback = {
                        postAnalyticsEvent(AcceptanceAnalyticsEvent.ARRIVAL_PHOTO_REFUSE.eventName)
                        postRouteEvent(
                            PalletsOverviewRouteEvent.Back
                        )
                    },
                )
            )
        } else {
            postRouteEvent(PalletsOverviewRouteEvent.Back)
        }
    }

    private fun onCompleteClick() {
        // With nothing left to upload, the screen closes without a result. Otherwise it closes
        // with BackWithResult only after trySendPhotos reaches its success callback, carrying the
        // size of sentPhotos.
        if (photosToBeSent.isEmpty()) {
            postRouteEvent(PalletsOverviewRouteEvent.Back)
        } else {
            trySendPhotos {
                postRouteEvent(
                    PalletsOverviewRouteEvent.BackWithResult(
                        sentPhotosCount = sentPhotos.size
                    )
                )
            }
        }
    }

    private fun handlePalletClick(palletId: Long) {

        // Without the internal-only flag, any pallet opens and the manual selection is logged.
        if (!isVisibleOnlyInternal) {
            postAnalyticsEvent(AcceptanceAnalyticsEvent.PALLET_SELECT_MANUALLY.eventName)
            postRouteEvent(PalletsOverviewRouteEvent.OpenPallet(palletId))
            return
        }

        // With the flag set, only pallets that are not confirmed open; clicking a confirmed pallet
        // does nothing. An id that is not in the list counts as unconfirmed and opens.
        if (!confirmedPallet(palletId)) {
            postRouteEvent(PalletsOverviewRouteEvent.OpenPallet(palletId))
            return
        }
    }

    private fun confirmedPallet(palletId: Long): Boolean {
        // A missing list or a missing pallet yields false.
        return uiState.value.pallets?.find { it.id == palletId }?.isConfirmed ?: false
    }

    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    private fun handleScanResult(event: PalletsOverviewUIEvent.ScanResult) {
        // This local name hides the data field, so the field is reached below through
        // this@PalletsOverviewViewModel.
        val data = event.barcode
        launchWithGKError(
            // attaches a retry action to the error and rethrows it
            { throw it.addAction { handleScanResult(event) } },
            onGKAuthError = {
                afterAuthGkSuccess = { handleScanResult(event) }
                postRouteEvent(PalletsOverviewRouteEvent.Login)
            },
            block = {
                try {
                    postLoadingState(true)
                    val barcodeType = interactor.getBarcodeType(barcode = data.value)
                    // Only pallet barcodes are logged, and only when the internal-only flag is
                    // off.
                    if (barcodeType == GKBarcodeType.PALLET && !isVisibleOnlyInternal) {
                        postAnalyticsEvent(AcceptanceAnalyticsEvent.PALLET_SCAN.eventName)
                    }
                    val palletId =
                        this@PalletsOverviewViewModel.data.pallets.find { it.number == data.value }?.id
                    // Cases are checked in order: a pallet barcode already in this arrival opens
                    // that pallet; an unknown pallet barcode is offered as an addition when the
                    // arrival has the additional affordance, and is refused otherwise; any other
                    // barcode type gets the wrong-arrival message.
                    when {
                        barcodeType == GKBarcodeType.PALLET && palletId != null ->
                            postRouteEvent(PalletsOverviewRouteEvent.OpenPallet(palletId))
                        barcodeType == GKBarcodeType.PALLET ->
                            if (this@PalletsOverviewViewModel.data.affordances.contains(Affordance.ADDITIONAL_AFFORDANCE.type)) {
                                // Reached only when palletId is null, because a found pallet is
                                // caught by the first branch.
                                handlePalletAdditional(
                                    arrivalId = arrivalId,
                                    barcode = data.value,
                                    palletId = palletId
                                )
                            } else {
                                postUiMessage(UiMessage.SimpleDialog(message = stateManager.anotherArrivalsPalletMessage))
                            }
                        else -> postUiMessage(UiMessage.SimpleDialog(message = stateManager.wrongArrivalMessage))
                    }
                } finally {
                    postLoadingState(false)
                }
            }
        )
    }

    private fun handlePalletAdditional(arrivalId: Long, barcode: String, palletId: Long?) {
        launchWithError(
            { throw it.addAction { handlePalletAdditional(arrivalId, barcode, palletId) } },
            block = {
                try {
                    postLoadingState(true)
                    // Adding is offered only when no arrival exists for this barcode; an existing
                    // one means that the pallet belongs to another arrival.
                    val isExist = interactor.isArrivalExist(barcode)
                    postUiMessage(
                        if (!isExist) UiMessage.ConfirmationDialog(
                            message = stateManager.additionalConfirmationMessage,
                            positiveButtonText = stateManager.yes,
                            positiveButtonCallback = { addPalletToArrival(arrivalId, barcode, palletId) },
                            negativeButtonText = stateManager.no
                        ) else {
                            UiMessage.SimpleDialog(message = stateManager.anotherArrivalsPalletMessage)
                        }
                    )
                } finally {
                    postLoadingState(false)
                }
            }
        )
    }

    private fun addPalletToArrival(arrivalId: Long, barcode: String, palletId: Long?) {
        launchWithGKError(
            { throw it.addAction { addPalletToArrival(arrivalId, barcode, palletId) } },
            onGKAuthError = {
                afterAuthGkSuccess = { addPalletToArrival(arrivalId, barcode, palletId) }
                postRouteEvent(PalletsOverviewRouteEvent.Login)
            },
            block = {
                try {
                    postLoadingState(true)
                    // The save event is posted before the call, so it is logged even when the call
                    // fails.
                    postAnalyticsEvent(AcceptanceAnalyticsEvent.NEW_PALLET_SAVE.eventName)
                    interactor.addPalletToArrival(arrivalId, barcode)
                    // Navigation uses the data snapshot held at this moment. If that snapshot does
                    // not yet contain the new barcode, no route event is posted.
                    this.data.pallets.find { it.number == barcode }?.let {
                        postRouteEvent(PalletsOverviewRouteEvent.OpenPallet(it.id))
                    }
                } finally {
                    postLoadingState(false)
                }
            }
        )
    }

    private fun handleDeleteClick(palletId: Long) {

        if (!isVisibleOnlyInternal) {
            postAnalyticsEvent(AcceptanceAnalyticsEvent.PALLET_DELETE_CLICK.eventName)
        }

        // Deletion runs only from the positive button. Until then, a cancel leaves the pallet and
        // the analytics event already posted.
        postUiMessage(
            UiMessage.ConfirmationDialog(
                message = stateManager.deletePalletMessage,
                positiveButtonText = stateManager.confirm,
                positiveButtonCallback = { deletePallet(arrivalId, palletId) },
                negativeButtonText = stateManager.cancel
            )
        )
    }

    private fun deletePallet(arrivalId: Long, palletId: Long) {
        launchWithGKError(
            { throw it.addAction { deletePallet(arrivalId, palletId) } },
            {
                afterAuthGkSuccess = { deletePallet(arrivalId, palletId) }
                postRouteEvent(PalletsOverviewRouteEvent.Login)
            }
        ) {
            try {
                postLoadingState(true)
                // The overview list is not changed here; nothing in this method posts a new UI
                // state.
                interactor.deletePallet(arrivalId, palletId)
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleInit(arrivalId: Long) {
        this@PalletsOverviewViewModel.arrivalId = arrivalId
        // The config flag picks which state manager builder handles each emission, and it is also
        // passed on to that builder.
        val acceptancePluSearch = retailConfigProvider.getConfig(AcceptanceConfig::class).isAcceptancePluSearch
        // Collection starts before the load is triggered, so it is already running when the load
        // runs. Each emission replaces the data field and posts a full new state that includes the
        // current photos.
        launch {
            interactor.subscribeOnData(arrivalId).collect { data ->
                this@PalletsOverviewViewModel.data = data
                if (acceptancePluSearch) {
                    postUiState(this@PalletsOverviewViewModel.stateManager.updateDataWithPhoto(data, photos, acceptancePluSearch))
                } else {
                    postUiState(this@PalletsOverviewViewModel.stateManager.updateData(data, photos, acceptancePluSearch))
                }
            }
        }
        loadArrival(arrivalId)
    }

    private fun loadArrival(arrivalId: Long) {
        launchWithGKError(
            { throw it.addAction { loadArrival(arrivalId) } },
            onGKAuthError = {
                afterAuthGkSuccess = { loadArrival(arrivalId) }
                postRouteEvent(PalletsOverviewRouteEvent.Login)
            },
            block = {
                try {
                    postLoadingState(true)
                    interactor.loadArrival(arrivalId)
                } finally {
                    postLoadingState(false)
                }
            }
        )
    }

    private fun trySendPhotos(onSuccess: () -> Unit) {
        launchWithError(
            { throw it.addAction { trySendPhotos(onSuccess) } },
            block = {
                try {
                    try {
                        postLoadingState(state = true)
                        // Only the paths not yet sent are turned into uris and uploaded. After
                        // success, every local photo path is marked as sent, and the outer try
                        // then runs onSuccess.
                        val photosUris = interactor.getPhotos(photoPaths = photosToBeSent.toList())
                        interactor.sendPhotos(data.supplierName, photos = photosUris)
                        sentPhotos.addAll(photos)
                    } finally {
                        // This inner finally clears the loading flag before onSuccess runs, and
                        // also before an HTTP error reaches the catch below.
                        postLoadingState(state = false)
                    }
                    onSuccess()
                } catch (e: MrmHttpException) {
                    // only a bad request is shown as a photo upload failure
                    if (e.responseCode != HTTP_BAD_REQUEST) {
                        // Any other response code goes on to the error handler given as the first
                        // argument, which attaches a retry of this upload.
                        throw e
                    }
                    // The title counts all local photos, not only the unsent ones. "Accept" leaves
                    // the screen without the upload, and the other button starts the upload again
                    // with the same success callback.
                    postUiMessage(
                        UiMessage.ConfirmationDialog(
                            title = stateManager.getCannotLoadPhotosMessage(
                                photoCount = photos.size
                            ),
                            message = stateManager.retryOrMakePhotoManuallyMessage,
                            positiveButtonText = stateManager.accept,
                            positiveButtonCallback = {
                                postRouteEvent(PalletsOverviewRouteEvent.Back)
                            },
                            negativeButtonText = stateManager.tryAnAttempt,
                            negativeButtonCallback = {
                                trySendPhotos(onSuccess = onSuccess)
                            },
                        )
                    )
                }
            }
        )
    }

    companion object {
        /**
         * Compared with MrmHttpException.responseCode; only this code gets the photo-failure
         * dialog.
         */
        private const val HTTP_BAD_REQUEST: Int = 400
    }
}
