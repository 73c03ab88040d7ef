/*
 * Drives a screen that builds one seal action (install, remove or issue) from an Init event and
 * the user's profile, then submits it. Each UI handler copies the SealActionDetails held in
 * sealAction, stores the copy back and posts a new UI state built by the state manager, so later
 * handlers always see the latest edits. Accepting checks for seals and photos, fetches photo data,
 * creates the action through the interactor, checks the returned status and may upload the photos
 * before routing to Finish. Timeouts or lost connection during creation save the draft as pending,
 * and other failures are rethrown with a retry action attached. Most handlers return early while
 * sealAction is null, so they do nothing until onInit has received a profile.
 */
package ru.x5.mrm.sealing.actions.create

import java.time.LocalDateTime
import java.util.UUID
import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.mrm.MrmNoConnectionException
import ru.x5.mrm.core.exception.network.mrm.MrmSocketTimeoutException
import ru.x5.mrm.core.ktx.makeLasNameWithInitials
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.sealing.SealingAnalyticsEvent
import ru.x5.mrm.sealing.actions.create.model.CreateSealActionRouteEvent
import ru.x5.mrm.sealing.actions.create.model.CreateSealActionUIEvent
import ru.x5.mrm.sealing.actions.create.model.CreateSealActionUIState
import ru.x5.mrm.sealing.domain.CreateSealActionInteractor
import ru.x5.mrm.sealing.domain.SealActionInteractor
import ru.x5.mrm.sealing.domain.model.SealActionCreationResult
import ru.x5.mrm.sealing.domain.model.SealActionDetails
import ru.x5.mrm.sealing.domain.model.SealActionPhoto
import ru.x5.mrm.sealing.domain.model.SealActionStatus
import ru.x5.mrm.sealing.domain.model.SealActionType
import ru.x5.mrm.sealing.domain.photo.SealPhotoInteractor
import ru.x5.mrm.userPermission.permissions.sealControl.SealControlPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider
import ru.x5.una.features.employees.common.domain.model.Employee
import ru.x5.una.features.employees.profile.domain.useCase.SubscribeOnProfileUseCase
import ru.x5.una.features.scan.common.ui.model.UiBarcode

class CreateSealActionViewModel :
    BaseScreenViewModel<CreateSealActionUIEvent, CreateSealActionUIState, CreateSealActionRouteEvent, CreateSealActionStateManager>(
        "CREATE_SEAL_ACTION"
    ),
    AnalyticsDelegate {

    /**
     * Every analytics event from this screen goes through this delegate under the seal control
     * category; both postAnalyticsEvent overrides forward to it.
     */
    private val analyticsDelegate = AnalyticsDelegateImpl(AnalyticsCategory.SEAL_CONTROL)

    /**
     * Current draft of the action, null until the first profile emission in onInit. It is never
     * mutated in place: each change replaces it with a copy, and that copy is also passed to
     * stateManager.update.
     */
    private var sealAction: SealActionDetails? = null

    /**
     * Dependencies are resolved from scope lazily, on first use, rather than when the view model
     * is built.
     */
    private val interactor: CreateSealActionInteractor by lazy { scope.get() }

    private val sealActionInteractor: SealActionInteractor by lazy { scope.get() }

    private val sealPhotoInteractor: SealPhotoInteractor by lazy { scope.get() }

    /**
     * Used only in validateCreationResult, to check whether the SEAL_CONTROLS_V2 permission is
     * granted.
     */
    private val featureSettingsProvider: UserPermissionProvider by lazy { scope.get() }

    private val subscribeOnProfileUseCase: SubscribeOnProfileUseCase by lazy { scope.get() }

    private val userProvider: UserProvider by lazy { scope.get() }

    /**
     * The state manager both turns a SealActionDetails into a UI state and supplies every dialog
     * title, message and button text used below.
     */
    override fun initStateManager(): CreateSealActionStateManager = scope.get()

    /**
     * Routes each UI event to its handler. Navigation-only events post a route event directly and
     * do not touch sealAction.
     */
    override fun handleUIEvent(event: CreateSealActionUIEvent) {
        when (event) {
            is CreateSealActionUIEvent.Init -> onInit(event)

            is CreateSealActionUIEvent.SealScanResult -> onSealScanResult(event)
            is CreateSealActionUIEvent.AccompanyingSheetScanResult -> onAccompanyingSheetScanResult(
                event.barcode
            )

            is CreateSealActionUIEvent.BodyIsEmptyCheckChange -> {
                // The analytics event is posted before the null check in onBodyIsEmptyCheckChange,
                // so it is sent even if no draft exists yet.
                this.postAnalyticsEvent(SealingAnalyticsEvent.EMPTY_BODY_CHECK.eventName)
                onBodyIsEmptyCheckChange(event.isChecked)
            }

            is CreateSealActionUIEvent.PhotoResult -> onPhotoResult(event.photos)
            is CreateSealActionUIEvent.DeletePhotoClick -> onDeletePhotoClick(event.photoPath)
            is CreateSealActionUIEvent.PhotoClick -> sealAction?.let {
                // The gallery opens at the tapped photo's index in the current list; for example,
                // tapping the second of three photos gives position 1.
                postRouteEvent(
                    CreateSealActionRouteEvent.Gallery(
                        photos = it.photos,
                        position = it.photos.indexOf(event.photoPath)
                    )
                )
            }

            is CreateSealActionUIEvent.DeleteSealClick -> onDeleteSealClick(event.sealNumber)

            is CreateSealActionUIEvent.AcceptClick -> onAcceptClick()

            is CreateSealActionUIEvent.AddPhotoClick -> {
                // Only INSTALL and REMOVE have photo analytics events; ISSUE and a null draft send
                // nothing here.
                when (sealAction?.type) {
                    SealActionType.INSTALL -> this@CreateSealActionViewModel.postAnalyticsEvent(
                        SealingAnalyticsEvent.SEAL_INSTALL_PHOTO_ADD_CLICK.eventName
                    )

                    SealActionType.REMOVE -> this@CreateSealActionViewModel.postAnalyticsEvent(
                        SealingAnalyticsEvent.SEAL_REMOVE_PHOTO_ADD_CLICK.eventName
                    )

                    else -> Unit
                }
                // The camera route is posted for every type, even when sealAction is null.
                postRouteEvent(CreateSealActionRouteEvent.Camera)
            }

            is CreateSealActionUIEvent.SealScanClick -> postRouteEvent(CreateSealActionRouteEvent.SealScan)

            is CreateSealActionUIEvent.BackClick -> postRouteEvent(CreateSealActionRouteEvent.Back)
        }
    }

    /**
     * Asks for confirmation before removing a seal number. The draft changes only in the dialog's
     * positive callback, and that callback builds its copy from the draft captured when the dialog
     * was shown.
     */
    private fun onDeleteSealClick(sealNumber: String) {
        val sealAction = sealAction ?: return
        when (sealAction.type) {
            SealActionType.INSTALL -> this@CreateSealActionViewModel.postAnalyticsEvent(
                SealingAnalyticsEvent.SEAL_INSTALL_SEAL_DELETE.eventName
            )

            SealActionType.REMOVE -> this@CreateSealActionViewModel.postAnalyticsEvent(
                SealingAnalyticsEvent.SEAL_REMOVE_SEAL_DELETE.eventName
            )

            else -> Unit
        }
        val questionMessage = stateManager.questionMessage
        val sealWillBeDeletedMessage = stateManager.getSealWillBeDeletedMessage(sealNumber)
        val deleteAction = stateManager.delete
        val cancelAction = stateManager.cancel
        postUiMessage(
            UiMessage.ConfirmationDialog(
                title = questionMessage,
                message = sealWillBeDeletedMessage,
                positiveButtonText = deleteAction,
                negativeButtonText = cancelAction,
                positiveButtonCallback = {
                    val updatedAction = sealAction.copy(
                        sealNumbers = sealAction.sealNumbers - sealNumber
                    )
                    this.sealAction = updatedAction
                    postUiState(stateManager.update(updatedAction))
                }
            )
        )
    }

    /**
     * Adds the value of each scanned barcode to the draft's seal numbers and republishes the
     * state.
     */
    private fun onSealScanResult(event: CreateSealActionUIEvent.SealScanResult) {
        val action = sealAction ?: return

        val updatedAction = action.copy(
            sealNumbers = action.sealNumbers + event.barcodes.map { barcode -> barcode.value }
        )
        sealAction = updatedAction
        postUiState(stateManager.update(updatedAction))
    }

    /**
     * Stores the empty-body checkbox value in the draft; the analytics event was already posted by
     * the caller.
     */
    private fun onBodyIsEmptyCheckChange(isChecked: Boolean) {
        val action = sealAction ?: return

        val updatedAction = action.copy(isEmptyBody = isChecked)
        sealAction = updatedAction
        postUiState(stateManager.update(updatedAction))
    }

    /**
     * A null barcode means the sheet scan ended without a result, so the screen goes back.
     * Otherwise the sheet number is stored, and for non-ISSUE actions the camera opens next,
     * because those actions need photos before they can be accepted.
     */
    private fun onAccompanyingSheetScanResult(barcode: UiBarcode?) {
        val action = sealAction ?: return
        if (barcode == null) {
            postRouteEvent(CreateSealActionRouteEvent.Back)
        } else {
            val updatedAction = action.copy(
                accompanyingSheetNumber = barcode.value
            )
            if (updatedAction.type != SealActionType.ISSUE) {
                postRouteEvent(CreateSealActionRouteEvent.Camera)
            }
            this.sealAction = updatedAction
            postUiState(stateManager.update(updatedAction))
        }
    }

    /**
     * Completion analytics are posted before validation, so they fire even when a dialog below
     * blocks submission. Checks run in order: with no seals the noSeals dialog wins; otherwise a
     * non-ISSUE draft with no photos shows noPhotos. For example, REMOVE with two seals and zero
     * photos shows noPhotos, while ISSUE with two seals and zero photos goes on to
     * createSealAction.
     */
    private fun onAcceptClick() {
        val sealAction = sealAction ?: return
        when (sealAction.type) {
            SealActionType.INSTALL -> this@CreateSealActionViewModel.postAnalyticsEvent(
                SealingAnalyticsEvent.SEAL_ACTION_INSTALL_COMPLETE.eventName
            )

            SealActionType.REMOVE -> this@CreateSealActionViewModel.postAnalyticsEvent(
                SealingAnalyticsEvent.SEAL_ACTION_REMOVE_COMPLETE.eventName
            )

            else -> Unit
        }
        when {
            sealAction.sealNumbers.isEmpty() ->
                postUiMessage(
                    UiMessage.SimpleDialog(
                        title = stateManager.noSeals,
                        message = stateManager.noSealsMessage,
                    )
                )

            sealAction.type != SealActionType.ISSUE && sealAction.photos.isEmpty() ->
                postUiMessage(
                    UiMessage.SimpleDialog(
                        title = stateManager.noPhotos,
                        message = stateManager.noPhotosMessage,
                    )
                )

            else -> createSealAction()
        }
    }

    private fun createDcSealActionInstall() {
        val action = sealAction ?: return

        val exceptionHandler: (Throwable) -> Throwable = { error ->
            handleError(error) {
                createDcSealActionInstall()
            }
            error
        }
        launchWithError(exceptionHandler) {
            var photos = listOf<SealActionPhoto>()
            try {
                postLoadingState(true)
                photos = sealActionInteractor.getSealActionPhotos(action.photos)
                interactor.createDcSealActionInstall(action, photos)
            } finally {
                postLoadingState(false)
            }

            showSealCreateOperationMessage(
                message = stateManager.sealsInProgressDcMessage
            ) {
                sendPhotos(photos) {
                    postRouteEvent(CreateSealActionRouteEvent.Finish)
                }
            }
        }
    }

    /**
     * Submits the draft. The error handler routes failures through handleError, with this same
     * method as the retry action.
     */
    private fun createSealAction() {
        val action = sealAction ?: return

        val exceptionHandler: (Throwable) -> Throwable = { error ->
            handleError(error) {
                createSealAction()
            }
            error
        }

        launchWithError(exceptionHandler) {
            // photos is declared outside the try so the upload step after validation can still use
            // it.
            var photos = listOf<SealActionPhoto>()
            // The finally clears the loading flag whether the photo fetch or the creation call
            // succeeds or throws.
            val creationResult = try {
                postLoadingState(true)
                photos = sealActionInteractor.getSealActionPhotos(action.photos)
                interactor.createSealAction(action, photos)
            } finally {
                postLoadingState(false)
            }

            validateCreationResult(creationResult) {
                // Photos are uploaded only when at least one exists and the user's role is not a
                // distribution center employee. Otherwise Finish is posted straight away; a null
                // role counts as not a distribution center employee.
                val isDcEmployee = userProvider.getRole()?.isDistributionCenterEmployee() == true
                if (photos.isNotEmpty() && !isDcEmployee) {
                    sendPhotos(photos) {
                        postRouteEvent(CreateSealActionRouteEvent.Finish)
                    }
                } else {
                    postRouteEvent(CreateSealActionRouteEvent.Finish)
                }
            }
        }
    }

    /**
     * OK proceeds at once. INCONSISTENCIES shows detailedStatus and proceeds when the dialog's
     * action runs. Any other status shows result.message, with onValid as the dialog action,
     * unless the comment below applies.
     */
    private fun validateCreationResult(result: SealActionCreationResult, onValid: () -> Unit) {
        when (result.status) {
            SealActionStatus.OK -> onValid.invoke()
            SealActionStatus.INCONSISTENCIES -> showSealCreateOperationMessage(
                message = result.detailedStatus
            ) { onValid.invoke() }

            else -> {
                // isLegacyInactive is true when the permission is not granted. When no dialog is
                // shown, onValid is not called either, so the screen neither finishes nor routes
                // anywhere.
                val isLegacyInactive =
                    !featureSettingsProvider.isUserPermissionGranted(SealControlPermissionType.SEAL_CONTROLS_V2)
                val isAnotherStore = result.status in listOf(
                    SealActionStatus.INSTALL_ANOTHER_STORE,
                    SealActionStatus.REMOVE_ANOTHER_STORE
                )
                // Without the v2 seal controls permission, another-store results show nothing
                if (!isLegacyInactive || !isAnotherStore) {
                    showSealCreateOperationMessage(
                        message = result.message,
                        onAction = onValid
                    )
                }
            }
        }
    }

    /**
     * A null title falls back to the warning text and a null message to the informSecurity text;
     * onAction runs as the dialog's action.
     */
    private fun showSealCreateOperationMessage(
        title: String? = null,
        message: String?,
        onAction: () -> Unit
    ) {
        postUiMessage(
            UiMessage.SimpleDialog(
                title = title ?: stateManager.warning,
                message = message ?: stateManager.informSecurity,
                action = onAction
            )
        )
    }

    /**
     * Uploads photos under a label chosen from the action type. The when covers all three types
     * without an else, so a new SealActionType value would need a branch here.
     */
    private fun sendPhotos(photos: List<SealActionPhoto>, onSuccess: () -> Unit) {
        val action = sealAction ?: return
        val actionType = when (action.type) {
            SealActionType.INSTALL -> stateManager.sealInstall
            SealActionType.REMOVE -> stateManager.sealRemove
            SealActionType.ISSUE -> stateManager.sealIssue
        }

        // If an error escapes the inner catch, it is rethrown with an action that reruns this
        // upload with the same photos and callback.
        launchWithError({ throw it.addAction { sendPhotos(photos, onSuccess) } }) {
            try {
                // The inner finally clears loading before onSuccess or the failure dialog runs.
                try {
                    postLoadingState(true)
                    sealPhotoInteractor.sendPhotos(actionType, photos)
                } finally {
                    postLoadingState(false)
                }
                // onSuccess runs inside the outer try, so an exception it throws also leads to the
                // photo failure dialog.
                onSuccess()
            } catch (error: Throwable) {
                // Cancellation is rethrown so that a cancelled coroutine is not reported as a
                // failed upload.
                if (error is CancellationException) throw error
                // On failure, the positive button continues as if the upload had succeeded, and
                // the negative button retries with the same photos. The title is built from the
                // photo count.
                postUiMessage(
                    UiMessage.ConfirmationDialog(
                        title = stateManager.getCannotLoadPhotosMessage(photoCount = photos.size),
                        message = stateManager.retryOrMakePhotoManuallyMessage,
                        positiveButtonText = stateManager.accept,
                        positiveButtonCallback = onSuccess,
                        negativeButtonText = stateManager.tryAnAttempt,
                        negativeButtonCallback = { sendPhotos(photos, onSuccess) }
                    )
                )
            }
        }
    }

    /**
     * ISSUE actions only post the error and are never saved as pending. For other types, a timeout
     * or no-connection error saves the draft for later. Any other error is rethrown with action
     * attached as its retry.
     */
    private fun handleError(error: Throwable, action: () -> Unit) {
        val seal = sealAction ?: return
        when {
            seal.type == SealActionType.ISSUE -> postError(error)

            error is MrmSocketTimeoutException || error is MrmNoConnectionException -> {
                saveSealActionAsPending()
            }

            else -> throw error.addAction { action() }
        }
    }

    /**
     * Saves the current draft as pending, then shows a dialog whose action leaves the screen. The
     * dialog appears only after the save call returns.
     */
    private fun saveSealActionAsPending() {
        val action = sealAction ?: return
        launch {
            interactor.savePendingSealAction(action)
            postUiMessage(
                UiMessage.SimpleDialog(
                    title = stateManager.sealsNotLoaded,
                    message = stateManager.sealsNetworkErrorMessage,
                    action = { postRouteEvent(CreateSealActionRouteEvent.Back) }
                )
            )
        }
    }

    /**
     * Starts collecting the profile flow. Each emission rebuilds the draft from the Init event,
     * with a new id, no photos and isEmptyBody false, and replaces whatever sealAction held
     * before.
     */
    private fun onInit(event: CreateSealActionUIEvent.Init) {
        launch {
            subscribeOnProfileUseCase.invoke().collect { profile ->
                val action = createSealAction(event, profile)
                sealAction = action

                val accompanyingSheetNumber = action.accompanyingSheetNumber
                // With no sheet number from the Init event, one is looked up from the seal numbers
                // before the screen shows any state.
                if (accompanyingSheetNumber == null) {
                    handleSealAccompanyingSheetIsEmpty(action)
                } else {
                    postUiState(stateManager.update(action))
                    if (action.type != SealActionType.ISSUE) {
                        postRouteEvent(CreateSealActionRouteEvent.Camera)
                    }
                }
            }
        }
    }

    /**
     * Looks up the accompanying sheet from the seal numbers. If it is found, the draft is stored
     * and published, and the camera opens for non-ISSUE actions. If it is not found, no state is
     * posted; a dialog sends the user to the sheet scan, whose result comes back as
     * AccompanyingSheetScanResult.
     */
    private fun handleSealAccompanyingSheetIsEmpty(action: SealActionDetails) {
        launch {
            val accompanyingSheetNumber = try {
                postLoadingState(true)
                interactor.findAccompanyingSheetBySeals(action.sealNumbers)
            } finally {
                postLoadingState(false)
            }

            if (accompanyingSheetNumber != null) {
                val updatedAction = action.copy(
                    accompanyingSheetNumber = accompanyingSheetNumber
                )
                sealAction = updatedAction
                postUiState(stateManager.update(updatedAction))
                if (updatedAction.type != SealActionType.ISSUE) {
                    postRouteEvent(CreateSealActionRouteEvent.Camera)
                }
            } else {
                postUiMessage(
                    UiMessage.SimpleDialog(
                        title = stateManager.acNotFound,
                        message = stateManager.scanAccompanyingSheet,
                        action = { postRouteEvent(CreateSealActionRouteEvent.AccompanyingSheetScan) }
                    )
                )
            }
        }
    }

    /**
     * Builds a fresh draft from the Init event. A null first or last name becomes an empty string,
     * while middleName is passed through unchanged; the date is the device's current local time.
     */
    private fun createSealAction(
        event: CreateSealActionUIEvent.Init,
        profile: Employee
    ): SealActionDetails {
        return SealActionDetails(
            id = UUID.randomUUID().toString(),
            accompanyingSheetNumber = event.accompanyingSheetNumber,
            sealNumbers = event.sealNumbers,
            type = event.operationType,
            employeeName = makeLasNameWithInitials(
                firstName = profile.firstName.orEmpty(),
                lastName = profile.lastName.orEmpty(),
                middleName = profile.middleName
            ),
            photos = listOf(),
            isEmptyBody = false,
            date = LocalDateTime.now()
        )
    }

    /**
     * Appends the returned photo paths after the existing ones; for example, [a] plus [b, c] gives
     * [a, b, c].
     */
    private fun onPhotoResult(photos: List<String>) {
        val sealAction = sealAction ?: return
        val updatedAction = sealAction.copy(
            photos = sealAction.photos + photos
        )
        this.sealAction = updatedAction
        postUiState(stateManager.update(updatedAction))
    }

    /**
     * Posts type-specific analytics and then removes the path from the draft's photos; no
     * confirmation is asked.
     */
    private fun onDeletePhotoClick(photoPath: String) {
        val action = sealAction ?: return
        when (action.type) {
            SealActionType.INSTALL -> this@CreateSealActionViewModel.postAnalyticsEvent(
                SealingAnalyticsEvent.SEAL_INSTALL_PHOTO_DELETE_CLICK.eventName
            )

            SealActionType.REMOVE -> this@CreateSealActionViewModel.postAnalyticsEvent(
                SealingAnalyticsEvent.SEAL_REMOVE_PHOTO_DELETE_CLICK.eventName
            )

            else -> Unit
        }
        val updatedAction = action.copy(photos = action.photos - photoPath)
        this.sealAction = updatedAction
        postUiState(stateManager.update(updatedAction))
    }

    /**
     * Both overloads forward to analyticsDelegate; this is how the handlers above send their
     * events.
     */
    override fun postAnalyticsEvent(eventName: String) {
        analyticsDelegate.postAnalyticsEvent(eventName)
    }

    override fun postAnalyticsEvent(event: AnalyticsEvent) {
        analyticsDelegate.postAnalyticsEvent(event)
    }
}
