/*
 * Runs a screen that builds one seal action (seal numbers, accompanying sheet number, photos,
 * empty-body flag and employee name) and submits it. The private sealAction field holds the
 * working copy. Each intent handler copies it, stores the copy back and mirrors the changed fields
 * into the MVI State, so the screen shows whatever the field holds. Scans come either as route
 * results or from the hardware scanner child, and the isAccompanyingSheetScan flag in state
 * decides whether a scan counts as seals or as the sheet. On accept the action is checked, created
 * through a use case, and the result status picks the dialog shown before the completion callback
 * runs.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

import evmebex.unamigration.features.processes.sealing.presentation.generated.resources.*

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime

import kotlin.uuid.Uuid

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.GetPhotosUseCase
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.SendPhotosUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionCreationResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionDetails
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionPhoto
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.mapper.PhotoMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.mapper.SealActionPhotoMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionStatus
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.CreateSealActionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.FindAccompanyingSheetBySealsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.SavePendingSealActionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create.CreateSealComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create.CreateSealComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create.CreateSealComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create.CreateSealComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create.model.CreateActionScreenParams

/**
 * The initial State is empty apart from actionType. The sheet number and seals from params reach
 * the state only after onInit has built the action.
 */
@Deprecated("")
internal class DefaultCreateSealComponent(
    componentContext: ComponentContext,
    private val params: CreateActionScreenParams,
    private val onRoute: (CreateSealComponent.Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState =
        State(
            accompanyingSheetNumber = null,
            date = null,
            photos = emptyList(),
            sealNumbers = emptyList(),
            employeeName = null,
            isEmptyBody = false,
            isPhotosAvailable = false,
            actionType = params.actionType,
        ),
    onRoute = onRoute,
), CreateSealComponent {
    /**
     * Resolved lazily, so reading it in the init block below is the first access that triggers
     * injection.
     */
    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()

    init {
        // This block comes before the eager scanHardwareComponent initializer, and Kotlin runs
        // initializers in text order, so only lazily delegated members may be used here.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    /**
     * These use cases are resolved through the component's scope and created lazily on first use,
     * not at construction.
     */
    private val findAccompanyingSheetBySealsUseCase by scope.inject<FindAccompanyingSheetBySealsUseCase>()
    private val savePendingSealActionUseCase by scope.inject<SavePendingSealActionUseCase>()
    private val getPhotosUseCase by scope.inject<GetPhotosUseCase>()
    private val sendPhotosUseCase by scope.inject<SendPhotosUseCase>()
    private val createSealActionUseCase by scope.inject<CreateSealActionUseCase>()
    internal val userInfoStorage by scope.inject<UserInfoStorage>()
    private val hasPermissionUseCase by scope.inject<HasPermissionUseCase>()
    /**
     * Built eagerly, so it must stay above the init block that collects its events. Moved below,
     * that block would read it before it is assigned. The child key must be unique among this
     * component's child contexts.
     */
    internal val scanHardwareComponent = DefaultScanHardwareComponent(childContext("scanHardware"))

    /**
     * Stays null until onInit's coroutine assigns it. Every handler returns early while it is
     * null, so intents arriving before then are dropped.
     */
    private var sealAction: SealActionDetails? = null

    init {
        launch {
            // Collection is cancelled when the lifecycle falls below the active state and
            // restarted when it returns to it, so hardware scans made while the screen is stopped
            // are not handled here.
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.collect { handleScanHardwareComponentOutcomingEvent(it) }
            }
        }
        // With isOneTime set, onInit runs only on the first start, so returning to the screen
        // neither builds a new action nor reopens the camera.
        doOnStart(isOneTime = true) { onInit() }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.AcceptClick -> onAcceptClick()
            is Intent.AddPhotoClick -> route(Route.Camera)
            is Intent.BackClick -> route(Route.Back)
            is Intent.BodyIsEmptyCheckChange -> onBodyIsEmptyCheckChange(intent.isChecked)
            is Intent.DeletePhotoClick -> onDeletePhotoClick(intent.photoPath)
            is Intent.DeleteSealClick -> onDeleteSealClick(intent.sealNumber)
            is Intent.PhotoClick -> {
                // indexOf gives the position of the tapped path, e.g. photos [a, b] and a tap on b
                // open the gallery at 1. A path missing from the list yields -1.
                val sealAction = sealAction ?: return
                route(Route.Gallery(sealAction.photos, sealAction.photos.indexOf(intent.photoPath)))
            }
            is Intent.PhotoResult -> onPhotoResult(intent.photos)
            is Intent.SealScanClick -> {
                // Clearing the flag before the scanner opens makes its result go to
                // onSealScanResult rather than being read as a sheet number.
                updateState { it.copy(isAccompanyingSheetScan = false) }
                // getString suspends, so the route with its localized texts is built inside a
                // coroutine.
                launch {
                    route(
                        Route.SealsScan(
                            description = getString(Res.string.features_processes_sealing__seal_control_scan_seals_hint),
                            manualEnterTitle = getString(Res.string.features_processes_sealing__enter_seal_number),
                            wrongBarcodeFormatMessage = getString(Res.string.features_processes_sealing__invalid_barcode_seal),
                        ),
                    )
                }
            }
            is Intent.SealScanResult -> {
                // Hardware scans also come through here via postIntent, so while the flag is true
                // a hardware scan is taken as the sheet number too. In sheet mode only the first
                // barcode counts, and an empty list sends the user back.
                val isSealsScanning = !state.value.isAccompanyingSheetScan
                if (isSealsScanning) {
                    onSealScanResult(intent)
                } else {
                    onAccompanyingSheetScanResult(intent.barcodes.firstOrNull())
                }
            }
        }
    }

    private fun onDeleteSealClick(sealNumber: String) {
        // The onAccept lambda re-reads the current action when the deletion is confirmed.
        // List minus removes only the first matching number, so a duplicated seal needs
        // two deletions.
        var sealAction = sealAction ?: return
        launch {
            // The deletion runs only from the positive button. Cancelling leaves both the field
            // and the state unchanged.
            showDialog(
                Dialog.Confirmation(
                    config =
                        DialogConfig.Confirmation(
                            getString(Res.string.features_processes_sealing__are_you_sure),
                            getString(Res.string.features_processes_sealing__seal_will_be_deleted, sealNumber),
                            getString(Res.string.features_processes_sealing__delete),
                            getString(Res.string.features_processes_sealing__cancel),
                        ),
                    onPositiveButtonClicked = {
                        sealAction = this@DefaultCreateSealComponent.sealAction ?: sealAction
                        sealAction = sealAction.copy(sealNumbers = sealAction.sealNumbers - sealNumber)
                        this@DefaultCreateSealComponent.sealAction = sealAction
                        updateState { it.update(sealAction) }
                    },
                ),
            )
        }
    }

    private fun onSealScanResult(event: Intent.SealScanResult) {
        val sealAction = sealAction ?: return
        // Scanned values are appended without a duplicate check, e.g. [S1] plus a scan of [S1, S2]
        // gives [S1, S1, S2].
        val sealNumbers = sealAction.sealNumbers + event.barcodes.map { it.value }
        val updatedSealAction = sealAction.copy(sealNumbers = sealNumbers)
        this.sealAction = updatedSealAction
        // Only sealNumbers is copied into state here. The other displayed fields keep their
        // current values.
        updateState { it.copy(sealNumbers = sealNumbers) }
    }

    internal fun handleScanHardwareComponentOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        // Every other hardware event type is ignored.
        if (event !is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode) return
        val barcode =
            UiBarcode(
                event.barcode.value,
                event.barcode.format.mapUiBarcodeFormat(),
                false,
            )
        // The barcode is posted as an intent instead of being handled directly, so it goes through
        // handleIntent and the seal/sheet mode check like a scanner-screen result.
        postIntent(Intent.SealScanResult(listOf(barcode)))
    }

    private fun onBodyIsEmptyCheckChange(isChecked: Boolean) {
        val sealAction = sealAction ?: return
        val updatedSealAction = sealAction.copy(isEmptyBody = isChecked)
        this.sealAction = updatedSealAction
        updateState { it.copy(isEmptyBody = isChecked) }
    }

    private fun onAccompanyingSheetScanResult(barcode: UiBarcode?) {
        var sealAction = sealAction ?: return
        // A null barcode means the scanner returned nothing, and the screen is left without
        // storing anything.
        if (barcode == null) {
            route(Route.Back)
        } else {
            sealAction = sealAction.copy(accompanyingSheetNumber = barcode.value)
            // The camera route is issued before the field and state are updated. Only ISSUE
            // actions skip the camera.
            if (sealAction.type != SealActionType.ISSUE) route(Route.Camera)
            this.sealAction = sealAction
            updateState { it.update(sealAction) }
        }
    }

    private fun onAcceptClick() {
        val sealAction = sealAction ?: return
        // Checks run in order: no seals first, then missing photos for non-ISSUE types. For
        // example, an ISSUE action with two seals and no photos goes straight to creation, while a
        // non-ISSUE action with no photos gets the no-photos alert.
        when {
            sealAction.sealNumbers.isEmpty() -> {
                launch {
                    showDialog(
                        Dialog.Alert(
                            DialogConfig.Alert(
                                getString(Res.string.features_processes_sealing__seal_control_no_seals_title),
                                getString(Res.string.features_processes_sealing__seal_control_no_seals_message),
                                getString(Res.string.features_processes_sealing__ok),
                            ),
                        ),
                    )
                }
            }
            sealAction.type != SealActionType.ISSUE && sealAction.photos.isEmpty() -> {
                launch {
                    showDialog(
                        Dialog.Alert(
                            DialogConfig.Alert(
                                getString(Res.string.features_processes_sealing__seal_control_no_photos_title),
                                getString(Res.string.features_processes_sealing__seal_control_no_photos_message),
                                getString(Res.string.features_processes_sealing__ok),
                            ),
                        ),
                    )
                }
            }
            else -> createSealAction()
        }
    }

    private fun createSealAction() {
        val sealAction = sealAction ?: return
        // Called with the component as the receiving scope. The snackbar retry calls
        // createSealAction again, which reads the field anew.
        launchWithErrorLoading(
            showConfig =
                ShowErrorConfig.SnackbarRetry { createSealAction() },
        ) {
            // This captures the action as it is at call time. The snackbar retry calls
            // createSealAction again, which reads the field anew.
            // The photos are read before the action is created and sent on their own after it.
            val photos = getPhotosUseCase(sealAction.photos).map(SealActionPhotoMapper::invoke)
            val creationResult = createSealActionUseCase(sealAction, emptyList())

            // Photos are sent by employees outside a distribution centre; the screen then finishes.
            validateCreationResult(creationResult, SealActionResultHandler(photos, this@DefaultCreateSealComponent))
        }
    }

    internal fun validateCreationResult(
        result: SealActionCreationResult,
        onValid: () -> Unit,
    ) {
        // OK runs onValid at once. INCONSISTENCIES shows detailedStatus and runs onValid when the
        // alert is dismissed. Every other status goes to the branch below.
        when (result.status) {
            SealActionStatus.OK -> onValid()
            SealActionStatus.INCONSISTENCIES -> {
                showSealCreateOperationMessage(
                    message = result.detailedStatus,
                    onAction = onValid,
                )
            }
            else -> {
                // runBlocking holds the calling thread until the permission check returns. The
                // value is true when the user lacks the "SEAL_CONTROLS_V2" permission.
                val isLegacyFlagInactive = runBlocking { !hasPermissionUseCase("SEAL_CONTROLS_V2") }

                // For example, a user without the permission who gets INSTALL_ANOTHER_STORE sees
                // no message, and onValid is then not called at all. With the permission, the same
                // status shows result.message.
                val shouldSkipDisplayMessage =
                    isLegacyFlagInactive &&
                        result.status in
                        listOf(
                            SealActionStatus.INSTALL_ANOTHER_STORE,
                            SealActionStatus.REMOVE_ANOTHER_STORE,
                        )
                if (!shouldSkipDisplayMessage) {
                    showSealCreateOperationMessage(
                        message = result.message,
                        onAction = onValid,
                    )
                }
            }
        }
    }

    /**
     * A null title falls back to the generic warning string and a null message to the security
     * notice string. Callers here pass only the message.
     */
    private fun showSealCreateOperationMessage(
        title: String? = null,
        message: String?,
        onAction: () -> Unit,
    ) {
        launch {
            showDialog(
                Dialog.Alert(
                    config =
                        DialogConfig.Alert(
                            title ?: getString(Res.string.features_processes_sealing__warning),
                            message ?: getString(Res.string.features_processes_sealing__seal_control_inform_security),
                            getString(Res.string.features_processes_sealing__ok),
                        ),
                    onButtonClicked = onAction,
                ),
            )
        }
    }

    internal fun sendPhotos(
        photos: List<SealActionPhoto>,
        onSuccess: () -> Unit,
    ) {
        val sealAction = sealAction ?: return
        // The action type title is resolved with runBlocking before the upload coroutine starts.
        val actionType = runBlocking { sealActionTypeTitle(sealAction) }
        launch {
            // Because onSuccess runs inside runCatching, an exception it throws is handled the
            // same way as a failed upload.
            runCatching {
                withLoading {
                    sendPhotosUseCase(actionType, null, null, photos.map { PhotoMapper(it) })
                }
                onSuccess()
            }.onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                // The positive button accepts the loss and continues with onSuccess. The negative
                // button calls sendPhotos again with the same photos, giving a new attempt each
                // time it is pressed.
                showDialog(
                    Dialog.Confirmation(
                        config =
                            DialogConfig.Confirmation(
                                title = getString(Res.string.features_processes_sealing__cannot_save_photos_on_remote_resource, photos.size),
                                message = getString(Res.string.features_processes_sealing__retry_or_make_photo_manually_message),
                                positiveButtonText = getString(Res.string.features_processes_sealing__accept),
                                negativeButtonText = getString(Res.string.features_processes_sealing__try_an_attempt),
                            ),
                        onPositiveButtonClicked = onSuccess,
                        onNegativeButtonClicked = {
                            sendPhotos(photos, onSuccess)
                        },
                    ),
                )
            }
        }
    }

    private fun saveSealActionAsPending() {
        val sealAction = sealAction ?: return
        launch {
            // The pending save finishes before the alert appears, and dismissing the alert leaves
            // the screen.
            savePendingSealActionUseCase(sealAction)
            showDialog(
                Dialog.Alert(
                    config =
                        DialogConfig.Alert(
                            getString(Res.string.features_processes_sealing__seal_control_data_not_loaded),
                            getString(Res.string.features_processes_sealing__seal_control_network_error_message),
                            getString(Res.string.features_processes_sealing__ok),
                        ),
                    onButtonClicked = { route(Route.Back) },
                ),
            )
        }
    }

    internal fun onInit() {
        launch {
            // Each name comes from its own get() call on the storage. A null profile leaves all
            // three names null.
            val firstName = userInfoStorage.get()?.firstName
            val middleName = userInfoStorage.get()?.middleName
            val lastName = userInfoStorage.get()?.lastName

            val action = createSealActionWithProfile(firstName, middleName, lastName)
            // The field is assigned before any branch runs, so intents handled from here on see
            // the new action.
            sealAction = action

            // A missing sheet number starts the lookup by seals. Otherwise the state is filled at
            // once and, for non-ISSUE types, the camera opens after a 300 ms delay.
            if (action.accompanyingSheetNumber == null) {
                handleSealAccompanyingSheetIsEmpty(action)
            } else {
                updateState { it.update(action) }
                if (action.type == SealActionType.ISSUE) return@launch
                delay(300)
                route(Route.Camera)
            }
        }
    }

    private fun handleSealAccompanyingSheetIsEmpty(action: SealActionDetails) {
        launch {
            // The lookup runs under the loading indicator. withLoading clears the flag even if the
            // lookup throws.
            val accompanyingSheetNumber = withLoading { findAccompanyingSheetBySealsUseCase(action.sealNumbers) }
            if (accompanyingSheetNumber != null) {
                val sealAction = action.copy(accompanyingSheetNumber = accompanyingSheetNumber)
                this@DefaultCreateSealComponent.sealAction = sealAction
                updateState { it.update(sealAction) }
                // On a found sheet this mirrors the direct path in onInit, with the camera opened
                // only for non-ISSUE types, but without the delay.
                if (sealAction.type != SealActionType.ISSUE) route(Route.Camera)
            } else {
                showDialog(
                    Dialog.Alert(
                        DialogConfig.Alert(
                            getString(Res.string.features_processes_sealing__seal_control_ac_not_found),
                            getString(Res.string.features_processes_sealing__seal_control_scan_accompanying_sheet_hint_short),
                            getString(Res.string.features_processes_sealing__ok),
                        ),
                        onButtonClicked = {
                            // The component's scope: the lookup's own coroutine has ended by the time the alert is clicked.
                            this@DefaultCreateSealComponent.launch {
                                // The scanner opens only after the alert is dismissed, in the sheet-scan mode, so
                                // its result is taken as the accompanying sheet.
                                updateState { it.copy(isAccompanyingSheetScan = true) }
                                route(
                                    Route.AccompanyingSheetScan(
                                        getString(Res.string.features_processes_sealing__seal_control_scan_accompanying_sheet_hint),
                                        getString(Res.string.features_processes_sealing__enter_accompanying_sheet_number),
                                        getString(Res.string.features_processes_sealing__invalid_barcode_accompanying_sheet),
                                    ),
                                )
                            }
                        },
                    ),
                )
            }
        }
    }

    /**
     * Each call produces a new random id and the current local time, with no photos and the
     * empty-body flag off. Null first and last names become empty strings, while the middle name
     * is passed on as it is.
     */
    private fun createSealActionWithProfile(
        firstName: String?,
        middleName: String?,
        lastName: String?,
    ): SealActionDetails =
        SealActionDetails(
            id = Uuid.random().toString(),
            accompanyingSheetNumber = params.accompanyingSheetNumber,
            sealNumbers = params.sealNumbers,
            employeeName = makeLasNameWithInitials(firstName.orEmpty(), lastName.orEmpty(), middleName),
            type = params.actionType,
            photos = emptyList(),
            isEmptyBody = false,
            date = LocalDateTime.now(),
        )

    private fun onPhotoResult(photos: List<String>) {
        val sealAction = sealAction ?: return
        // New paths are appended after the existing ones, and the same path returned twice appears
        // twice.
        val updatedSealAction = sealAction.copy(photos = sealAction.photos + photos)
        this.sealAction = updatedSealAction
        updateState { it.copy(photos = updatedSealAction.photos) }
    }

    private fun onDeletePhotoClick(photoPath: String) {
        val sealAction = sealAction ?: return
        // List minus drops only the first matching path, so a duplicated photo needs two
        // deletions.
        val updatedSealAction = sealAction.copy(photos = sealAction.photos - photoPath)
        this.sealAction = updatedSealAction
        updateState { it.copy(photos = updatedSealAction.photos) }
    }

    /**
     * Copies every displayed field from the action. Photos are taken for every type except ISSUE.
     */
    private fun State.update(sealAction: SealActionDetails): State =
        copy(
            accompanyingSheetNumber = sealAction.accompanyingSheetNumber,
            date = sealAction.date,
            photos = sealAction.photos,
            sealNumbers = sealAction.sealNumbers,
            employeeName = sealAction.employeeName,
            isEmptyBody = sealAction.isEmptyBody,
            isPhotosAvailable = sealAction.type != SealActionType.ISSUE,
        )

    // Runs [block] under the loading indicator, reporting errors according to [showConfig].
    internal inline fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        crossinline onError: (Throwable) -> Unit = {},
        crossinline block: suspend CoroutineScope.() -> T,
    ) {
        // onError is wrapped in a lambda so the crossinline parameter can be passed on to
        // launchWithError, which receives this scope as the one to launch in.
        launchWithError(showConfig = showConfig, scope = this, onError = { onError(it) }) {
            withLoading { block() }
        }
    }

    /**
     * The finally block clears isLoading on success, on exceptions and on cancellation. When calls
     * are nested, the inner call clears the flag while the outer block is still running.
     */
    suspend fun <T> withLoading(block: suspend () -> T): T {
        updateState { it.copy(isLoading = true) }
        try {
            return block()
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }
}
