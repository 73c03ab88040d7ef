/*
 * Runs the equipment task screen: handleUIEvent turns each UI event into a call on the task,
 * reassign, print or QR-code use cases, a navigation route event, or a UI state built by the state
 * manager. The view model keeps a cached copy of the last loaded task: its state, status,
 * sub-state, products, attachments, dto data and assignee. Every successful change ends with
 * getTask, which refreshes that copy and posts a new UI state. Load must come first, because it
 * sets taskId, subscribes to the passport printer setting and fetches the task that every other
 * handler reads.
 */
package ru.x5.mrm.shopEquipmentTask.ui

import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.data.AssignedTo
import ru.x5.mrm.core.ktx.parseLocalDate
import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.model.StateType.REOPENED
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.domain.equipmentQr.EquipmentQRScanType
import ru.x5.mrm.print.dtopassport.domain.PrintDtoPassportUseCase
import ru.x5.mrm.print.dtopassport.domain.model.EquipmentPrint
import ru.x5.mrm.printPriceTag.domain.PrinterSettingsInteractor
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.printPriceTag.settings.ui.model.PrintSettingsType
import ru.x5.mrm.printPriceTag.settings.ui.model.Printer
import ru.x5.mrm.shopEquipmentTask.domain.Equipment
import ru.x5.mrm.shopEquipmentTask.domain.EquipmentQRCodeInteractor
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskAttachment
import ru.x5.mrm.shopEquipmentTask.domain.EquipmentTaskInteractor
import ru.x5.mrm.shopEquipmentTask.domain.EquipmentTaskItemState
import ru.x5.mrm.shopEquipmentTask.domain.EquipmentTaskItemState.NO_GOOD
import ru.x5.mrm.shopEquipmentTask.domain.EquipmentTaskItemState.PRINT_AND_SCAN_TAG
import ru.x5.mrm.shopEquipmentTask.domain.EquipmentTaskProduct
import ru.x5.mrm.shopEquipmentTask.domain.EquipmentTaskState
import ru.x5.mrm.shopEquipmentTask.domain.EquipmentTaskState.CHECKED
import ru.x5.mrm.shopEquipmentTask.domain.EquipmentTaskState.CHECKED_INVALID_DTO
import ru.x5.mrm.shopEquipmentTask.domain.EquipmentTaskState.CHECK_ITEMS
import ru.x5.mrm.shopEquipmentTask.domain.EquipmentTaskState.PRINT_DOC
import ru.x5.mrm.shopEquipmentTask.domain.EquipmentTaskState.REMOVED
import ru.x5.mrm.shopEquipmentTask.domain.EquipmentTaskState.REMOVE_GOOD_AND_SCAN_DOC
import ru.x5.mrm.shopEquipmentTask.domain.EquipmentTaskState.SCAN_DOC
import ru.x5.mrm.shopEquipmentTask.domain.GkProduct
import ru.x5.mrm.shopEquipmentTask.domain.SubStateTask
import ru.x5.mrm.shopEquipmentTask.domain.UpdateTaskUseCase
import ru.x5.mrm.shopEquipmentTask.ui.detailBottomSheet.EquipmentDetail
import ru.x5.mrm.shopEquipmentTask.ui.model.EquipmentTaskRouteEvent
import ru.x5.mrm.shopEquipmentTask.ui.model.EquipmentTaskUIEvent
import ru.x5.mrm.shopEquipmentTask.ui.model.EquipmentTaskUIState
import ru.x5.mrm.shopEquipmentTask.ui.model.ScannedProductAction
import ru.x5.mrm.task.common.domain.ReassignUseCase
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

/**
 * The state manager is handed to BaseViewModel and used as stateManager to build every UI state,
 * loading flag and message text. The user-actions logger comes from Koin through KoinComponent
 * rather than the constructor.
 */
class EquipmentTaskViewModel(
    stateManager: EquipmentTaskStateManager,
    internal val updateTaskUseCase: UpdateTaskUseCase,
    private val taskInteractor: EquipmentTaskInteractor,
    private val reassignUseCase: ReassignUseCase,
    private val printDtoPassportUseCase: PrintDtoPassportUseCase,
    private val equipmentQRCodeInteractor: EquipmentQRCodeInteractor,
    private val printerSettingsInteractor: PrinterSettingsInteractor,
    private val userProvider: UserProvider
) : BaseViewModel<EquipmentTaskUIEvent, EquipmentTaskUIState, EquipmentTaskRouteEvent, EquipmentTaskStateManager>(
    stateManager
), KoinComponent {

    /**
     * Empty until handleLoad stores the id; every use-case call in this class passes this value,
     * so events handled before Load would target an empty id.
     */
    internal var taskId: String = ""
    /**
     * These three defaults only hold until the first getTask, which overwrites them from the
     * loaded task. They decide which branch the scan, photo and price-tag code takes.
     */
    internal var currentTaskState: StateType = StateType.NEW
    internal var currentTaskSubState: SubStateTask = SubStateTask.CHECK_DTO
    internal var currentTaskStatus: EquipmentTaskState = EquipmentTaskState.CHECK_ITEMS
    /**
     * The product list from the last getTask. updateItems passes it to the use case, and the
     * price-tag list is built from it.
     */
    private var productList: List<EquipmentTaskProduct> = emptyList()
    private var attachments: List<EquipmentTaskAttachment> = emptyList()
    /**
     * Owner of the task as last loaded; withExecutorCheck compares its id with the current user's
     * id.
     */
    private var assignedTo: AssignedTo? = null

    /**
     * Equipment data from task.extra. Passport printing, the detail sheet and QR checks do nothing
     * while it is null.
     */
    private var dto: Equipment? = null
    /**
     * The price-tag layout picked on the settings screen; its type value is copied into each
     * ProductPriceTag.
     */
    private var layout: Layout? = null

    /**
     * Kept current by the settings flow started in subscribePrintSettings; null makes passport
     * printing open printer settings instead.
     */
    internal var passportDtoPrinter: Printer? = null
    /**
     * Rebuilt after every getTask and every layout change, and sent as-is by the PrintTags event.
     */
    internal val printPriceTags: MutableList<ProductPriceTag> = mutableListOf()
    private val userActionsLogger: UserActionsLogger by inject()

    /**
     * Maps each UI event to one handler. Start, Complete, item status changes, not-in-stock,
     * can't-expose, invalid-dto, Scan, ScanList and photo deletion pass through withExecutorCheck.
     * CancelStatusDto, BringBack, photo uploads and passport printing call their update or route
     * directly.
     */
    override fun handleUIEvent(event: EquipmentTaskUIEvent) = when (event) {
        EquipmentTaskUIEvent.Start -> handleStart()
        EquipmentTaskUIEvent.Complete -> handleComplete()
        // Opens the full reassign flow, while QuickReassignClick reassigns to the current user in
        // place and then runs the given callback.
        EquipmentTaskUIEvent.Reassign -> postRouteEvent(EquipmentTaskRouteEvent.Reassign(taskId))
        is EquipmentTaskUIEvent.QuickReassignClick -> reassign(event.onSuccess)
        EquipmentTaskUIEvent.PrintTags -> handlePrintTags()
        EquipmentTaskUIEvent.Scan -> handleScan()
        EquipmentTaskUIEvent.ChangePrinterSettings -> handleChangePrinterSettings()
        EquipmentTaskUIEvent.PrinterSettings -> {
            postRouteEvent(EquipmentTaskRouteEvent.OpenPrintSettings(PrintSettingsType.DTO_PASSPORT_PRINTERS))
        }
        EquipmentTaskUIEvent.CheckedNotInStock -> handleUpdateTaskStatus(EquipmentTaskState.CHECKED_NOT_IN_STOCK)
        EquipmentTaskUIEvent.CheckedInvalidDto -> handleCheckedInvalidDto()
        EquipmentTaskUIEvent.CantExposeDto -> handleUpdateTaskStatus(EquipmentTaskState.CANT_EXPOSE)
        // Sets the dto status back to CHECK_ITEMS directly, with no executor check and no
        // NEW-to-PROGRESS step.
        EquipmentTaskUIEvent.CancelStatusDto -> updateDtoState(EquipmentTaskState.CHECK_ITEMS)
        is EquipmentTaskUIEvent.ScanList -> handleScanList(event.barCodes)
        is EquipmentTaskUIEvent.Instruction ->
            postRouteEvent(EquipmentTaskRouteEvent.Instruction(event.instruction))
        is EquipmentTaskUIEvent.Load -> handleLoad(event.taskId)
        is EquipmentTaskUIEvent.NoProduct -> handleUpdateItemStatus(event.itemId, NO_GOOD)
        is EquipmentTaskUIEvent.NoPriceTag -> handleUpdateItemStatus(event.itemId, PRINT_AND_SCAN_TAG)
        is EquipmentTaskUIEvent.PhotoDescription ->
            postRouteEvent(EquipmentTaskRouteEvent.Gallery(arrayListOf(event.photoUrl), 0))
        // The photo comes back as the Photo event, which handlePhotoAttachments uploads with a
        // status chosen from the sub-state.
        EquipmentTaskUIEvent.MakePhoto -> postRouteEvent(EquipmentTaskRouteEvent.MakePhoto)
        is EquipmentTaskUIEvent.Photo -> handlePhotoAttachments(event.paths)
        is EquipmentTaskUIEvent.PhotoNotInStock -> handleApplyPhotoAttachments(CHECKED_INVALID_DTO, arrayListOf(event.path))
        is EquipmentTaskUIEvent.PhotoClick -> handlePhotoClick(event.photoPath)
        is EquipmentTaskUIEvent.PhotoDeleteClick -> handlePhotoDeleteClick(event.photoPath)
        EquipmentTaskUIEvent.PrintPassport -> handlePrintPassport()
        // Reopens the task with the default isForce, skipping the executor check.
        EquipmentTaskUIEvent.BringBack -> updateTaskState(REOPENED)
        EquipmentTaskUIEvent.OpenDetail -> handleOpenDetail()
        is EquipmentTaskUIEvent.SelectedLayout -> handleSelectedLayout(event.layout)
    }

    /**
     * Prints the passport for the cached dto on the subscribed printer. With no printer it routes
     * to printer settings, and with a printer but no dto it does nothing.
     */
    private fun handlePrintPassport() {
        if (passportDtoPrinter != null) {
            dto?.let { dto ->
                launchWithError(
                    onError = { throwable -> throw throwable.addAction { handlePrintPassport() } }
                ) {
                    // The finally block clears the loading flag whether or not printing throws.
                    try {
                        postUIState(stateManager.createLoadingState(true))
                        // Start and end dates are converted with parseLocalDate; the other dto
                        // fields pass to EquipmentPrint unchanged.
                        val print = EquipmentPrint(dto.id, dto.categoryName, dto.supplierName, dto.startDate.parseLocalDate(),
                            dto.endDate.parseLocalDate(), dto.name, dto.type, dto.postAction)
                        printDtoPassportUseCase(passportDtoPrinter!!, print)
                    } finally {
                        postUIState(stateManager.createLoadingState(false))
                    }
                    // Reached only when printing returned without throwing, so the toast with the
                    // printer name follows a print call that succeeded.
                    postRouteEvent(EquipmentTaskRouteEvent.ShowToastMessage(stateManager.getQuickPrintMessage(passportDtoPrinter?.name)))
                }
            }
        } else {
            postRouteEvent(EquipmentTaskRouteEvent.OpenPrintSettings(PrintSettingsType.DTO_PASSPORT_PRINTERS))
        }
    }


    /**
     * In the PRINT_DOC status the settings button means the passport printer. In any other status
     * it opens the price-tag layouts and passes the current layout, which may be null.
     */
    private fun handleChangePrinterSettings() = if (currentTaskStatus == PRINT_DOC) {
        postRouteEvent(EquipmentTaskRouteEvent.OpenPrintSettings(PrintSettingsType.DTO_PASSPORT_PRINTERS))
    } else {
        postRouteEvent(EquipmentTaskRouteEvent.OpenPrintSettings(PrintSettingsType.LAYOUTS, layout))
    }

    /**
     * Picks the dto status to send with the uploaded photos. For example, sub-state DELETE_DTO
     * gives REMOVED and CHECK_DTO gives CHECKED. NEW_DTO gives CHECKED unless the status is
     * already CHECKED_INVALID_DTO, where null means only the photos are uploaded.
     */
    private fun handlePhotoAttachments(photoPaths: List<String>) {
        val fixedDtoState = when (currentTaskSubState) {
            SubStateTask.NEW_DTO -> if (currentTaskStatus == CHECKED_INVALID_DTO) null else CHECKED
            SubStateTask.CHECK_DTO -> CHECKED
            SubStateTask.DELETE_DTO -> REMOVED
        }
        handleApplyPhotoAttachments(fixedDtoState, photoPaths)
    }


    /**
     * Opens the gallery over every attachment URL, starting at the first one equal to the clicked
     * path. A path not in the list gives -1 and opens nothing.
     */
    private fun handlePhotoClick(photoPath: String) {
        val photos = attachments.map { it.photoUrl }
        val clickedPosition = photos.indexOf(photoPath)
        if (clickedPosition >= 0) {
            postRouteEvent(EquipmentTaskRouteEvent.Gallery(photos, clickedPosition))
        }
    }

    /**
     * Deletes one attachment, then reloads the task so the photo list matches the server.
     */
    private fun handlePhotoDeleteClick(photoPath: String): Unit = withExecutorCheck {
        launchWithError(
            onError = { throwable -> throw throwable.addAction { handlePhotoDeleteClick(photoPath) } }
        ) {
            try {
                postUIState(stateManager.createLoadingState(true))
                updateTaskUseCase.deleteAttachments(taskId, listOf(photoPath))
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            // Only reached if deleteAttachments did not throw; on failure the attached action
            // retries the whole delete.
            getTask(taskId)
        }
    }

    /**
     * Copies the display fields of the cached dto into the detail sheet model; does nothing before
     * the task has loaded a dto.
     */
    private fun handleOpenDetail() {
        dto?.let {
            val detail = EquipmentDetail(it.categoryName, it.startDate, it.endDate, it.name, it.type, it.postAction)
            postRouteEvent(EquipmentTaskRouteEvent.OpenDetail(detail))
        }
    }

    /**
     * Marks one product as missing or as needing a tag. A NEW task is first moved to PROGRESS, and
     * the item update runs as the follow-up action once that succeeds.
     */
    private fun handleUpdateItemStatus(
        itemId: String,
        itemState: EquipmentTaskItemState
    ) = withExecutorCheck {
        if (currentTaskState == StateType.NEW) {
            updateTaskState(StateType.PROGRESS) {
                updateItemStatus(itemId, itemState)
            }
        } else {
            updateItemStatus(itemId, itemState)
        }
    }

    private fun updateItemStatus(itemId: String, itemState: EquipmentTaskItemState) {
        launchWithError(
            onError = { throwable -> throw throwable.addAction { handleUpdateItemStatus(itemId, itemState) } }
        ) {
            try {
                postUIState(stateManager.createLoadingState(true))
                updateTaskUseCase.updateItemStatus(taskId, itemId, itemState)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            getTask(taskId)
        }
    }

    /**
     * Entry point for the screen: sets the logger's current screen, stores the id, starts
     * listening to printer settings and loads the task.
     */
    private fun handleLoad(taskId: String) {
        userActionsLogger.setCurrentScreen(UserActionEventLocation.TASK_DESCRIPTION)
        this.taskId = taskId
        subscribePrintSettings()
        fetchTask(taskId)
    }

    /**
     * taskInteractor.load is called before getTask reads the task, so getTask here works on
     * freshly loaded data. A failure logs LOADING_TASK_ERROR before the throwable is rethrown with
     * a retry of this fetch.
     */
    private fun fetchTask(taskId: String) {
        launchWithError(
            onError = { throwable ->
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.ERROR,
                        action = UserAction.ON_TASK_CLICK,
                        event = UserActionEventType.LOADING_TASK_ERROR
                    )
                )
                throw throwable.addAction { fetchTask(taskId) }
            }
        ) {
            try {
                postUIState(stateManager.createLoadingState(true))
                taskInteractor.load(taskId = taskId)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            // The success event is only sent after load returns without throwing.
            userActionsLogger.send(
                UserActionEvent(
                    level = UserActionEventLevel.INFO,
                    action = UserAction.ON_TASK_CLICK,
                    event = UserActionEventType.SUCCESS
                )
            )
            getTask(taskId)
        }
    }

    /**
     * Reads the task through the interactor and copies its fields into the cached properties. The
     * other handlers branch on these values, so every change path calls this method afterwards.
     * When lastScannedPlu is given, a second UI state highlights that product after the list state
     * is posted.
     */
    internal fun getTask(taskId: String, lastScannedPlu: String? = null) {
        launchWithError(
            onError = { throwable -> throw throwable.addAction { getTask(taskId, lastScannedPlu) } }
        ) {
            val task = taskInteractor.getTask(taskId)
            currentTaskState = task.state
            currentTaskStatus = task.status
            productList = task.products
            attachments = task.attachments
            currentTaskSubState = task.subState
            dto = task.extra
            assignedTo = task.assignedTo

            // The price tags are rebuilt from the new product list and sub-state. hasPriceTag
            // tells the state manager whether any tag can be printed.
            printPriceTags.clear()
            printPriceTags += getPriceTagList(productList)
            val hasPriceTag = printPriceTags.isNotEmpty()

            postUIState(stateManager.update(task, hasPriceTag))
            lastScannedPlu?.let {
                postUIState(stateManager.highlightAdapterItem(it))
            }
        }
    }

    /**
     * Uploads the photo paths and, only when newStatusDto is not null, sets the dto status in the
     * same loading window. If the upload throws, the status is not sent and the retry repeats both
     * steps.
     */
    private fun handleApplyPhotoAttachments(
        newStatusDto: EquipmentTaskState?,
        photoPaths: List<String>
    ) {
        launchWithError(
            onError = { throwable -> throw throwable.addAction { handleApplyPhotoAttachments(newStatusDto, photoPaths) } }
        ) {
            try {
                postUIState(stateManager.createLoadingState(true))
                updateTaskUseCase.updateAttachments(taskId, photoPaths)
                if (newStatusDto != null) {
                    updateTaskUseCase.updateDtoState(taskId, newStatusDto)
                }
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            getTask(taskId)
        }
    }

    /**
     * Collects the passport printer setting for as long as the launched coroutine runs, replacing
     * passportDtoPrinter with each emitted printer, including null.
     */
    private fun subscribePrintSettings() = launch {
        printerSettingsInteractor
            .subscribePrintSettings(SettingsType.PASSPORT_DTO_PRINTER_SETTINGS)
            .collect { settings -> passportDtoPrinter = settings.printer }
    }

    /**
     * Opens the not-in-stock photo screen. A NEW task is moved to PROGRESS first, and the route is
     * posted only after that succeeds.
     */
    private fun handleCheckedInvalidDto() = withExecutorCheck {
        if (currentTaskState == StateType.NEW) {
            updateTaskState(StateType.PROGRESS) {
                postRouteEvent(EquipmentTaskRouteEvent.MakePhotoNotInStock)
            }
        } else {
            postRouteEvent(EquipmentTaskRouteEvent.MakePhotoNotInStock)
        }
    }

    /**
     * Stores the chosen layout and rebuilds the tags so each one carries the new layout type. No
     * UI state is posted here.
     */
    private fun handleSelectedLayout(layout: Layout?) {
        this.layout = layout
        printPriceTags.clear()
        printPriceTags += getPriceTagList(productList)
    }

    /**
     * Chooses which products get tags by sub-state. NEW_DTO tags every product, and DELETE_DTO
     * tags none. CHECK_DTO's double negative keeps only items whose state is PRINT_AND_SCAN_TAG:
     * of three products with one marked PRINT_AND_SCAN_TAG, one tag is built.
     */
    private fun getPriceTagList(productList: List<EquipmentTaskProduct>): List<ProductPriceTag> {
        val fixedProductList = when (currentTaskSubState) {
            SubStateTask.NEW_DTO -> productList
            SubStateTask.CHECK_DTO -> productList.filterNot {
                it.state != PRINT_AND_SCAN_TAG
            }
            SubStateTask.DELETE_DTO -> emptyList()
        }

        return fixedProductList.map {
            // The layout type value is null when no layout has been selected.
            ProductPriceTag(it.plu, it.name, it.photo, layout?.type?.value)
        }
    }

    private fun handlePrintTags() {
        postRouteEvent(EquipmentTaskRouteEvent.Print(printPriceTags))
    }

    /**
     * Moves the task to PROGRESS with no follow-up action; the refresh comes from getTask inside
     * updateTaskState.
     */
    private fun handleStart() {
        userActionsLogger.setCurrentScreen(UserActionEventLocation.TASK_DESCRIPTION)
        withExecutorCheck { updateTaskState(StateType.PROGRESS) }
    }

    /**
     * Sets the task to READY and posts Finish only after that update succeeds.
     */
    private fun handleComplete() {
        withExecutorCheck {
            updateTaskState(StateType.READY) {
                postRouteEvent(EquipmentTaskRouteEvent.Finish)
            }
        }
    }

    /**
     * Shared by the not-in-stock and can't-expose events. NEW tasks go to PROGRESS first, then the
     * dto status is sent.
     */
    private fun handleUpdateTaskStatus(dtoState: EquipmentTaskState) = withExecutorCheck {
        if (currentTaskState == StateType.NEW) {
            updateTaskState(StateType.PROGRESS) { updateDtoState(dtoState) }
        } else {
            updateDtoState(dtoState)
        }
    }

    /**
     * Sends one dto status and reloads the task. It is also the target of QR passport confirmation
     * and CancelStatusDto.
     */
    private fun updateDtoState(dtoState: EquipmentTaskState) {
        launchWithError(
            onError = { throwable ->
                throw throwable.addAction { updateDtoState(dtoState) }
            }
        ) {
            try {
                postUIState(stateManager.createLoadingState(true))
                updateTaskUseCase.updateDtoState(taskId, dtoState)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            getTask(taskId)
        }
    }

    /**
     * Opens the scanner, telling it whether a passport QR code is expected for the current status.
     * For NEW tasks the flag is read inside the follow-up action, after the state update.
     */
    private fun handleScan() {
        withExecutorCheck {
            if (currentTaskState == StateType.NEW) {
                updateTaskState(StateType.PROGRESS) {
                    val isPassport = isScanPassport()
                    postRouteEvent(EquipmentTaskRouteEvent.Scan(isPassport))
                }
            } else {
                val isPassport = isScanPassport()
                postRouteEvent(EquipmentTaskRouteEvent.Scan(isPassport))
            }
        }
    }

    /**
     * True only for PRINT_DOC, SCAN_DOC and REMOVE_GOOD_AND_SCAN_DOC, the statuses that
     * applyScanList routes to the QR check.
     */
    private fun isScanPassport(): Boolean =
        currentTaskStatus in arrayOf(PRINT_DOC, SCAN_DOC, REMOVE_GOOD_AND_SCAN_DOC)

    /**
     * Changes the task state, optionally forced, then runs afterAction and reloads. The error
     * carries two actions: extraAction retries with isForce set to true, and action retries with
     * the original flag.
     */
    private fun updateTaskState(state: StateType, isForce: Boolean? = null, afterAction: (() -> Unit)? = null) {
        launchWithError(
            onError = { throwable -> throw throwable.addAction(
                extraAction = { updateTaskState(state, true, afterAction) },
                action = { updateTaskState(state, isForce, afterAction) }
            ) }
        ) {
            try {
                postUIState(stateManager.createLoadingState(true))
                updateTaskUseCase.updateState(taskId, state, isForce)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            userActionsLogger.send(
                UserActionEvent(
                    level = UserActionEventLevel.INFO,
                    action = UserAction.ON_TASK_CLICK,
                    event = UserActionEventType.SUCCESS
                )
            )
            // afterAction runs only after updateState returned without throwing, which is why the
            // NEW-to-PROGRESS callers put their real work here.
            afterAction?.invoke()
            getTask(taskId)
        }
    }

    /**
     * Scan results follow the same pattern: move a NEW task to PROGRESS, then apply the barcodes
     * for the current status.
     */
    private fun handleScanList(barCodes: List<UiBarcode>) {
        withExecutorCheck {
            if (currentTaskState == StateType.NEW) {
                updateTaskState(StateType.PROGRESS) { applyScanList(barCodes) }
            } else {
                applyScanList(barCodes)
            }
        }
    }

    /**
     * In CHECK_ITEMS the barcodes are matched to products, and in the three passport statuses they
     * are checked as a QR code. In every other status they are ignored.
     */
    private fun applyScanList(barCodes: List<UiBarcode>) =
        when (currentTaskStatus) {
            CHECK_ITEMS -> updateItems(barCodes)
            PRINT_DOC,
            SCAN_DOC,
            REMOVE_GOOD_AND_SCAN_DOC ->
                checkEquipmentQRCode(barCodes)

            else -> Unit //nop
        }


    /**
     * Looks up the scanned barcodes as products and lets the use case apply them. It then either
     * reloads with the last scanned PLU highlighted or shows an error dialog.
     */
    private fun updateItems(barcodes: List<UiBarcode>) {
        launchWithError(
            onError = { throwable -> throw throwable.addAction { applyScanList(barcodes) } }
        ) {
            val productAction = try {
                postUIState(stateManager.createLoadingState(true))
                taskInteractor.fetchGkProducts(barcodes.map { it.value })
                    .let { processScannedProducts(barcodes, it) }
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            when (productAction) {
                is ScannedProductAction.Refresh -> {
                    getTask(taskId, productAction.lastScannedPlu)
                }
                is ScannedProductAction.ShowError ->
                    postRouteEvent(EquipmentTaskRouteEvent.ShowMessage(productAction.title, productAction.message))
            }
        }
    }

    /**
     * The use case result decides the outcome in a fixed order. Any not-relevant products win over
     * unknown barcodes. For example, one not-relevant product and two unknown codes show only the
     * not-relevant list. Only when both are empty does it return Refresh with the last scanned
     * PLU.
     */
    private suspend fun processScannedProducts(
        barCodes: List<UiBarcode>,
        gkProducts: List<GkProduct>
    ): ScannedProductAction {
        val postScanData = updateTaskUseCase.updateItems(taskId, currentTaskSubState,
            gkProducts, barCodes.map { it.value }, productList)
        return when {
            postScanData.notRelevantProductList.isNotEmpty() ->
                ScannedProductAction.ShowError(stateManager.notRelevantProductList,
                    stateManager.getNotRelevantProductListMessage(postScanData.notRelevantProductList))

            postScanData.unknownBarCodeCounter > 0 ->
                ScannedProductAction.ShowError(stateManager.scanError,
                    stateManager.getUnknownBarCodeCounterMessage(postScanData.unknownBarCodeCounter))

            else -> ScannedProductAction.Refresh(postScanData.lastScannedPlu)
        }
    }

    /**
     * Validates the scanned codes against the cached dto and does nothing if none is loaded.
     * NOTHING leaves the screen as it is, while UNKNOWN and PASSPORT_NOT_VALID show a message.
     */
    private fun checkEquipmentQRCode(barCodes: List<UiBarcode>) {
        dto?.let {
            launchWithError(
                onError = { throwable -> throw throwable.addAction { checkEquipmentQRCode(barCodes) } }
            ) {
                when (equipmentQRCodeInteractor.check(barCodes.map { it.value }, it)) {
                    EquipmentQRScanType.NOTHING -> Unit

                    EquipmentQRScanType.UNKNOWN -> {
                        postRouteEvent(EquipmentTaskRouteEvent.ShowMessage(stateManager.scanError,
                            stateManager.noScanPassportMessage))
                    }

                    EquipmentQRScanType.PASSPORT_NOT_VALID -> {
                        postRouteEvent(EquipmentTaskRouteEvent.ShowMessage(stateManager.passportDtoNotValid,
                            stateManager.notValidPassportMessage))
                    }
                    // A confirmed passport moves the dto to a photo step. DELETE_DTO requires the
                    // photo without the good, and the other sub-states require the normal photo.
                    EquipmentQRScanType.PASSPORT_CONFIRM -> {
                        val newDOtState = when (currentTaskSubState) {
                            SubStateTask.NEW_DTO, SubStateTask.CHECK_DTO ->
                                EquipmentTaskState.MAKE_PHOTO
                            SubStateTask.DELETE_DTO ->
                                EquipmentTaskState.MAKE_PHOTO_WITHOUT_GOOD
                        }
                        updateDtoState(newDOtState)
                    }
                }
            }
        }
    }

    /**
     * Runs the action only when the current user id equals the assignee id. Otherwise the action
     * is handed to the reassignment message so it can run later. With no assignee loaded, the ids
     * match only if getId also returns null.
     */
    private fun withExecutorCheck(onSuccess: () -> Unit) {
        if (userProvider.getId() == assignedTo?.id) {
            onSuccess()
        } else {
            postRouteEvent(EquipmentTaskRouteEvent.ShowReassignmentMessage(onSuccess))
        }
    }

    /**
     * Reassigns the task to the current user and does nothing if there is no user id. It then
     * reloads the task from the interactor and refreshes the cache before calling onSuccess.
     */
    private fun reassign(onSuccess: () -> Unit) {
        val userId = userProvider.getId() ?: return
        launchWithError(
            onError = { throwable -> throw throwable.addAction { reassign(onSuccess) } }
        ) {
            try {
                postUIState(stateManager.createLoadingState(true))
                reassignUseCase(taskId, userId)
                taskInteractor.load(taskId)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            getTask(taskId)
            // onSuccess is reached only when reassigning and loading both returned without
            // throwing.
            onSuccess()
        }
    }
}
