/*
 * Drives the pallet details screen. It collects one pallet's data as a stream, keeps the first
 * emission as an untouched original and edits a copy, and turns each UI event into state from the
 * state manager, route events and analytics events. Saving goes through the interactor and then,
 * if photos taken here are still unsent, uploads them before leaving with the count sent. The
 * violation list is fetched once and cached, and GK auth failures either open a login route or
 * store a retry that a later GkAuthSuccess event runs. A config flag for pallet photos, read once
 * at construction, picks between two ways of building state and extra analytics.
 */
package ru.x5.mrm.acceptance.ui.palletDetails

import java.net.HttpURLConnection
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.mrm.acceptance.domain.palletDetails.PalletData
import ru.x5.mrm.acceptance.domain.palletDetails.PalletDetailsInteractor
import ru.x5.mrm.acceptance.ui.AcceptanceAnalyticsEvent
import ru.x5.mrm.acceptance.ui.palletDetails.model.PalletDetailsRouteEvent
import ru.x5.mrm.acceptance.ui.palletDetails.model.PalletDetailsUIEvent
import ru.x5.mrm.acceptance.ui.palletDetails.model.PalletDetailsUIState
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.core.exception.network.mrm.MrmHttpException
import ru.x5.mrm.core.ktx.parseFloatWithDecimalSeparator
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.AcceptanceConfig

internal class PalletDetailsViewModel :
    BaseScreenViewModel<PalletDetailsUIEvent, PalletDetailsUIState, PalletDetailsRouteEvent, PalletDetailsStateManager>("PALLET_DETAILS"),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.PALLET_ACCEPTANCE) {

    /**
     * Resolved lazily from the screen scope on first use.
     */
    private val interactor by scope.inject<PalletDetailsInteractor>()

    /**
     * Set only from the first stream emission and never reassigned, so it is the baseline that
     * handleBackClick compares newData against.
     */
    private var originalData: PalletData? = null
    /**
     * Edit handlers change this object in place. Later stream emissions replace it with the
     * emitted object itself, not a copy.
     */
    private var newData: PalletData? = null
    /**
     * Flipped on each AddToActCheckChange and passed to interactor.save.
     */
    private var needAddToAct = false
    /**
     * Pending retry set by a GK auth failure; the GkAuthSuccess event runs it once and then clears
     * it.
     */
    private var onGkAuthSuccess: (() -> Unit)? = null

    private val retailConfigProvider: RetailConfigProvider by inject()
    /**
     * Evaluated during construction, which triggers the lazy inject of retailConfigProvider
     * declared just above.
     */
    private val isVisiblePhotoPallet =
        retailConfigProvider.getConfig(AcceptanceConfig::class).isVisiblePhotoPallet
    /**
     * All photos taken on this screen, in the order they were added, since mutableSetOf keeps
     * insertion order.
     */
    private val photos = mutableSetOf<String>()
    private val sentPhotos = mutableSetOf<String>()
    /**
     * Recomputed on each read as a set difference, e.g. photos {a, b, c} minus sentPhotos {a}
     * gives {b, c}.
     */
    private val photosToBeSent: Set<String>
        get() = photos - sentPhotos
    /**
     * Null means not loaded yet; once loaded, the id-to-text list is reused and never fetched
     * again.
     */
    private var violationPairs: List<Pair<Int, String>>? = null

    override fun initStateManager(): PalletDetailsStateManager = scope.get()

    override fun handleUIEvent(event: PalletDetailsUIEvent) {
        when (event) {
            is PalletDetailsUIEvent.Init -> {
                handleInitEvent(event.palletId)
            }
            is PalletDetailsUIEvent.OnConfirmChecked -> {
                handleOnConfirmChecked(event.isChecked)
            }
            is PalletDetailsUIEvent.BackClick -> {
                handleBackClick()
            }
            is PalletDetailsUIEvent.OnActualTextChanged -> {
                handleOnActualTextChangedEvent(event.text)
            }
            is PalletDetailsUIEvent.OnViolationSelected -> {
                handleOnViolationSelectedEvent(event.id)
            }
            is PalletDetailsUIEvent.SaveClick -> {
                postAnalyticsEvent(AcceptanceAnalyticsEvent.PALLET_SAVE_CLICK.eventName)
                trySave()
            }
            is PalletDetailsUIEvent.GkAuthSuccess -> {
                onGkAuthSuccess?.invoke()
                onGkAuthSuccess = null
            }
            is PalletDetailsUIEvent.AddPhotoClick -> {
                postAnalyticsEvent(AcceptanceAnalyticsEvent.PALLET_PHOTO_ADD_CLICK.eventName)
                postRouteEvent(PalletDetailsRouteEvent.TakePhoto)
            }
            is PalletDetailsUIEvent.TakePhotoResult -> {
                photos.addAll(event.photos)
                // One analytics event per returned photo, so three photos post three events even
                // if some paths were already in the set.
                event.photos.forEach {
                    postAnalyticsEvent(AcceptanceAnalyticsEvent.PALLET_PHOTO_ADD.eventName)
                }
                postUiState(stateManager.updatePhotos(photos))
            }
            is PalletDetailsUIEvent.DeletePhotoClick -> {
                photos.remove(event.photoPath)
                postAnalyticsEvent(AcceptanceAnalyticsEvent.PALLET_PHOTO_DELETE.eventName)
                postUiState(stateManager.updatePhotos(photos))
            }
            is PalletDetailsUIEvent.PhotoClick -> {
                // Gives -1 if the path is not in the set; the index matches the order of
                // photos.toList().
                val photoIndex = photos.indexOf(event.photoPath)
                postRouteEvent(PalletDetailsRouteEvent.Gallery(photos.toList(), photoIndex))
            }
            is PalletDetailsUIEvent.PositionsClick -> {
                // Ignored until the first pallet data has arrived.
                val data = newData ?: return
                postAnalyticsEvent(AcceptanceAnalyticsEvent.PALLET_POSITIONS_CLICK.eventName)
                postRouteEvent(
                    PalletDetailsRouteEvent.Positions(data.arrivalId, data.palletId)
                )
            }
            is PalletDetailsUIEvent.AddToActCheckChange -> {
                // Flips the stored value and ignores anything carried by the event.
                needAddToAct = !needAddToAct
                postUiState(stateManager.updateNeedAddToAct(needAddToAct))
            }
            is PalletDetailsUIEvent.OnViolationClick -> {
                handleOnViolationClick()
            }
            is PalletDetailsUIEvent.SaveWithoutSendPhoto -> {
                handleSaveWithoutSendPhotos()
            }
        }
    }

    /**
     * Loads and caches the violation list on first use, then opens the chooser only if the
     * resulting state lists at least one violation. Here a GK auth failure opens Login(true) and
     * stores no retry.
     */
    private fun handleOnViolationClick() {
        val data = newData ?: return
        if (violationPairs == null) {
            // The error gets a retry action attached before it is rethrown
            launchWithGKError({ throw it.addAction { handleOnViolationClick() } },
                onGKAuthError = {
                    postRouteEvent(PalletDetailsRouteEvent.Login(true))
                }) {
                try {
                    // The finally block hides the loader even when the request throws; a throw
                    // also skips the state update below.
                    postLoadingState(true)
                    violationPairs = interactor.getViolations()
                } finally {
                    postLoadingState(false)
                }
                val newState = stateManager.updateViolationsWithOriginalData(
                    originalData,
                    data,
                    violationPairs
                )
                postUiState(newState)
                if (newState.violations.isNotEmpty())
                    postRouteEvent(PalletDetailsRouteEvent.ChooseViolation)
            }
        } else {
            val newState = stateManager.updateViolationsWithOriginalData(
                originalData,
                data,
                violationPairs
            )
            postUiState(newState)
            if (newState.violations.isNotEmpty())
                postRouteEvent(PalletDetailsRouteEvent.ChooseViolation)
        }
    }

    /**
     * Saves through saveWithIsConfirmed and leaves with a photo count of 0, without uploading any
     * photos.
     */
    private fun handleSaveWithoutSendPhotos() {
        val data = newData ?: return
        launchWithGKError({ throw it.addAction { handleSaveWithoutSendPhotos() } },
            onGKAuthError = {
                postRouteEvent(PalletDetailsRouteEvent.Login(false))
            }) {
            try {
                postLoadingState(true)
                interactor.saveWithIsConfirmed(data)
                postRouteEvent(PalletDetailsRouteEvent.BackWithResult(0, true))
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleBackClick() {
        // Checked in order: unsaved edits first, then unsent photos, otherwise leave at once. If
        // both apply, only the edit dialog is shown.
        when {
            // Compared with PalletData's equals, so any edit to newData made by the handlers below
            // raises the quit dialog.
            originalData != newData -> {
                postUiMessage(
                    UiMessage.ConfirmationDialog(
                        title = stateManager.quitDialogTitle,
                        message = stateManager.quitDialogDescription,
                        positiveButtonText = stateManager.yes,
                        positiveButtonCallback = {
                            if (isVisiblePhotoPallet) {
                                postAnalyticsEvent(AcceptanceAnalyticsEvent.PALLET_LEAVE_WITHOUT_SAVING.eventName)
                                postAnalyticsEvent(AcceptanceAnalyticsEvent.PALLET_PHOTO_REFUSE.eventName)
                            }
                            postRouteEvent(PalletDetailsRouteEvent.Back)
                        },
                        negativeButtonText = stateManager.no
                    )
                )
            }
            // In this dialog the buttons are swapped: the positive "stay" button has no callback,
            // and the negative "yes" button leaves.
            photosToBeSent.isNotEmpty() -> {
                postUiMessage(
                    UiMessage.ConfirmationDialog(
                        title = stateManager.warning,
                        message = stateManager.photosWillBeDeletedYouWantToLeave,
                        positiveButtonText = stateManager.noStay,
                        negativeButtonText = stateManager.yes,
                        negativeButtonCallback = {
                            postAnalyticsEvent(AcceptanceAnalyticsEvent.PALLET_PHOTO_REFUSE.eventName)
                            postRouteEvent(PalletDetailsRouteEvent.Back)
                        }
                    )
                )
            }
            else -> {
                postRouteEvent(PalletDetailsRouteEvent.Back)
            }
        }
    }

    private fun handleOnViolationSelectedEvent(id: Int) {
        val data = newData ?: return
        // An id with no matching pair, such as -1, sets the violation to null. It also becomes
        // null if the list has not been loaded.
        val violation = violationPairs?.firstOrNull { it.first == id }?.second
        data.violation = violation
        // With the photo flag, state is built from the cached list; without it, state compares
        // against the original and passes no list.
        if (isVisiblePhotoPallet) {
            if (id == -1)
                postAnalyticsEvent(AcceptanceAnalyticsEvent.PALLET_NO_VIOLATION_SELECT.eventName)
            else
                postAnalyticsEvent(AcceptanceAnalyticsEvent.PALLET_HAS_VIOLATION_SELECT.eventName)
            postUiState(stateManager.updateViolations(data, violationPairs))
        } else {
            postUiState(stateManager.updateViolationsWithOriginalData(originalData, data, null))
        }
    }

    private fun handleOnActualTextChangedEvent(text: String) {
        val data = newData ?: return
        // Stores the parsed value directly on newData each time the text changes.
        data.actualWeight = text.parseFloatWithDecimalSeparator()
        if (isVisiblePhotoPallet) {
            postUiState(stateManager.updateData(data))
        } else {
            postUiState(stateManager.updateDataWithOriginalData(originalData, data))
        }
    }

    private fun handleOnConfirmChecked(isChecked: Boolean) {
        val data = newData ?: return
        data.isConfirmed = isChecked
        // Always uses the original-data comparison, whatever the photo flag says.
        postUiState(stateManager.updateDataWithOriginalData(originalData, data))
    }


    private fun trySave() {
        val data = newData ?: return
        // A GK auth failure stores trySave as the pending retry and opens GkAuth; GkAuthSuccess
        // then runs the whole save again.
        launchWithGKError({ throw it.addAction { trySave() } },
            onGKAuthError = {
                onGkAuthSuccess = { trySave() }
                postRouteEvent(PalletDetailsRouteEvent.GkAuth)
            }) {
            // A bad request from GK is only reported; the screen still goes on
            try {
                try {
                    postLoadingState(true)
                    interactor.save(data, needAddToAct)
                } finally {
                    postLoadingState(false)
                }
            } catch (e: GkHttpException) {
                // Only HTTP 400 is absorbed, with a failure analytics event, after which the flow
                // still leaves or uploads photos. Any other GK code is rethrown to the handler
                // that adds a retry action.
                if (e.responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                    postAnalyticsEvent(AcceptanceAnalyticsEvent.PALLET_SAVE_FAIL.eventName)
                } else {
                    throw e
                }
            }
            // With nothing to upload it leaves plainly. Otherwise it uploads first and returns
            // sentPhotos.size, which counts every photo sent from this screen, e.g. 2 after one
            // upload of two photos.
            if (photosToBeSent.isEmpty()) postRouteEvent(PalletDetailsRouteEvent.Back)
            else {
                trySendPhotos {
                    postRouteEvent(PalletDetailsRouteEvent.BackWithResult(sentPhotos.size))
                }
            }
        }
    }

    private fun handleInitEvent(palletId: Long) {
        // Collects for as long as the coroutine runs, so each new emission rebuilds the state from
        // that data.
        launch {
            interactor.subscribeOnData(palletId).collect { data ->
                // The first value is kept as the unchanged original to compare edits against
                if (originalData == null) {
                    originalData = data
                    newData = data.copy()
                } else {
                    newData = data
                }
                if (isVisiblePhotoPallet) {
                    postUiState(stateManager.updateData(data))
                    // Runs on every emission, but after the first successful load it only reposts
                    // state from the cached list.
                    fetchViolations()
                } else {
                    postUiState(stateManager.updateDataWithOriginalData(originalData, data))
                }
            }
        }
    }

    /**
     * Unlike handleOnViolationClick, this only updates state and never opens the chooser. A GK
     * auth failure stores a retry of itself and opens GkAuth.
     */
    private fun fetchViolations() {
        val data = newData ?: return
        if (violationPairs == null) {
            launchWithGKError({ throw it.addAction { fetchViolations() } },
                onGKAuthError = {
                    onGkAuthSuccess = { fetchViolations() }
                    postRouteEvent(PalletDetailsRouteEvent.GkAuth)
                }) {
                try {
                    postLoadingState(true)
                    violationPairs = interactor.getViolations()
                } finally {
                    postLoadingState(false)
                }
                postUiState(stateManager.updateViolations(data, violationPairs))
            }

        } else {
            postUiState(stateManager.updateViolations(data, violationPairs))
        }
    }

    /**
     * Uses launchWithError, so no GK auth handling applies here. Failures other than HTTP 400 are
     * rethrown with a retry of this same upload.
     */
    private fun trySendPhotos(onSuccess: () -> Unit) {
        val data = newData ?: return
        launchWithError({ throw it.addAction { trySendPhotos(onSuccess) } }) {
            try {
                try {
                    postLoadingState(true)
                    // Takes a snapshot of the unsent paths, so only photos added before this point
                    // are read and sent.
                    val photosPaths = photosToBeSent.toList()
                    val photosByteArrays = interactor.getPhotos(photosPaths)
                    with(data) {
                        // Sends the photo bytes together with this pallet's number and supplier
                        // name.
                        interactor.sendPhotos(number, supplierName, photosByteArrays)
                    }
                    // Marks every current photo as sent, which leaves photosToBeSent empty.
                    sentPhotos.addAll(photos)
                } finally {
                    postLoadingState(false)
                }
                // Runs after the loader is hidden, and only if both reading and sending succeeded.
                onSuccess()
            } catch (e: MrmHttpException) {
                if (e.responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                    // The title is built from the total number of photos, including any already
                    // sent.
                    val cannotLoadPhotosMessage = stateManager.getCannotLoadPhotosMessage(photos.size)
                    // Accept leaves without the result count, while the retry button calls
                    // trySendPhotos again with the same onSuccess.
                    postUiMessage(
                        UiMessage.ConfirmationDialog(
                            title = cannotLoadPhotosMessage,
                            message = stateManager.retryOrMakePhotoManuallyMessage,
                            positiveButtonText = stateManager.accept,
                            positiveButtonCallback = {
                                postRouteEvent(PalletDetailsRouteEvent.Back)
                            },
                            negativeButtonText = stateManager.tryAnAttempt,
                            negativeButtonCallback = {
                                trySendPhotos(onSuccess)
                            }
                        )
                    )
                } else throw e
            }
        }
    }
}
