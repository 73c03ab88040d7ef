/*
 * Runs the screen for one equipment task, keeping the last fetched task in currentTask and mapping
 * it into State through refreshTask. Intents from the UI and barcodes from the hardware scanner
 * arrive in handleIntent. Most changing actions first pass through withExecutorCheck, which asks
 * the user to take over the task when they are not its executor, and then move a NEW task to
 * PROGRESS before doing their own work. Scans are handled one at a time through the isScanInFlight
 * flag. A print-settings subscription supplies the passport printer, and the price-tag list is
 * rebuilt on each refresh.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__cancel
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__ok
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__cant_expose
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__checked_not_in_stock
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__not_relevant_product_list_message
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__not_relevant_product_list_title
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__quick_print_message
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__reassign
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__scan_did_not_change_task
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__scan_error
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__scan_is_not_available
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__to_complete_this_task_reassign_it
import evmebex.unamigration.features.tasks.shopequipment.presentation.generated.resources.features_shop_equipment__unknown_barcode_counter

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.SettingsType.PASSPORT_DTO_PRINTER_SETTINGS
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState.NEW
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskType
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.mapper.UiTaskPriorityMapper
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.mapper.UiTaskStateMapper
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.mapper.UiTaskTypeMapper
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.mapper.UiDepartmentMapper
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.SubscribePrintSettingsUseCase
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.common.features.print.queue.domain.model.PriceTagData
import ru.x5.dalnetra.platform.common.features.unaMigration.print.dtoPassport.domain.useCase.UnaMigrationPrintDtoPassportUseCase
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.common.features.unaMigration.print.dtoPassport.domain.model.UnaMigrationEquipmentPrint
import ru.x5.dalnetra.platform.common.features.unaMigration.print.dtoPassport.domain.model.UnaMigrationEquipmentQRScanType
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskTypeWrapper
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.mapper.UiTaskEmployeeMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskItemState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskItemState.NO_GOOD
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskItemState.PRINT_AND_SCAN_TAG
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskState.CANT_EXPOSE
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskState.CHECKED
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskState.CHECKED_INVALID_DTO
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskState.CHECKED_NOT_IN_STOCK
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskState.CHECK_ITEMS
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskState.MAKE_PHOTO
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskState.MAKE_PHOTO_WITHOUT_GOOD
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskState.PRINT_DOC
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskState.REMOVED
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskState.REMOVE_GOOD_AND_SCAN_DOC
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskState.SCAN_DOC
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.GkProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.NotRelevantProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.SubStateTask.CHECK_DTO
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.SubStateTask.DELETE_DTO
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.SubStateTask.NEW_DTO
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.CheckQrCodeUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.DeleteAttachmentsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.FetchGkProductsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.GetTaskUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.LoadTaskUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.UpdateAttachmentsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.UpdateDtoStateUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.UpdateItemStatusUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.UpdateItemsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase.UpdateStateUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.detail.DefaultEquipmentDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.detail.EquipmentDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.model.EquipmentDetail
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.model.PictureItem
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.model.ScannedProductAction
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.model.UIEquipmentTaskItem
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task.UnaMigrationEquipmentTaskComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task.UnaMigrationEquipmentTaskComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task.UnaMigrationEquipmentTaskComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task.UnaMigrationEquipmentTaskComponent.State

/**
 * Screen component for one task, created with the id to open first. Navigation requests made
 * through route() are handed to onRoute. State starts empty until the first loadTask completes and
 * refreshTask fills it.
 */
class UnaMigrationDefaultEquipmentTaskComponent(
    componentContext: ComponentContext,
    private val initialTaskId: String,
    onRoute: (route: UnaMigrationEquipmentTaskComponent.Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute,
), UnaMigrationEquipmentTaskComponent {

    /**
     * Resolved with the component-level inject, while the fields below come from this component's
     * scope.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Records screen lifecycle traces under this component's class.
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    /**
     * Gives the current user's id, compared with the task executor in withExecutorCheck and used
     * by reassign, and the role copied into State on every refresh.
     */
    private val userInfoStorage: UserInfoStorage by scope.inject()

    /**
     * Compares scanned codes with the task's equipment extra; only a PASSPORT_CONFIRM result moves
     * the passport step forward.
     */
    private val checkQrCodeUseCase: CheckQrCodeUseCase by scope.inject()

    private val fetchGkProductsUseCase: FetchGkProductsUseCase by scope.inject()

    private val getTaskUseCase: GetTaskUseCase by scope.inject()
    private val loadTaskUseCase: LoadTaskUseCase by scope.inject()
    private val updateAttachmentsUseCase: UpdateAttachmentsUseCase by scope.inject()
    private val deleteAttachmentUseCase: DeleteAttachmentsUseCase by scope.inject()
    private val updateDtoStateUseCase: UpdateDtoStateUseCase by scope.inject()
    private val updateItemStatusUseCase: UpdateItemStatusUseCase by scope.inject()
    private val updateItemsUseCase: UpdateItemsUseCase by scope.inject()
    private val updateStateUseCase: UpdateStateUseCase by scope.inject()

    /**
     * Hardware scanner child with its own child context; its events are collected in init only
     * while this component is RESUMED.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(
        componentContext = childContext(key = "scanHardware")
    )

    /**
     * Assigns the task to the current user; used by reassign after the executor dialog or a quick
     * reassign.
     */
    private val reassignUseCase: ReassignUseCase by scope.inject()

    private val printDtoPassportUseCase: UnaMigrationPrintDtoPassportUseCase by scope.inject()
    private val subscribePrintSettingsUseCase: SubscribePrintSettingsUseCase by scope.inject()

    /**
     * Price-tag layout picked through SelectedLayout. Its type value goes into each PriceTagData,
     * so tags built before a layout is chosen carry a null layoutTypeName.
     */
    private var layout: Layout? = null
    /**
     * Tags handed to the PrintPriceTags route. Cleared and refilled on each refresh and each
     * layout change; its emptiness also sets isPriceTagPrinting in refreshTask.
     */
    private val printPriceTags = mutableListOf<PriceTagData>()

    /**
     * Last task returned by getTaskUseCase, set in refreshTask. Null until the first refresh
     * finishes; handlers then return early, ignore the action, or fall back to the CHECK_DTO
     * sub-state.
     */
    private var currentTask: EquipmentTask? = null
    /**
     * Id used by every use-case call after loading. Intent.Load replaces it, while onStart still
     * loads initialTaskId.
     */
    private var taskId: String = initialTaskId
    /**
     * Passport printer from the print settings subscription; null makes PrintPassport open the
     * printer settings instead of printing.
     */
    private var passportDtoPrinter: Printer? = null
    /**
     * Kept so handleLoad can cancel the previous subscription before starting a new one, leaving a
     * single collector.
     */
    private var printSettingsJob: Job? = null
    /**
     * True while a scan list is being processed; ScanResult intents that arrive meanwhile are
     * dropped rather than queued. releaseScan clears it on each exit path of the scan flow.
     */
    private var isScanInFlight: Boolean = false
    /**
     * Slot navigation with a Unit config: activate shows the detail bottom sheet and dismiss hides
     * it.
     */
    private val bottomSheetDetailNavigation = SlotNavigation<Unit>()

    /**
     * Detail sheet slot. With a null serializer the slot configuration is not saved for state
     * restoration, and the back button dismisses the sheet.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, EquipmentDetailComponent>> = childSlot(
        source = bottomSheetDetailNavigation,
        serializer = null,
        key = "BottomSheetSlot",
        handleBackButton = true,
    ) { _, componentContext ->
        val detail = currentTask?.extra
        DefaultEquipmentDetailComponent(
            componentContext = componentContext,
            initState = EquipmentDetailComponent.State(
                detail = detail?.let { equipment ->
                    EquipmentDetail(
                        categoryName = equipment.categoryName,
                        startDate = equipment.startDate,
                        endDate = equipment.endDate,
                        name = equipment.name,
                        type = equipment.type,
                        postAction = equipment.postAction,
                    )
                },
            ),
            onDismiss = { bottomSheetDetailNavigation.dismiss() },
        )
    }

    init {
        // isOneTime makes the first load run on the first start only, not again after each stop
        // and start.
        doOnStart(isOneTime = true) {
            onStart()
        }

        // repeatOnLifecycle cancels this collection when the component drops below RESUMED and
        // restarts it on resume, so hardware barcodes read while paused are not handled here.
        launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scanHardwareComponent.outcomingEvents.collect { event ->
                    handleScanHardwareComponentOutcomingEvent(event)
                }
            }
        }
    }

    /**
     * Loads the id given at construction, not the taskId field that a later Load may change.
     */
    private fun onStart() {
        handleLoad(initialTaskId)
    }

    /**
     * Plain navigation intents go straight to route, while the rest go to handlers that call use
     * cases. Several routes get a callback that posts a new intent, so results from photo, scan
     * and reassign screens come back through this method.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.ScanResult -> handleScanList(intent.barCodes)
            Intent.PrintTags -> handlePrintTags()
            Intent.Scan -> handleScan()
            // Back leaves the screen directly, with no executor check and no change to the task.
            Intent.Back -> route(Route.Back)
            Intent.Start -> handleStart()
            Intent.Complete -> handleComplete()
            Intent.PrintPassport -> handlePrintPassport()
            Intent.Pause -> handlePause()
            Intent.Resume -> handleResume()
            Intent.Reassign -> handleReassignClick()
            // Sent by the reassign screen's callback; reloads the task so the new executor is
            // shown.
            Intent.Reassigned -> handleReassigned()
            is Intent.QuickReassignClick -> reassign(onSuccess = intent.onSuccess)
            is Intent.PhotoClick -> handlePhotoClick(intent.photoPath)
            is Intent.PhotoDeleteClick -> handlePhotoDeleteClick(intent.photoPath)
            // The photo screen's result is posted as Photo, whose handler picks the new DTO state
            // from the task's sub-state.
            Intent.MakePhoto -> route(Route.TakePhoto { photos -> postIntent(Intent.Photo(photos)) })
            is Intent.Photo -> handlePhotoAttachments(intent.paths)
            is Intent.PhotoNotInStock -> handleApplyPhotoAttachments(CHECKED_INVALID_DTO, arrayListOf(intent.path))
            is Intent.Instruction -> route(Route.Instruction(intent.instruction))
            is Intent.NoProduct -> handleUpdateItemStatus(intent.itemId, NO_GOOD)
            is Intent.NoPriceTag -> handleUpdateItemStatus(intent.itemId, PRINT_AND_SCAN_TAG)
            is Intent.PhotoDescription -> route(Route.Gallery(arrayListOf(intent.photoUrl), 0))
            // Opens the passport printer settings whatever the task status; ChangePrinterSettings
            // below picks the screen from the status.
            Intent.PrinterSettings -> route(Route.PriceTagSettings(PASSPORT_DTO_PRINTER_SETTINGS))
            Intent.ChangePrinterSettings -> handleChangePrinterSettings()
            Intent.CheckedNotInStock -> handleUpdateTaskStatus(CHECKED_NOT_IN_STOCK)
            // CheckedNotInStock and CantExposeDto set the DTO state directly, while
            // CheckedInvalidDto first asks for a photo, which is applied with CHECKED_INVALID_DTO.
            Intent.CheckedInvalidDto -> handleCheckedInvalidDto()
            Intent.CantExposeDto -> handleUpdateTaskStatus(CANT_EXPOSE)
            // Calls updateDtoState directly, so no executor dialog is shown and the task state is
            // not moved out of NEW first.
            Intent.CancelStatusDto -> updateDtoState(CHECK_ITEMS)
            // Opens the detail sheet built from the current task extra.
            Intent.OpenDetail -> handleOpenDetail()
            is Intent.BringBack -> updateTaskState(TaskState.REOPENED)
            is Intent.SelectedLayout -> handleSelectedLayout(intent.layout)
            is Intent.Load -> handleLoad(intent.taskId)
            Intent.ExecutorClick -> TODO()
        }
    }

    /**
     * Stores the id first because later actions read the field. The settings subscription is
     * restarted before the task is loaded.
     */
    private fun handleLoad(taskId: String) {
        this.taskId = taskId
        subscribePrintSettings()
        loadTask(taskId)
    }

    /**
     * With no printer configured, opens the printer settings. With a printer but no task extra,
     * does nothing. The printer is read again inside the coroutine because the subscription can
     * change it in the meantime. Start and end dates go through LocalDate.parse, so they must be
     * ISO dates; a parse or print failure shows a retry snackbar that runs this whole method
     * again.
     */
    private fun handlePrintPassport() {
        if (passportDtoPrinter != null) {
            val extra = currentTask?.extra ?: return
            launchWithError(showConfig = ShowErrorConfig.SnackbarRetry { handlePrintPassport() }) {
                val printer = passportDtoPrinter ?: return@launchWithError
                printDtoPassportUseCase(
                    printer,
                    with(extra) {
                        UnaMigrationEquipmentPrint(
                            id, categoryName, supplierName, LocalDate.parse(startDate), LocalDate.parse(endDate), name, type, postAction,
                        )
                    },
                )
                // Confirmation snackbar names the printer the passport was sent to.
                postMessage(SnackbarMessage(getQuickPrintMessage(printer.name)))
            }
        } else {
            route(Route.PriceTagSettings(PASSPORT_DTO_PRINTER_SETTINGS))
        }
    }

    /**
     * PRINT_DOC opens the passport printer settings; every other status, null included, opens
     * price-tag layout settings with the current layout.
     */
    private fun handleChangePrinterSettings() {
        route(
            if (currentTask?.status == PRINT_DOC) Route.PriceTagSettings(PASSPORT_DTO_PRINTER_SETTINGS)
            else Route.PriceTagLayoutSettings(layout)
        )
    }

    /**
     * New DTO state for uploaded photos: a missing task counts as CHECK_DTO, giving CHECKED;
     * DELETE_DTO gives REMOVED. NEW_DTO gives CHECKED unless the status is already
     * CHECKED_INVALID_DTO, in which case null means the photos are uploaded and the state is left
     * as it is.
     */
    private fun handlePhotoAttachments(photoPaths: List<String>) {
        val newTaskState = when (currentTask?.subState ?: CHECK_DTO) {
            NEW_DTO -> {
                if (currentTask?.status == CHECKED_INVALID_DTO) null else CHECKED
            }
            CHECK_DTO -> CHECKED
            DELETE_DTO -> REMOVED
        }
        handleApplyPhotoAttachments(newTaskState, photoPaths)
    }

    /**
     * Opens the gallery at the clicked photo's place among the attachment URLs. For photos [a, b,
     * c] a click on b opens position 1; a path not in the list does nothing.
     */
    private fun handlePhotoClick(photoPath: String) {
        val photos = currentTask?.attachments?.map { it.photoUrl }.orEmpty()
        val photoIndex = photos.indexOf(photoPath).takeIf { it >= 0 } ?: return
        route(Route.Gallery(photos = photos, position = photoIndex))
    }

    private fun handleOpenDetail() =
        bottomSheetDetailNavigation.activate(Unit)

    /**
     * Does nothing when the task has no executor. The department id may be null. The reassign
     * screen's callback posts Reassigned, which reloads the task.
     */
    private fun handleReassignClick() {
        val executor = currentTask?.executor ?: return

        route(
            Route.Reassign(
                taskId = taskId,
                employeeId = executor.id,
                departmentId = currentTask?.department?.id
            ) {
                postIntent(Intent.Reassigned)
            }
        )
    }

    /**
     * A failed delete shows a retry snackbar that runs this handler again, executor check
     * included, and the list is refreshed after a successful delete.
     */
    private fun handlePhotoDeleteClick(photoPath: String): Unit = withExecutorCheck {
        launchWithError(showConfig = ShowErrorConfig.SnackbarRetry { handlePhotoDeleteClick(photoPath) }) {
            deleteAttachmentUseCase(taskId, listOf(photoPath))
            refreshTask(taskId)
        }
    }

    /**
     * A NEW task is first moved to PROGRESS, and the item change runs in afterCallback, so it
     * happens only after the state update and refresh succeed. Otherwise the item is updated at
     * once.
     */
    private fun handleUpdateItemStatus(
        itemId: String,
        itemState: EquipmentTaskItemState
    ) = withExecutorCheck {
        if (currentTask?.state == NEW) {
            updateTaskState(TaskState.PROGRESS, afterCallback = {
                updateItemStatus(itemId, itemState)
            })
        } else {
            updateItemStatus(itemId, itemState)
        }
    }

    /**
     * Retry goes back through handleUpdateItemStatus, so it repeats the executor check and the
     * NEW-to-PROGRESS step.
     */
    private fun updateItemStatus(itemId: String, itemState: EquipmentTaskItemState) {
        launchWithError(showConfig = ShowErrorConfig.SnackbarRetry { handleUpdateItemStatus(itemId, itemState) }) {
            updateItemStatusUseCase(taskId, itemId, itemState)
            refreshTask(taskId)
        }
    }

    /**
     * Uploads the photos, then sets the DTO state when one is given, then refreshes, all under the
     * loading indicator. A failure at any step retries the whole sequence, upload included.
     * Reached without an executor check, either from Photo or from PhotoNotInStock after
     * handleCheckedInvalidDto has checked.
     */
    private fun handleApplyPhotoAttachments(newStatusDto: EquipmentTaskState?, photoPaths: List<String>) {
        launchWithError(
            showConfig = ShowErrorConfig.SnackbarRetry { handleApplyPhotoAttachments(newStatusDto, photoPaths) }
        ) {
            withLoading {
                updateAttachmentsUseCase(taskId, photoPaths)
                if (newStatusDto != null) {
                    updateDtoStateUseCase(taskId, newStatusDto)
                }
                refreshTask(taskId)
            }
        }
    }

    /**
     * Cancels the previous collector, then on each emission sets isPriceTagPrinting to whether any
     * setting exists and stores its printer, which may still be null. refreshTask also writes
     * isPriceTagPrinting, from whether the tag list is non-empty, so the field holds whichever
     * write came last.
     */
    private fun subscribePrintSettings() {
        printSettingsJob?.cancel()
        printSettingsJob = launch {
            subscribePrintSettingsUseCase(PASSPORT_DTO_PRINTER_SETTINGS)
                .collect { printer ->
                    updateState { updatePrintSettings(it, printer != null) }
                    passportDtoPrinter = printer?.printer
                }
        }
    }

    /**
     * Opens the photo screen for the not-in-stock case, moving a NEW task to PROGRESS first. The
     * resulting path comes back as PhotoNotInStock and is applied with CHECKED_INVALID_DTO.
     */
    private fun handleCheckedInvalidDto() = withExecutorCheck {
        if (currentTask?.state == NEW) {
            updateTaskState(TaskState.PROGRESS, afterCallback = {
                route(Route.TakePhotoNotInStock { postIntent(Intent.PhotoNotInStock(it)) })
            })
        } else {
            route(Route.TakePhotoNotInStock { postIntent(Intent.PhotoNotInStock(it)) })
        }
    }

    /**
     * Rebuilds the tag list so each tag carries the chosen layout type; with no task loaded the
     * list becomes empty. State is not updated here.
     */
    private fun handleSelectedLayout(layout: Layout?) {
        this.layout = layout
        printPriceTags.clear()
        printPriceTags.addAll(
            getPriceTagList(currentTask?.products.orEmpty())
        )
    }

    /**
     * Passes the current list, which is empty when no products qualify for tags.
     */
    private fun handlePrintTags() {
        route(Route.PrintPriceTags(printPriceTags))
    }

    /**
     * Start and Resume both set PROGRESS behind the executor check.
     */
    private fun handleStart() = withExecutorCheck {
        updateTaskState(TaskState.PROGRESS)
    }

    private fun handleResume() = withExecutorCheck {
        updateTaskState(TaskState.PROGRESS)
    }

    private fun handlePause() = withExecutorCheck {
        updateTaskState(TaskState.PAUSE)
    }

    /**
     * Leaves the screen only after the READY update and the refresh after it succeed; on failure
     * the user stays and sees a retry snackbar.
     */
    private fun handleComplete() = withExecutorCheck {
        updateTaskState(TaskState.READY, afterCallback = { route(Route.Back) })
    }

    /**
     * Same order as the item update: a NEW task goes to PROGRESS first, and the DTO state is set
     * in afterCallback.
     */
    private fun handleUpdateTaskStatus(dtoState: EquipmentTaskState) = withExecutorCheck {
        if (currentTask?.state == NEW) {
            updateTaskState(TaskState.PROGRESS, afterCallback = {
                updateDtoState(dtoState)
            })
        } else {
            updateDtoState(dtoState)
        }
    }

    /**
     * Retry calls this method, not the handler, so a retried DTO update does not repeat the
     * executor check.
     */
    private fun updateDtoState(dtoState: EquipmentTaskState) {
        launchWithError(showConfig = ShowErrorConfig.SnackbarRetry { updateDtoState(dtoState) }) {
            updateDtoStateUseCase(taskId, dtoState)
            refreshTask(taskId)
        }
    }

    /**
     * Opens the camera scan screen in passport mode when the status is one of the passport
     * statuses. An empty result is ignored; otherwise it returns as ScanResult and goes through
     * the in-flight guard.
     */
    private fun handleScan() = withExecutorCheck {
        if (currentTask?.state == NEW) {
            updateTaskState(TaskState.PROGRESS, afterCallback = {
                route(Route.Scan(isScanPassport()) {
                    if (it.isNotEmpty()) postIntent(Intent.ScanResult(it))
                })
            })
        } else {
            route(Route.Scan(isScanPassport()) {
                if (it.isNotEmpty()) postIntent(Intent.ScanResult(it))
            })
        }
    }

    /**
     * True only for PRINT_DOC, SCAN_DOC and REMOVE_GOOD_AND_SCAN_DOC; a missing task gives false.
     */
    private fun isScanPassport(): Boolean {
        val passportStatuses = listOf(PRINT_DOC, SCAN_DOC, REMOVE_GOOD_AND_SCAN_DOC)
        return passportStatuses.contains(currentTask?.status)
    }

    /**
     * Drops empty lists, scans made before a task is loaded, and scans that arrive while one is in
     * flight. The flag is set before the executor check starts its coroutine, so a second scan
     * that arrives while the reassign dialog is open is also dropped. Every abort, error and retry
     * path below calls releaseScan, and the retries re-enter here once the flag is clear.
     */
    private fun handleScanList(barCodes: List<UiBarcode>) {
        if (barCodes.isEmpty() || currentTask == null || isScanInFlight) return
        isScanInFlight = true

        withExecutorCheck(
            onAbort = { releaseScan() },
            onRetry = { handleScanList(barCodes) },
        ) {
            if (currentTask?.state == NEW) {
                updateTaskState(
                    taskState = TaskState.PROGRESS,
                    afterCallback = { applyScanList(barCodes) },
                    onError = { releaseScan() },
                    onRetry = { handleScanList(barCodes) },
                )
            } else {
                applyScanList(barCodes)
            }
        }
    }

    /**
     * Only DetectedBarcode events are used. They are turned into a non-manual UiBarcode and posted
     * as ScanResult so they pass the same guard as camera scans; they are ignored before a task is
     * loaded.
     */
    private fun handleScanHardwareComponentOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                if (currentTask == null) return

                postIntent(
                    Intent.ScanResult(
                        listOf(
                            UiBarcode(
                                value = event.barcode.value,
                                format = event.barcode.format.mapUiBarcodeFormat(),
                                isManuallyEntered = false,
                            )
                        )
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * CHECK_ITEMS scans match products and passport statuses check the equipment QR code. Any
     * other status, a missing task included, shows a snackbar and frees the scan at once.
     */
    private fun applyScanList(barCodes: List<UiBarcode>) {
        when (currentTask?.status) {
            CHECK_ITEMS -> updateItems(barCodes)
            PRINT_DOC, SCAN_DOC, REMOVE_GOOD_AND_SCAN_DOC -> checkEquipmentQRCode(barCodes)
            else -> {
                showScanIsNotAvailableSnackbar()
                releaseScan()
            }
        }
    }

    /**
     * Looks up the scanned values, then reloads with the last scanned PLU highlighted or shows an
     * alert from processScannedProducts. The finally block frees the scan even when a use case
     * throws, before launchWithError shows a retry that re-enters handleScanList.
     */
    private fun updateItems(barcodes: List<UiBarcode>) {
        launchWithError(showConfig = ShowErrorConfig.SnackbarRetry { handleScanList(barcodes) }) {
            try {
                val gkProducts = fetchGkProductsUseCase(barcodes.map { it.value })
                val action = processScannedProducts(barcodes, gkProducts)
                if (action is ScannedProductAction.Refresh) {
                    getTask(taskId, action.lastScannedPlu)
                } else if (action is ScannedProductAction.ShowError) {
                    showDialog(
                        Dialog.Alert(
                            DialogConfig.Alert(title = action.title, message = action.message, buttonText = runBlocking { getString(Res.string.features_shop_equipment__ok) })
                        )
                    )
                }
            } finally {
                releaseScan()
            }
        }
    }

    /**
     * Sends the scan to updateItemsUseCase with the current products and sub-state, defaulting to
     * CHECK_DTO. Products not relevant to the task take priority over unknown barcodes. For three
     * codes with one unknown and no irrelevant products, the result is a scan-error alert with a
     * count of 1; with neither problem, Refresh carries the last scanned PLU.
     */
    private suspend fun processScannedProducts(
        barCodes: List<UiBarcode>,
        gkProducts: List<GkProduct>
    ): ScannedProductAction {
        val postScanData = updateItemsUseCase(
            taskId = taskId,
            barCodes = barCodes.map { it.value },
            gkProductList = gkProducts,
            currentProductList = currentTask?.products.orEmpty(),
            subState = currentTask?.subState ?: CHECK_DTO
        )
        return when {
            postScanData.notRelevantProductList.isNotEmpty() -> runBlocking {
                ScannedProductAction.ShowError(
                    title = getString(Res.string.features_shop_equipment__not_relevant_product_list_title),
                    message = getNotRelevantProductListMessage(postScanData.notRelevantProductList),
                )
            }
            postScanData.unknownBarCodeCounter > 0 -> runBlocking {
                ScannedProductAction.ShowError(
                    title = getString(Res.string.features_shop_equipment__scan_error),
                    message = getUnknownBarCodeCounterMessage(postScanData.unknownBarCodeCounter),
                )
            }
            else -> ScannedProductAction.Refresh(lastScannedPlu = postScanData.lastScannedPlu)
        }
    }

    /**
     * Reads the task once so the sub-state used below belongs to the same task whose extra was
     * checked. Without an extra nothing can be compared, so a snackbar is shown and the scan is
     * freed.
     */
    private fun checkEquipmentQRCode(barCodes: List<UiBarcode>) {
        val task = currentTask
        val extra = task?.extra

        if (extra == null) {
            showScanDidNotChangeTaskSnackbar()
            releaseScan()
            return
        }

        launchWithError(showConfig = ShowErrorConfig.SnackbarRetry { handleScanList(barCodes) }) {
            try {
                // A matching code moves the passport step on to the photo (without the goods when
                // the equipment is removed) and reloads the task. A non-matching code only shows a
                // snackbar.
                if (checkQrCodeUseCase(barCodes.map { it.value }, extra) == UnaMigrationEquipmentQRScanType.PASSPORT_CONFIRM) {
                    // task is non-null here because its extra was non-null.
                    val newStatusDto = when (task.subState) {
                        NEW_DTO, CHECK_DTO -> MAKE_PHOTO
                        DELETE_DTO -> MAKE_PHOTO_WITHOUT_GOOD
                    }
                    withLoading {
                        updateDtoStateUseCase(taskId, newStatusDto)
                        refreshTask(taskId)
                    }
                } else {
                    showScanDidNotChangeTaskSnackbar()
                }
            } finally {
                releaseScan()
            }
        }
    }

    /**
     * Both snackbar helpers read the string resource synchronously with runBlocking.
     */
    private fun showScanIsNotAvailableSnackbar() {
        postMessage(runBlocking {
            SnackbarMessage(getString(Res.string.features_shop_equipment__scan_is_not_available))
        })
    }

    private fun showScanDidNotChangeTaskSnackbar() {
        postMessage(runBlocking {
            SnackbarMessage(getString(Res.string.features_shop_equipment__scan_did_not_change_task))
        })
    }

    /**
     * Has the use case load the task and then reads it back through refreshTask, under the loading
     * indicator; a retry repeats both steps.
     */
    private fun loadTask(taskId: String) {
        launchWithError(showConfig = ShowErrorConfig.SnackbarRetry { loadTask(taskId) }) {
            withLoading {
                loadTaskUseCase(taskId)
                refreshTask(taskId)
            }
        }
    }

    /**
     * Sets the task state, refreshes, then runs afterCallback. Callers in this class never pass
     * isForce. The default retry repeats the call with the same state and callback but drops
     * onError; callers that pass onRetry, such as scans, restart their own flow instead.
     */
    private fun updateTaskState(
        taskState: TaskState,
        isForce: Boolean? = null,
        afterCallback: (() -> Unit)? = null,
        onError: () -> Unit = {},
        onRetry: (() -> Unit)? = null,
    ) {
        launchWithError(
            showConfig = ShowErrorConfig.SnackbarRetry {
                if (onRetry != null) {
                    onRetry()
                } else {
                    updateTaskState(
                        taskState = taskState,
                        isForce = isForce,
                        afterCallback = afterCallback,
                    )
                }
            },
        ) {
            try {
                updateStateUseCase(taskId, taskState, isForce)
                refreshTask(taskId)
            } catch (e: Throwable) {
                // Runs when the state update or the refresh after it throws, before the rethrow lets
                // launchWithError show the snackbar. Scan callers use it to clear the in-flight
                // flag.
                onError()
                throw e
            }
            // Runs only after a successful update and refresh, so callbacks see the new
            // currentTask; an exception thrown by the callback itself does not reach onError.
            afterCallback?.invoke()
        }
    }

    /**
     * Refreshes from getTaskUseCase without the load use case and without the loading indicator,
     * passing the PLU to highlight.
     */
    private fun getTask(taskId: String, lastScannedPlu: String? = null) {
        launchWithError(showConfig = ShowErrorConfig.SnackbarRetry { getTask(taskId, lastScannedPlu) }) {
            refreshTask(taskId, lastScannedPlu)
        }
    }

    /**
     * currentTask is set before the tag list is built because getPriceTagList reads its sub-state.
     * A missing user gives a null role. The highlight is applied in a second update, after the
     * items have been rebuilt from the new task.
     */
    private suspend fun refreshTask(
        taskId: String,
        lastScannedPlu: String? = null,
    ) {
        val task = getTaskUseCase(taskId).also { this.currentTask = it }
        val role = userInfoStorage.get()?.role

        printPriceTags.clear()
        printPriceTags.addAll(getPriceTagList(task.products))

        updateState {
            update(it, task, printPriceTags.isNotEmpty()).copy(role = role)
        }

        if (lastScannedPlu != null) {
            updateState { highlightItem(it, lastScannedPlu) }
        }
    }

    /**
     * Which products get tags depends on the sub-state: NEW_DTO takes all, CHECK_DTO only those in
     * PRINT_AND_SCAN_TAG, DELETE_DTO none. For a CHECK_DTO task with three products, one of them
     * PRINT_AND_SCAN_TAG, one tag is built. The sub-state comes from currentTask, not from the
     * list passed in.
     */
    private fun getPriceTagList(productList: List<EquipmentTaskProduct>): List<PriceTagData> {
        return when (currentTask?.subState ?: CHECK_DTO) {
            NEW_DTO -> productList
            CHECK_DTO -> productList.filter { it.state == PRINT_AND_SCAN_TAG }
            DELETE_DTO -> emptyList()
        }.map {
            PriceTagData(
                plu = it.plu,
                name = it.name,
                photoUrl = it.photo,
                layoutTypeName = layout?.type?.value,
            )
        }
    }

    /**
     * Compares the stored user id, converted with toInt, with the task executor's id. On a
     * mismatch it shows a dialog whose reassign button runs reassign with the same callbacks, so
     * the action goes on after the reassign, while cancel or dismiss calls onAbort. If the
     * coroutine ends with an exception or is cancelled, invokeOnCompletion also calls onAbort.
     * When both the user id and the task executor are missing, both sides are null and onSuccess
     * runs.
     */
    private fun withExecutorCheck(
        onAbort: () -> Unit = {},
        onRetry: (() -> Unit)? = null,
        onSuccess: () -> Unit,
    ) {
        launch {
            val executorId = userInfoStorage.get()?.id
            if (executorId?.toInt() != currentTask?.executor?.id) {
                val message = getString(Res.string.features_shop_equipment__to_complete_this_task_reassign_it)
                val reassignText = getString(Res.string.features_shop_equipment__reassign)
                val cancelText = getString(Res.string.features_shop_equipment__cancel)

                showDialog(
                    Dialog.Confirmation(
                        config = DialogConfig.Confirmation(
                            message = message,
                            positiveButtonText = reassignText,
                            negativeButtonText = cancelText,
                        ),
                        onDismiss = onAbort,
                        onPositiveButtonClicked = { reassign(onAbort, onRetry, onSuccess) },
                        onNegativeButtonClicked = onAbort,
                    )
                )
            } else {
                onSuccess()
            }
        }.invokeOnCompletion { cause ->
            if (cause != null) onAbort()
        }
    }

    /**
     * loadTask starts its own coroutine, so this launch only wraps that call; the reload runs both
     * the load use case and the refresh.
     */
    private fun handleReassigned() {
        launch { loadTask(taskId) }
    }

    private fun reassign(
        onAbort: () -> Unit = {},
        onRetry: (() -> Unit)? = null,
        onSuccess: () -> Unit,
    ) {
        // onAbort runs only when reassignUseCase or the refresh after it throws. The default retry, used by
        // QuickReassignClick, calls reassign with onSuccess only.
        launchWithError(
            showConfig = ShowErrorConfig.SnackbarRetry {
                if (onRetry != null) {
                    onRetry()
                } else {
                    reassign(onSuccess = onSuccess)
                }
            },
        ) {
            try {
                // With no stored user the reassign call is skipped, but the refresh and onSuccess
                // still run.
                userInfoStorage.get()?.let { reassignUseCase(taskId, it.id.toInt()) }
                refreshTask(taskId)
            } catch (e: Throwable) {
                onAbort()
                throw e
            }
            onSuccess()
        }
    }

    private fun releaseScan() {
        isScanInFlight = false
    }

    /**
     * Replaces the task-derived fields of State and leaves role, loading and highlight fields as
     * they are.
     */
    private fun update(
        state: State,
        task: EquipmentTask,
        isPriceTagPrinting: Boolean,
    ): State = state.copy(
        taskInfo = mapTaskInfo(task = task),
        equipmentTask = task,
        items = getItems(task),
        isPriceTagPrinting = isPriceTagPrinting,
    )

    /**
     * Finds the product item with the given PLU and sets its highlight flag on the item object
     * itself. The stored position counts every item in the list, so for a description item
     * followed by products A and B, highlighting B gives position 2.
     */
    private fun highlightItem(state: State, highlightPlu: String): State {
        val items = state.items
        val itemForHighlight = items.find { it is UIEquipmentTaskItem.EquipmentTaskItem && it.plu == highlightPlu }
                as UIEquipmentTaskItem.EquipmentTaskItem
        itemForHighlight.isHighlight = true
        val highlightItemPosition = items.indexOf(itemForHighlight)

        return state.copy(highlightPosition = highlightItemPosition)
    }

    private fun updatePrintSettings(state: State, isPriceTagPrinting: Boolean): State =
        state.copy(isPriceTagPrinting = isPriceTagPrinting)

    /**
     * Resource strings are read synchronously with runBlocking because callers build messages
     * outside suspend code.
     */
    private fun getQuickPrintMessage(printerName: String): String =
        runBlocking {
            getString(Res.string.features_shop_equipment__quick_print_message, printerName)
        }

    /**
     * Product names are joined with the default ", " separator, and a missing name becomes an
     * empty entry.
     */
    private fun getNotRelevantProductListMessage(notRelevantProductList: List<NotRelevantProduct>): String =
        runBlocking {
            getString(
                Res.string.features_shop_equipment__not_relevant_product_list_message,
                notRelevantProductList.joinToString { it.name.orEmpty() },
            )
        }

    /**
     * The count is passed as the format argument of the unknown-barcode message.
     */
    fun getUnknownBarCodeCounterMessage(counter: Int): String =
        runBlocking {
            getString(Res.string.features_shop_equipment__unknown_barcode_counter, counter)
        }

    /**
     * The type code is always DTO, and typeDescription fills both the type name and its
     * description. The author is left null when the task has no creator.
     */
    private fun mapTaskInfo(task: EquipmentTask): UiTaskInfo {
        return UiTaskInfo(
            id = task.id,
            type = UiTaskTypeWrapper(
                typeCode = UiTaskTypeMapper(TaskType.DTO),
                name = task.typeDescription,
                description = task.typeDescription,
            ),
            name = task.name,
            description = task.fullDescription,
            state = UiTaskStateMapper(task.state),
            priority = UiTaskPriorityMapper(task.priority),
            department = UiDepartmentMapper(task.department),
            executor = UiTaskEmployeeMapper(task.executor),
            author = task.creator?.let { UiTaskEmployeeMapper(it) },
            createdAt = task.createdAt,
            deadLine = task.deadline,
            instruction = task.instruction,
        )
    }

    /**
     * NEW_DTO and CHECK_DTO share one layout of items, and DELETE_DTO has its own.
     */
    private fun getItems(task: EquipmentTask): List<UIEquipmentTaskItem> {
        return when (task.subState) {
            NEW_DTO, CHECK_DTO -> getNewAndCheckDTOItems(task)
            DELETE_DTO -> getDeleteDTOItems(task)
        }
    }

    /**
     * PRINT_DOC, SCAN_DOC and CHECK_ITEMS show a description card followed by the products. The
     * print button shows for PRINT_DOC and SCAN_DOC, and printer settings show only when the
     * lowercased type description is also one of the two listed names. For CHECK_ITEMS the card
     * has both hidden. CHECKED and MAKE_PHOTO show the attachments before the products, the two
     * alarm statuses show one message, and the removal statuses show nothing.
     */
    private fun getNewAndCheckDTOItems(task: EquipmentTask): List<UIEquipmentTaskItem> {
        val items = mutableListOf<UIEquipmentTaskItem>()
        when (task.status) {
            PRINT_DOC, SCAN_DOC, CHECK_ITEMS -> {
                items.add(
                    UIEquipmentTaskItem.DescriptionItem(
                        photoUrl = task.photo,
                        description = task.fullDescription.getOrDummy(),
                        isPrintButtonVisible = listOf(PRINT_DOC, SCAN_DOC, REMOVE_GOOD_AND_SCAN_DOC).contains(task.status),
                        isPrinterSettingsVisible = listOf(PRINT_DOC, SCAN_DOC).contains(task.status) &&
                                task.typeDescription?.lowercase() in listOf(
                            "проверка дто",
                            "выкладка дто"
                        ),
                    )
                )

                items.addAll(getProductItems(task))
            }
            CHECKED, MAKE_PHOTO -> {
                items.add(getAttachmentItem(task))
                items.addAll(getProductItems(task))
            }
            CHECKED_NOT_IN_STOCK -> {
                items.add(
                    UIEquipmentTaskItem.Alarm(
                        runBlocking { getString(Res.string.features_shop_equipment__checked_not_in_stock) }
                    )
                )
            }
            CANT_EXPOSE -> {
                items.add(
                    UIEquipmentTaskItem.Alarm(
                        runBlocking { getString(Res.string.features_shop_equipment__cant_expose) }
                    )
                )
            }
            CHECKED_INVALID_DTO -> {
                items.add(getAttachmentItem(task))
            }
            REMOVE_GOOD_AND_SCAN_DOC, MAKE_PHOTO_WITHOUT_GOOD, REMOVED -> {}
        }

        return items
    }

    /**
     * Only REMOVE_GOOD_AND_SCAN_DOC shows the description card, with the print button on. Its
     * printer-settings flag checks PRINT_DOC and SCAN_DOC, so it is false in this branch. Every
     * other status shows the attachment item alone.
     */
    private fun getDeleteDTOItems(task: EquipmentTask): List<UIEquipmentTaskItem> {
        val items = mutableListOf<UIEquipmentTaskItem>()
        when (task.status) {
            REMOVE_GOOD_AND_SCAN_DOC -> items.add(
                UIEquipmentTaskItem.DescriptionItem(
                    photoUrl = task.photo,
                    description = task.fullDescription.getOrDummy(),
                    isPrintButtonVisible = true,
                    isPrinterSettingsVisible = listOf(PRINT_DOC, SCAN_DOC).contains(task.status) &&
                            task.typeDescription?.lowercase() in listOf("проверка дто", "выкладка дто"),
                )
            )

            PRINT_DOC, SCAN_DOC, CHECK_ITEMS, CHECKED, MAKE_PHOTO,
            CHECKED_NOT_IN_STOCK, CANT_EXPOSE, CHECKED_INVALID_DTO,
            MAKE_PHOTO_WITHOUT_GOOD, REMOVED -> {
                items.add(getAttachmentItem(task))
            }
        }

        return items
    }

    /**
     * i + 1 matches the highlight position because in every list that holds products exactly one
     * description or attachment item comes first. The position is read from the current State,
     * before the State being built replaces it.
     */
    private fun getProductItems(task: EquipmentTask): List<UIEquipmentTaskItem> =
        task.products.mapIndexed { i, product ->
            UIEquipmentTaskItem.EquipmentTaskItem(
                id = product.id,
                photo = product.photo,
                name = product.name,
                plu = product.plu,
                quantity = product.quantity,
                stock = product.stock?.toString().getOrDummy(),
                unit = product.unit,
                state = product.state,
                isHighlight = state.value.highlightPosition == i + 1
            )
        }

    /**
     * Photos can be edited until the task is COMPLETED. The full description is shown when there
     * are no attachments.
     */
    private fun getAttachmentItem(task: EquipmentTask): UIEquipmentTaskItem {
        val isEditable = task.state != TaskState.COMPLETED

        return UIEquipmentTaskItem.AttachmentItem(
            photos = task.attachments.map { PictureItem(it.photoUrl, isEditable) },
            emptyMessage = task.fullDescription,
            isEdit = isEditable
        )
    }

    /**
     * Inline, so the block may call suspend functions of the enclosing coroutine. hideLoading sits
     * in finally so the indicator is cleared even when the block throws.
     */
    private inline fun withLoading(block: () -> Unit) {
        try {
            showLoading()
            block()
        } finally {
            hideLoading()
        }
    }

    private fun showLoading() = updateState { it.copy(isLoading = true) }
    private fun hideLoading() = updateState { it.copy(isLoading = false) }
}
