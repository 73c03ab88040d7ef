/*
 * Drives the planogram task screen as an MVI component. On first start it checks the user's
 * planogram permission, subscribes to the task stream and loads the task. Each emitted task is
 * mapped, together with the current segment and shelf selection, into State. Intents are
 * dispatched in handleIntent; actions that change the task pass through withExecutorCheck, which
 * offers to reassign the task to the current user, and then run use cases under launchWithError
 * with a snackbar retry. The mutable fields currentTask, selectedSegmentId, selectedShelfId and
 * selectedLayout are shared by all handlers, and the selection decides which shelf's positions are
 * shown, printed and matched against scanned barcodes.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__accept
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__product_is_on_another_shelf_or_segment
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__product_not_found_gk
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__scanned_product_not_in_list
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__cancel
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__error
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__for_complete_task_need_add_photos
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__for_segment
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__for_segments
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__not_all_price_tags_will_be_printed
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__not_all_segments_were_photographed
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__not_enough_rights
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__reassign
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__skip_zero_price_print
import evmebex.unamigration.features.tasks.planogram.presentation.generated.resources.features_task_planogram__to_complete_this_task_reassign_it
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showErrorDialog
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.Attachment
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.GetOrDownloadAttachmentUseCase
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model.Comment
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents.OutcomingEvent
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.common.features.print.queue.domain.model.PriceTagData
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.mapper.UiTaskEmployeeMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationPlanogramProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationPlanogram
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationPlanogramPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationPlanogramSegment
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationPlanogramShelf
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationPlanogramTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationStateType
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.usecases.AddSegmentPhotoUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.usecases.ChangeTaskStateUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.usecases.DeleteSegmentPhotoUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.usecases.GetProductFromGkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.usecases.LoadTaskUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.usecases.SubscribeOnTaskUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.usecases.UpdateTaskAfterReassignedUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.productInfo.model.PlanogramTaskProductInfoScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.rejection.DefaultPlanogramTaskRejectionComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.rejection.PlanogramTaskRejectionComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.UnaMigrationPlanogramTaskComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.UnaMigrationPlanogramTaskComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.UnaMigrationPlanogramTaskComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.UnaMigrationPlanogramTaskComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.mapper.UiDepartmentMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.mapper.UiPlanogramPositionMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.mapper.UiTaskPriorityMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.mapper.UiTaskStateMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.mapper.UiTaskTypeMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.model.UiPlanogram
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.model.UiPlanogramPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.model.UiPlanogramSegment
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.model.UiPlanogramShelf
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase

/**
 * Every use case call is keyed by taskId. Navigation requests go to onRoute through the base
 * class, and the screen starts from a default State() until the first task emission is mapped into
 * it.
 */
internal class UnaMigrationDefaultPlanogramTaskComponent(
    componentContext: ComponentContext,
    private val taskId: String,
    onRoute: (Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext,
    State(),
    onRoute
), UnaMigrationPlanogramTaskComponent {

    /**
     * Resolved with plain inject, while the dependencies below are resolved from scope.
     */
    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()
    /**
     * Lifecycle tracing is registered with this component's class as soon as the instance is
     * constructed, before the start hooks in the later init block.
     */
    init { screenTelemetry.observeScreenLifecycle(componentContext, this::class) }

    /**
     * Supplies the role, permissions, id and username. Some reads happen inside coroutines and
     * some through runBlocking.
     */
    private val userInfoStorage by scope.inject<UserInfoStorage>()
    private val changeTaskStateUseCase by scope.inject<ChangeTaskStateUseCase>()
    private val loadTaskUseCase by scope.inject<LoadTaskUseCase>()
    private val subscribeOnTaskUseCase by scope.inject<SubscribeOnTaskUseCase>()
    private val reassignUseCase by scope.inject<ReassignUseCase>()
    private val updateTaskAfterReassignedUseCase by scope.inject<UpdateTaskAfterReassignedUseCase>()
    private val getOrDownloadAttachmentUseCase by scope.inject<GetOrDownloadAttachmentUseCase>()
    private val getProductFromGkUseCase by scope.inject<GetProductFromGkUseCase>()
    private val addSegmentPhotoUseCase by scope.inject<AddSegmentPhotoUseCase>()
    private val deleteSegmentPhotoUseCase by scope.inject<DeleteSegmentPhotoUseCase>()

    /**
     * The tag is the class's simple name, or an empty string when the class has no simple name.
     */
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())
    /**
     * The scanner lives in its own child context, so it shares this component's lifecycle. Its
     * events are collected only while the component is RESUMED.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(childContext("scanHardware"))
    /**
     * Holds the latest task from the subscription and stays null until the first emission. Most
     * handlers return early on null, but the shelf and segment selection handlers dereference it
     * with !! and so need a task to be present.
     */
    private var currentTask: UnaMigrationPlanogramTask? = null
    private var originalTask: UnaMigrationPlanogramTask? = null
    /**
     * Set to true when a scan result is accepted and cleared by releaseScan. While it is true,
     * further scan results are dropped.
     */
    private var isScanInFlight = false

    /**
     * Starts at -1 until setupSelectedSegmentAndShelf picks a segment. While it matches no segment
     * number, getSelectedSegment returns null, so no positions are shown or printed.
     */
    private var selectedSegmentId = -1
    private var selectedShelfId = -1
    /**
     * Stays null until Intent.PriceTagLayoutSelected arrives. It is passed back to the settings
     * route and copied into each PriceTagData as layoutTypeName.
     */
    private var selectedLayout: Layout? = null

    /**
     * The configuration type is Unit, so at most one rejection sheet can be open at a time;
     * activating it again reuses the same slot.
     */
    private val bottomSheetRejectReasonNavigation = SlotNavigation<Unit>()
    /**
     * With serializer = null the sheet's open state is not saved with the component. The back
     * button closes the sheet, and each new sheet starts with an empty reason.
     */
    override val bottomSheetRejectReasonSlot: Value<ChildSlot<*, PlanogramTaskRejectionComponent>> = childSlot(
        source = bottomSheetRejectReasonNavigation,
        serializer = null,
        key = "BottomSheetRejectReasonSlot",
        handleBackButton = true,
        childFactory = { _, componentContext ->
            DefaultPlanogramTaskRejectionComponent(
                componentContext = componentContext,
                initState = PlanogramTaskRejectionComponent.State(""),
                rejectionReason = { reason ->
                    bottomSheetRejectReasonNavigation.dismiss {
                        // The intent is posted from the dismiss completion callback, so the sheet
                        // closes before the task is moved to READY with the reason as its comment.
                        postIntent(Intent.Rejected(reason))
                    }
                },
                onDismiss = {
                    bottomSheetRejectReasonNavigation.dismiss()
                },
            )
        }
    )

    /**
     * With isOneTime = true, onStart runs only on the first start, not on later restarts. Scanner
     * collection starts each time the lifecycle reaches RESUMED and is cancelled when it leaves
     * that state.
     */
    init {
        lifecycle.doOnStart(isOneTime = true) {
            onStart()
        }
        launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scanHardwareComponent.outcomingEvents.collect { handleScanHardwareComponentOutcomingEvent(it) }
            }
        }
    }

    /**
     * With the permission, it loads the role into State, starts the subscription and then loads
     * the task. Without it, an alert is shown whose button and dismissal both route back, and no
     * task data is requested.
     */
    private fun onStart() {
        if (checkPermission()) {
            launch {
                // When there is no stored user or the role is null, State keeps its previous role.
                val role = userInfoStorage.get()?.role
                role?.let { updateState { s -> s.copy(role = it) } }
            }
            // The subscription starts before loadTask, so emissions caused by the load reach
            // currentTask. loadTask also reads one emission on its own to set the initial
            // selection.
            subscribeOnData()
            loadTask()
        } else {
            launch {
                showDialog(Dialog.Alert(
                    DialogConfig.Alert(
                        title = getString(Res.string.features_task_planogram__error),
                        message = getString(Res.string.features_task_planogram__not_enough_rights),
                        buttonText = getString(Res.string.features_task_planogram__accept)
                    ),
                    onButtonClicked = { route(Route.Back) },
                    onDismiss = { route(Route.Back) }
                ))
            }
        }
    }

    /**
     * Only maps intents to handlers. BackClick routes at once, while task-changing actions do
     * their executor check inside their handlers.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.BackClick -> route(Route.Back)

            is Intent.BringBack -> handleBringBack()
            is Intent.Complete -> handleComplete()
            is Intent.ExecutorClick -> handleExecutorClick()
            is Intent.Highlighted -> handleHighlighted()
            is Intent.Instruction -> handleInstruction()
            is Intent.OpenAttachment -> handleOpenAttachment(intent = intent)
            is Intent.Pause -> handlePause()
            is Intent.PositionCardClick -> handlePositionCardClick(intent = intent)
            is Intent.PositionPhotoClick -> handleProductPhotoClick(event = intent)
            is Intent.PriceTagLayoutSelected -> handlePriceTagLayoutSelected(intent = intent)
            is Intent.PriceTagLayoutSettingsClick -> handlePrintSettingsClick()
            is Intent.PrintAttachment -> handlePrintAttachmentClick(intent = intent)
            is Intent.PrintClick -> handlePrintClick()
            is Intent.ReassignClick -> handleReassignClick()
            is Intent.Reassigned -> handleReassigned()
            is Intent.Reject -> handleReject()
            is Intent.Rejected -> handleRejected(intent = intent)
            is Intent.Resume -> handleResume()
            is Intent.ScanClick -> handleScanClick()
            is Intent.ScanResult -> handleScanResult(intent = intent)
            is Intent.SegmentPhotoAddClick -> handleSegmentPhotoAddClick()
            is Intent.SegmentPhotoAdded -> handleSegmentPhotoAdded(intent = intent)
            is Intent.SegmentPhotoClick -> handleSegmentPhotoClick(intent = intent)
            is Intent.SegmentPhotoDeleteClick -> handleSegmentPhotoDeleteClick(intent = intent)
            is Intent.SegmentSelected -> handleSegmentSelected(intent = intent)
            is Intent.ShelfSelected -> handleShelfSelected(intent = intent)
            is Intent.ShowPermissionDialog -> handleShowPermissionDialog(intent = intent)
            is Intent.Start -> handleStart()
        }
    }

    /**
     * Blocks the calling thread until the storage read finishes. A missing user or null
     * permissions become an empty list, which yields false and leads to the no-rights dialog.
     */
    private fun checkPermission(): Boolean =
        runBlocking { userInfoStorage.get() }?.permissions.orEmpty().contains("PLANOGRAM_TASK_LITE")

    /**
     * After the executor check passes, or after the user reassigns the task to themselves, the
     * task moves to PROGRESS. handleResume follows the same path.
     */
    private fun handleStart() {
        withExecutorCheck(onSuccess = {
            changeTaskState(UnaMigrationStateType.PROGRESS)
        })
    }

    /**
     * The intent's payload is not used; the handler only posts the Settings effect.
     */
    private fun handleShowPermissionDialog(intent: Intent.ShowPermissionDialog) {
        postEffect(effect = Effect.Settings)
    }

    /**
     * Choosing the shelf that is already selected does nothing. Any other shelf rebuilds the whole
     * State from currentTask, so the positions list and the printable flag follow the new shelf.
     */
    private fun handleShelfSelected(intent: Intent.ShelfSelected) {
        if (selectedShelfId != intent.shelfNumber) {
            selectedShelfId = intent.shelfNumber
            updateState {
                it.update(
                    planogramTask = currentTask!!,
                    selectedSegmentId = selectedSegmentId,
                    selectedShelfId = selectedShelfId,
                    areTherePrintablePriceTags = getItemsForPrint().isNotEmpty(),
                )
            }
        }
    }

    /**
     * Changing the segment resets the shelf to the first shelf of that segment, or to 0 when the
     * segment is not found or has no shelves. For example, picking segment 3 with shelves numbered
     * 1 and 2 selects shelf 1.
     */
    private fun handleSegmentSelected(intent: Intent.SegmentSelected) {
        if (selectedSegmentId != intent.segmentNumber) {
            selectedSegmentId = intent.segmentNumber
            // getSelectedSegment reads selectedSegmentId, so the new id has to be assigned before
            // this lookup.
            val shelf = getSelectedSegment()?.shelfList?.firstOrNull()
            selectedShelfId = shelf?.number ?: 0
            updateState {
                it.update(
                    planogramTask = currentTask!!,
                    selectedSegmentId = selectedSegmentId,
                    selectedShelfId = selectedShelfId,
                    areTherePrintablePriceTags = getItemsForPrint().isNotEmpty(),
                )
            }
        }
    }

    /**
     * After the executor check, the photo is deleted from the selected segment and the gallery is
     * reopened at the photo's index in currentTask. A retry from the snackbar reruns the whole
     * handler, executor check included.
     */
    private fun handleSegmentPhotoDeleteClick(intent: Intent.SegmentPhotoDeleteClick) {
        withExecutorCheck(onSuccess = {
            launchWithError(showConfig = ShowErrorConfig.SnackbarRetry {
                handleSegmentPhotoDeleteClick(intent = intent)
            }) {
                runCatching { deleteSegmentPhotoUseCase(taskId, selectedSegmentId, listOf(intent.photo)) }
                    .onSuccess {
                        // currentTask changes only when the subscription emits, so this reads the
                        // segment as it is at this moment. If the photo is no longer in the list,
                        // indexOf returns -1 and no gallery route is made.
                        val segment = getSelectedSegment()
                        segment?.photos
                            ?.indexOf(intent.photo)
                            ?.takeIf { it != -1 }
                            ?.let {
                                route(Route.Gallery(segment.photos, it))
                            }
                    }
                    .onFailure {
                        logger.e(throwable = it) { "Deleting segment photo error" }
                        // Rethrown so that launchWithError shows the retry snackbar after the
                        // error is logged.
                        throw it
                    }
            }
        })
    }

    /**
     * The index comes from the domain photo list. The segment shown in State holds the same photos
     * in reversed order.
     */
    private fun handleSegmentPhotoClick(intent: Intent.SegmentPhotoClick) {
        val segment = getSelectedSegment() ?: return
        val index = segment.photos.indexOf(intent.photo)
        if (index == -1) return
        route(Route.Gallery(segment.photos, index))
    }

    /**
     * This handler has no executor check, because SegmentPhotoAddClick already ran one before
     * opening the camera. The segment number is read when the use case runs, and the handler does
     * not update State itself.
     */
    private fun handleSegmentPhotoAdded(intent: Intent.SegmentPhotoAdded) {
        launchWithError(showConfig = ShowErrorConfig.SnackbarRetry {
            handleSegmentPhotoAdded(intent = intent)
        }) {
            runCatching {
                addSegmentPhotoUseCase(
                    taskId = taskId,
                    segmentNumber = selectedSegmentId,
                    photos = intent.photos,
                )
            }.onFailure {
                logger.e(throwable = it) { "Adding segment photo error" }
                throw it
            }
        }
    }

    /**
     * An empty photo list from the camera route posts nothing, so no upload is attempted.
     */
    private fun handleSegmentPhotoAddClick() {
        withExecutorCheck(onSuccess = {
            route(Route.TakePhoto { photos ->
                if (photos.isNotEmpty()) {
                    postIntent(Intent.SegmentPhotoAdded(photos = photos))
                }
            })
        })
    }

    /**
     * Dropped when no task is loaded or a lookup is already running. The flag is set before the
     * asynchronous executor check, so a barcode that arrives during the check or the reassign
     * dialog is also dropped.
     */
    private fun handleScanResult(intent: Intent.ScanResult) {
        if (currentTask == null || isScanInFlight) return

        isScanInFlight = true

        // The flag is released on abort: a dismissed or cancelled dialog, a failed reassign, or a
        // coroutine that ends with an exception. It is also released in the finally block after
        // the lookup, which runs before a failure reaches the snackbar, so a retry can pass the
        // guard again.
        withExecutorCheck(
            onAbort = ::releaseScan,
            onRetry = { handleScanResult(intent = intent) },
            onSuccess = {
                launchWithError(showConfig = ShowErrorConfig.SnackbarRetry {
                    handleScanResult(intent = intent)
                }) {
                    try {
                        // The barcode value is sent as itemId. A null product is not treated as an
                        // error here; showScannedProduct reports it.
                        runCatching { showScannedProduct(getProductFromGkUseCase.invoke(itemId = intent.scannedBarcode.value)) }
                            .onFailure {
                                logger.e(throwable = it) { "Getting product error" }
                                throw it
                            }
                    } finally {
                        releaseScan()
                    }
                }
            }
        )
    }

    /**
     * Only the first barcode from the camera result is used, and an empty result posts nothing.
     */
    private fun handleScanClick() {
        route(Route.Scan(onResult = { barcodes ->
            barcodes.firstOrNull()?.let {
                postIntent(Intent.ScanResult(scannedBarcode = it))
            }
        }))
    }

    /**
     * Hardware scans join the same ScanResult path as camera scans. Only DetectedBarcode events
     * are handled, and they are ignored until a task has been emitted.
     */
    private fun handleScanHardwareComponentOutcomingEvent(event: OutcomingEvent) {
        when (event) {
            is OutcomingEvent.DetectedBarcode -> {
                if (currentTask == null) return

                postIntent(
                    Intent.ScanResult(
                        UiBarcode(
                            event.barcode.value,
                            event.barcode.format.mapUiBarcodeFormat(),
                            false
                        )
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * Uses the same executor check and PROGRESS state as handleStart.
     */
    private fun handleResume() {
        withExecutorCheck(onSuccess = { changeTaskState(UnaMigrationStateType.PROGRESS) })
    }

    /**
     * This handler has no executor check, because handleReject ran one before opening the sheet.
     * The screen routes back only after the state change succeeds.
     */
    private fun handleRejected(intent: Intent.Rejected) {
        changeTaskState(
            UnaMigrationStateType.READY,
            comment = intent.reason,
            afterCallback = { route(Route.Back) }
        )
    }

    /**
     * The rejection sheet opens only once the user is the executor or has reassigned the task to
     * themselves.
     */
    private fun handleReject() {
        withExecutorCheck(onSuccess = {
            bottomSheetRejectReasonNavigation.activate(Unit)
        })
    }

    /**
     * Runs the refresh use case in a plain launch, without launchWithError or a retry snackbar.
     */
    private fun handleReassigned() {
        launch {
            updateTaskAfterReassignedUseCase.invoke(taskId)
        }
    }

    /**
     * Does nothing when there is no task or no executor. departmentId may be null when the task
     * has no department.
     */
    private fun handleReassignClick() {
        val executor = currentTask?.executor ?: return
        route(
            Route.Reassign(
                taskId = taskId,
                employeeId = executor.id,
                departmentId = currentTask?.unaMigrationDepartment?.id,
                result = { postIntent(Intent.Reassigned) }
            )
        )
    }

    /**
     * Items skip positions with a null or zero selling price. If fewer items remain than there are
     * positions on the shelf, a warning is shown first and printing starts only from its button.
     * For example, 5 positions with 2 unpriced ones give 3 items and the warning; with no selected
     * shelf both counts are 0 and the route opens with an empty list.
     */
    private fun handlePrintClick() {
        val items = getItemsForPrint()
        val positionCount = getSelectedShelf()?.positions?.size ?: 0
        if (items.size != positionCount) {
            launch {
                showDialog(
                    Dialog.Alert(
                        DialogConfig.Alert(
                            title = getString(Res.string.features_task_planogram__not_all_price_tags_will_be_printed),
                            message = getString(Res.string.features_task_planogram__skip_zero_price_print),
                            buttonText = getString(Res.string.features_task_planogram__accept)
                        ),
                        onButtonClicked = { route(Route.PrintPriceTags(items)) }
                    )
                )
            }
        } else {
            route(Route.PrintPriceTags(items))
        }
    }

    /**
     * The attachment is looked up by id in the current planogram, and the handler returns silently
     * when it is not found.
     */
    private fun handlePrintAttachmentClick(intent: Intent.PrintAttachment) {
        val attachmentDomain =
            currentTask?.unaMigrationPlanogram?.attachments?.firstOrNull { it.id == intent.attachmentId } ?: return
        route(
            Route.PrintAttachment(attachment = mapAttachment(attachment = attachmentDomain))
        )
    }

    /**
     * Passes the current layout, which may be null, so the settings screen can show what is
     * chosen.
     */
    private fun handlePrintSettingsClick() {
        route(Route.PriceTagLayoutSettings(selectedLayout))
    }

    /**
     * Only stores the layout and does not touch State. The next getItemsForPrint call copies its
     * type into the price tags.
     */
    private fun handlePriceTagLayoutSelected(intent: Intent.PriceTagLayoutSelected) {
        selectedLayout = intent.layout
    }

    /**
     * The gallery holds one full-size photo per position, in shelf order, with empty strings for
     * missing photos so indexes line up with positions. For positions A, B and C, a click on B
     * opens index 1, and an unknown id opens index 0.
     */
    private fun handleProductPhotoClick(event: Intent.PositionPhotoClick) {
        val selectedShelf = getSelectedShelf() ?: return
        val positionId = selectedShelf.positions.indexOfFirst { it.id == event.positionId }.takeIf { it != -1 } ?: 0
        val photos = selectedShelf.positions.map { it.item.photos.fullSize.orEmpty() }
        route(Route.Gallery(photos, positionId))
    }

    /**
     * Does nothing if the position id is not on the selected shelf. Otherwise it copies the item
     * and both old and new planogram placements field by field into the screen data.
     */
    private fun handlePositionCardClick(intent: Intent.PositionCardClick) {
        val selectedShelf = getSelectedShelf() ?: return
        selectedShelf.positions.firstOrNull { it.id == intent.positionId }?.let {
            val screenData = PlanogramTaskProductInfoScreenData(
                productPhotoThumbnail = it.item.photos.thumbnail,
                productPhotoFullSize = it.item.photos.fullSize,
                productPlu = it.item.plu,
                productName = it.item.name,
                unit = it.item.unit,
                stock = it.item.stock,
                sellingPrice = it.item.sellingPrice,
                regularPrice = it.item.regularPrice,
                newPlanogramInfo = PlanogramTaskProductInfoScreenData.PlanogramPositionInfo(
                    segmentNumber = it.newPlanogramInfo.segmentNumber,
                    shelfNumber = it.newPlanogramInfo.shelfNumber,
                    positionNumber = it.newPlanogramInfo.positionNumber,
                    merchGroupCode = it.newPlanogramInfo.merchGroupCode,
                    faceWidth = it.newPlanogramInfo.faceWidth,
                    faceHeight = it.newPlanogramInfo.faceHeight,
                    faceDepth = it.newPlanogramInfo.faceDepth,
                    itemsNumber = it.newPlanogramInfo.itemsNumber,
                    displayStyle = it.newPlanogramInfo.displayStyle,
                ),
                oldPlanogramInfo = PlanogramTaskProductInfoScreenData.PlanogramPositionInfo(
                    segmentNumber = it.oldPlanogramInfo.segmentNumber,
                    shelfNumber = it.oldPlanogramInfo.shelfNumber,
                    positionNumber = it.oldPlanogramInfo.positionNumber,
                    merchGroupCode = it.oldPlanogramInfo.merchGroupCode,
                    faceWidth = it.oldPlanogramInfo.faceWidth,
                    faceHeight = it.oldPlanogramInfo.faceHeight,
                    faceDepth = it.oldPlanogramInfo.faceDepth,
                    itemsNumber = it.oldPlanogramInfo.itemsNumber,
                    displayStyle = it.oldPlanogramInfo.displayStyle,
                ),
            )
            route(Route.ProductInfo(screenData = screenData))
        }
    }

    /**
     * Guarded by the executor check like the other state changes, and moves the task to PAUSE.
     */
    private fun handlePause() {
        withExecutorCheck(onSuccess = { changeTaskState(UnaMigrationStateType.PAUSE) })
    }

    /**
     * Gets the file locally or downloads it, then opens it by path and mime type. There is no
     * executor check here, and a failure is logged and rethrown for the retry snackbar.
     */
    private fun handleOpenAttachment(intent: Intent.OpenAttachment) {
        launchWithError(showConfig = ShowErrorConfig.SnackbarRetry {
            handleOpenAttachment(intent = intent)
        }) {
            runCatching { getOrDownloadAttachmentUseCase.invoke(attachmentId = intent.attachmentId) }
                .onSuccess {
                    route(Route.OpenFile(path = it.path, contentType = it.mimeType))
                }
                .onFailure {
                    logger.e { "Error open attachment $it" }
                    throw it
                }
        }
    }

    /**
     * Does nothing when the task has no instruction or is not loaded.
     */
    private fun handleInstruction() {
        val instruction = currentTask?.instruction ?: return
        route(Route.Instruction(content = instruction))
    }

    /**
     * Resets the highlight to null after the UI reports it, so a later scan of the same position
     * sets a new value.
     */
    private fun handleHighlighted() {
        updateState { it.copy(highlightPositionId = null) }
    }

    /**
     * Opens the profile of the task's current executor, and does nothing when the task has none.
     */
    private fun handleExecutorClick() {
        val executor = currentTask?.executor ?: return
        route(Route.OpenEmployee(employeeId = executor.id))
    }

    /**
     * The order is executor check, then the photo condition, then READY. The screen leaves only
     * after the state change succeeds.
     */
    private fun handleComplete() {
        withExecutorCheck(onSuccess = {
            if (checkCompleteConditions()) {
                changeTaskState(UnaMigrationStateType.READY, afterCallback = { route(Route.Back) })
            }
        })
    }

    /**
     * Every segment must have at least one photo. Otherwise an error dialog lists the missing
     * segment numbers and false is returned. A task with no planogram yields an empty list and
     * passes.
     */
    private fun checkCompleteConditions(): Boolean {
        val nonCheckedSegments =
            currentTask
                ?.unaMigrationPlanogram
                ?.segments
                ?.filter { it.photos.isEmpty() }
                .orEmpty()

        if (nonCheckedSegments.isNotEmpty()) {
            // Blocks until the strings are resolved and showErrorDialog returns, so the dialog is
            // requested before false is returned.
            runBlocking {
                showErrorDialog(
                    title = getString(Res.string.features_task_planogram__not_all_segments_were_photographed),
                    message = getMessageForCompleteTaskNeedAddPhotos(
                        segmentNumbers = nonCheckedSegments.map { it.number }
                    ),
                )
            }
            return false
        }

        return true
    }

    /**
     * With more than one segment the message is the prefix, the lowercased plural label, a line
     * break and the numbers separated by commas; for [2, 5] the last part is "2, 5". With one
     * segment it is the prefix, the singular label and the number, such as "4". An empty list
     * shows a dash.
     */
    private suspend fun getMessageForCompleteTaskNeedAddPhotos(segmentNumbers: List<Int>): String {
        val manySegmentsLabel = if (segmentNumbers.size > 1) {
            "${getString(Res.string.features_task_planogram__for_complete_task_need_add_photos)} ${
                getString(
                    Res.string.features_task_planogram__for_segments
                ).lowercase()
            }\n${segmentNumbers.joinToString(separator = ", ")}"
        } else {
            null
        }
        return manySegmentsLabel
            ?: "${getString(Res.string.features_task_planogram__for_complete_task_need_add_photos)} ${
                getString(Res.string.features_task_planogram__for_segment).lowercase()
            } ${segmentNumbers.firstOrNull() ?: "—"}"
    }

    /**
     * After the executor check, the task moves back to REOPENED.
     */
    private fun handleBringBack() {
        withExecutorCheck(onSuccess = { changeTaskState(UnaMigrationStateType.REOPENED) })
    }

    /**
     * The use case runs under the loading flag. afterCallback runs only on success. A failure is
     * rethrown so the snackbar retry calls this method again with the same state, comment and
     * callback.
     */
    private fun changeTaskState(
        taskState: UnaMigrationStateType,
        comment: String? = null,
        afterCallback: (() -> Unit)? = null,
    ) {
        launchWithError(showConfig = ShowErrorConfig.SnackbarRetry {
            changeTaskState(
                taskState = taskState,
                comment = comment,
                afterCallback = afterCallback
            )
        }) {
            // The finally block in withLoading clears the flag even when the use case throws,
            // before the error reaches launchWithError.
            withLoading {
                runCatching { changeTaskStateUseCase.invoke(taskId = taskId, newState = taskState, comment = comment) }
                    .onSuccess { afterCallback?.invoke() }
                    .onFailure {
                        logger.e(throwable = it) { "Changing task status error" }
                        throw it
                    }
            }
        }
    }

    /**
     * Loads the task, waits for one emission from the task stream and uses that task to choose the
     * initial segment and shelf. A retry reruns the load and the wait.
     */
    private fun loadTask() {
        launchWithError(showConfig = ShowErrorConfig.SnackbarRetry { loadTask() }) {
            withLoading {
                runCatching {
                    loadTaskUseCase.invoke(taskId = taskId)
                    // first() opens a separate collection that ends after one value, so this block
                    // waits for a task to be emitted even though subscribeOnData is also
                    // collecting.
                    subscribeOnTaskUseCase.invoke(taskId = taskId).first()
                }
                    .onSuccess { task ->
                        setupSelectedSegmentAndShelf(task.unaMigrationPlanogram?.segments.orEmpty())
                        // The subscription may have shown the task before the selection was set.
                        updateState { it.update(task, selectedSegmentId, selectedShelfId, getItemsForPrint().isNotEmpty()) }
                    }
                    .onFailure {
                        logger.e(throwable = it) { "Loading task error" }
                        throw it
                    }
            }
        }
    }

    /**
     * Every emission replaces currentTask and rebuilds State with the selection as it is at that
     * moment. Until loadTask sets the selection, the ids are -1, so no positions are shown.
     */
    private fun subscribeOnData() {
        launch {
            subscribeOnTaskUseCase.invoke(taskId = taskId).collect { planogramTask ->
                currentTask = planogramTask
                originalTask = planogramTask
                updateState {
                    it.update(
                        planogramTask = planogramTask,
                        selectedSegmentId = selectedSegmentId,
                        selectedShelfId = selectedShelfId,
                        areTherePrintablePriceTags = getItemsForPrint().isNotEmpty(),
                    )
                }
            }
        }
    }

    /**
     * Rebuilds task info, planogram, comment, positions and the printable flag. Other fields such
     * as role, isLoading and highlightPositionId are kept by copy. A null planogram gives a null
     * planogram and an empty position list.
     */
    private fun State.update(
        planogramTask: UnaMigrationPlanogramTask,
        selectedSegmentId: Int,
        selectedShelfId: Int,
        areTherePrintablePriceTags: Boolean = false,
    ): State {
        val (uiPlanogram, uiPlanogramPositions) =
            when (val planogram = planogramTask.unaMigrationPlanogram) {
                null -> null to emptyList()
                else -> mapPlanogramAndPositions(planogram, selectedSegmentId, selectedShelfId)
            }

        // Only the first comment in the task's list is shown.
        return copy(
            taskInfo = mapTaskInfo(planogramTask = planogramTask),
            planogram = uiPlanogram,
            comment = planogramTask.comments.firstOrNull()?.let(::mapComment),
            positions = uiPlanogramPositions,
            areTherePrintablePriceTags = areTherePrintablePriceTags
        )
    }

    /**
     * Each field goes through its own mapper. A null executor or creator stays null, and the dates
     * and instruction are passed through unchanged.
     */
    private fun mapTaskInfo(planogramTask: UnaMigrationPlanogramTask): UiTaskInfo =
        UiTaskInfo(
            id = planogramTask.id,
            type = UiTaskTypeMapper(domain = planogramTask.type),
            name = planogramTask.name,
            description = planogramTask.fullDescription,
            state = UiTaskStateMapper(taskState = planogramTask.state),
            priority = UiTaskPriorityMapper(taskPriority = planogramTask.priority),
            department = UiDepartmentMapper(domain = planogramTask.unaMigrationDepartment),
            executor = planogramTask.executor?.let { UiTaskEmployeeMapper(domain = it) },
            author = planogramTask.creator?.let { UiTaskEmployeeMapper(domain = it) },
            createdAt = planogramTask.createdAt,
            deadLine = planogramTask.deadLine,
            instruction = planogramTask.instruction,
        )

    /**
     * isUserComment blocks on a storage read each time a comment is mapped, and it compares the
     * current username with the comment author's username.
     */
    private fun mapComment(comment: Comment): UiCommentData =
        UiCommentData(
            id = comment.id,
            author = UiCommentData.Author(
                photoUrl = comment.employeePhotoUrl,
                name = comment.employeeName,
                username = comment.employeeUserName,
                firstName = comment.employeeFirstName,
                lastName = comment.employeeLastName,
            ),
            date = comment.date,
            text = comment.text,
            isUserComment = runBlocking { userInfoStorage.get()?.username == comment.employeeUserName }
        )

    /**
     * A single pass builds the UI planogram with segment photos reversed. It marks the selected
     * segment, and on each shelf compares only the shelf number. Positions come only from the
     * shelf matching both numbers: with segment 2 and shelf 1 selected, shelf 1 is flagged in
     * every segment, but positions are taken from segment 2 only.
     */
    private fun mapPlanogramAndPositions(
        planogram: UnaMigrationPlanogram,
        selectedSegmentId: Int,
        selectedShelfId: Int,
    ): Pair<UiPlanogram, List<UiPlanogramPosition>> {
        // Assigned inside the mapping lambda as a side effect. It stays empty when no shelf
        // matches both the segment and shelf numbers.
        var selectedPosition: List<UnaMigrationPlanogramPosition> = emptyList()
        return UiPlanogram(
            id = planogram.id,
            name = planogram.name,
            attachments = planogram.attachments.map(::mapAttachment),
            segments = planogram.segments.map { segment ->
                UiPlanogramSegment(
                    number = segment.number,
                    photos = segment.photos.reversed(),
                    shelfList = segment.shelfList.map { shelf ->
                        if (segment.number == selectedSegmentId && shelf.number == selectedShelfId) {
                            selectedPosition = shelf.positions
                        }
                        UiPlanogramShelf(
                            number = shelf.number,
                            selected = shelf.number == selectedShelfId
                        )
                    },
                    selected = segment.number == selectedSegmentId,
                )
            },
        ) to selectedPosition.map { UiPlanogramPositionMapper(domain = it) }
    }

    /**
     * Maps the domain fields one to one, and derives the attachment type from the mime type. Used
     * for the State planogram and for the print attachment route.
     */
    fun mapAttachment(attachment: Attachment): UiAttachmentItemData =
        UiAttachmentItemData(
            attachmentId = attachment.id,
            fileName = attachment.name,
            path = attachment.path,
            url = attachment.url,
            mimeType = attachment.type,
            type = AttachmentType.defineByMimeType(attachment.type),
        )

    // Prefers the first segment that has no photos yet
    private fun setupSelectedSegmentAndShelf(segments: List<UnaMigrationPlanogramSegment>) {
        // For segments 1 (with photos), 2 (without) and 3, segment 2 is chosen. An empty list
        // leaves the selection unchanged.
        val segment = segments.firstOrNull { it.photos.isEmpty() } ?: segments.firstOrNull()
        segment?.let {
            selectedSegmentId = it.number
            // A segment without shelves keeps the previous shelf id.
            it.shelfList.firstOrNull()?.let { shelf -> selectedShelfId = shelf.number }
        }
    }

    /**
     * Returns null when there is no task, no planogram, or no segment with the selected number. If
     * several segments share the number, the first one is used.
     */
    private fun getSelectedSegment(): UnaMigrationPlanogramSegment? =
        currentTask
            ?.unaMigrationPlanogram
            ?.segments
            ?.firstOrNull { it.number == selectedSegmentId }

    /**
     * The shelf is searched only inside the selected segment, so shelf numbers repeated in other
     * segments do not match.
     */
    private fun getSelectedShelf(): UnaMigrationPlanogramShelf? =
        getSelectedSegment()
            ?.shelfList
            ?.firstOrNull { it.number == selectedShelfId }

    /**
     * Only positions with a non-null, non-zero selling price are printed. For prices null, 0 and
     * 12.5, one tag is made. Each tag carries the selected layout's type, or null when no layout
     * is chosen.
     */
    private fun getItemsForPrint(): List<PriceTagData> =
        getSelectedShelf()
            ?.positions
            ?.filter { it.item.sellingPrice != null && it.item.sellingPrice != 0f }
            ?.map {
                PriceTagData(
                    plu = it.item.plu,
                    name = it.item.name,
                    photoUrl = it.item.photos.thumbnail,
                    layoutTypeName = selectedLayout?.type?.value,
                )
            } ?: emptyList()

    /**
     * The base class handles the exception first, then it is logged at debug level.
     */
    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        logger.d("Coroutine exception", throwable)
    }

    /**
     * Compares the stored user id with the executor id converted to Long, so when both are null
     * the check passes. On a match, onSuccess runs inside this coroutine. Otherwise a confirmation
     * asks to reassign: the positive button reassigns and then calls onSuccess, while the negative
     * button and dismissal call onAbort.
     */
    private fun withExecutorCheck(
        onAbort: () -> Unit = {},
        onRetry: (() -> Unit)? = null,
        onSuccess: () -> Unit,
    ) {
        launch {
            val userId = userInfoStorage.get()?.id
            val executorId = currentTask?.executor?.id?.toLong()
            if (userId == executorId) {
                onSuccess()
            } else {
                showDialog(Dialog.Confirmation(
                    DialogConfig.Confirmation(
                        message = getString(Res.string.features_task_planogram__to_complete_this_task_reassign_it),
                        positiveButtonText = getString(Res.string.features_task_planogram__reassign),
                        negativeButtonText = getString(Res.string.features_task_planogram__cancel)
                    ),
                    onDismiss = onAbort,
                    onPositiveButtonClicked = { reassign(onAbort = onAbort, onRetry = onRetry, onSuccess = onSuccess) },
                    onNegativeButtonClicked = onAbort
                ))
            }
        }.invokeOnCompletion { throwable ->
            if (throwable != null) {
                // Also runs when the coroutine is cancelled or onSuccess throws synchronously, so
                // a pending scan is released in those cases too.
                onAbort()
            }
        }
    }

    /**
     * Assigns the task to the current user, refreshes the stored task and then calls onSuccess. On
     * failure it calls onAbort and rethrows for the snackbar. The retry reruns the original
     * handler through onRetry when one is given; otherwise it reruns reassign with onSuccess only.
     */
    private fun reassign(
        onAbort: () -> Unit = {},
        onRetry: (() -> Unit)? = null,
        onSuccess: () -> Unit,
    ) {
        launchWithError(showConfig = ShowErrorConfig.SnackbarRetry {
            if (onRetry != null) {
                onRetry()
            } else {
                reassign(onSuccess = onSuccess)
            }
        }) {
            // The stored task takes the new executor too, so the next action does not ask again.
            runCatching {
                showLoading()
                try {
                    // A missing user throws here inside runCatching, so it goes through the same
                    // failure path. The id is converted to Int for the use case.
                    reassignUseCase.invoke(taskId = taskId, employeeId = userInfoStorage.get()!!.id.toInt())
                    updateTaskAfterReassignedUseCase.invoke(taskId)
                } finally {
                    hideLoading()
                }
            }
                .onSuccess { onSuccess() }
                .onFailure {
                    logger.e(throwable = it) { "Reassign error" }
                    onAbort()
                    throw it
                }
        }
    }

    /**
     * Called both when a scan is aborted and after a lookup finishes, so the next barcode is
     * accepted.
     */
    private fun releaseScan() {
        isScanInFlight = false
    }

    /**
     * Highlights the scanned product's position on the selected shelf, or tells why it can't: GK
     * doesn't know the product, it stands on another shelf or segment, or it is not in the task.
     */
    private suspend fun showScannedProduct(gkProduct: UnaMigrationPlanogramProduct?) {
        // The match is computed before the checks. Because the null-product branch is checked
        // first, a match against a null plu never leads to a highlight.
        val selectedShelfPositionsMatch = getSelectedShelf()?.positions?.firstOrNull { it.item.plu == gkProduct?.plu }
        when {
            gkProduct == null -> showErrorDialog(getString(Res.string.features_task_planogram__product_not_found_gk))
            selectedShelfPositionsMatch != null -> updateState { it.copy(highlightPositionId = selectedShelfPositionsMatch.id) }
            else -> {
                // Reached only when the product is not on the selected shelf. It searches every
                // shelf of every segment by PLU, and a missing planogram yields false, which gives
                // the not-in-list message.
                val isProductInAnotherShelf = currentTask?.unaMigrationPlanogram?.segments?.any { segment ->
                    segment.shelfList.any { shelf -> shelf.positions.any { it.item.plu == gkProduct.plu } }
                } ?: false
                showErrorDialog(
                    getString(
                        if (isProductInAnotherShelf) Res.string.features_task_planogram__product_is_on_another_shelf_or_segment
                        else Res.string.features_task_planogram__scanned_product_not_in_list
                    )
                )
            }
        }
    }

    /**
     * Because it is inline, the block can call suspend functions of the caller's coroutine. The
     * finally block clears the loading flag even when the block throws.
     */
    private inline fun withLoading(block: () -> Unit) {
        try {
            showLoading()
            block()
        } finally {
            hideLoading()
        }
    }

    /**
     * isLoading is a plain boolean, so its value reflects the most recent show or hide call from
     * any operation.
     */
    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    /**
     * Called from finally blocks, so it also runs after failures.
     */
    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }
}
