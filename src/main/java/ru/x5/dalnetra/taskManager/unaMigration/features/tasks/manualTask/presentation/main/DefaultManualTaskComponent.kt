/*
 * Drives the screen for one manual task: it takes UI intents, turns them into use-case calls or
 * navigation routes, and republishes screen state from a live task subscription. The task arrives
 * through subscribeOnTaskUseCase, which starts on the Init intent; each emission replaces the
 * cached task, recomputes its requirement flags and rebuilds the state. Load, state-change,
 * comment and item calls do not write the screen state themselves, so their effects show only when
 * the subscription emits again. Most task-changing actions pass an executor check and then run
 * inside a wrapper that toggles isLoading and reports errors as snackbars. Hardware barcode scans
 * are reposted as ScanResult intents and take the same path as other scans.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

import kotlinx.coroutines.flow.filterNotNull
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__attachment_print_message
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__cancel
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__clear
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__for_complete_task_need_requirements
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__product_not_found_gk
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__reassign
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__scanned_product_not_in_list
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__selected_layout_message
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__to_complete_this_task_reassign_it
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__wait_for_task_loading

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import model.ViewFileParameters

import org.jetbrains.compose.resources.getString
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.openFile.domain.OpenFileUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutsSelectionParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.products.presentation.model.mapper.UiPromotionMapper
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.DeleteCommentUseCase
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.GetOrDownloadAttachmentUseCase
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.string.names.generateFullFIO
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode
import ru.x5.dalnetra.taskManager.features.tasks.manualTask.domain.useCase.digitalCore.DigitalCoreReassignUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.ManualTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.ManualTaskItemState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.StateType
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.TaskItem
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.isFinishTaskEnabled
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.isIncomingSimpleTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.isStartTaskEnabled
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.useCase.ChangeItemUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.useCase.ChangeTaskStateUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.useCase.GetProductFromGkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.useCase.LoadTaskUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.useCase.ReopenTaskUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.useCase.SubscribeOnTaskUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.useCase.UpdateTaskAfterReassignedUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.mapper.CommentToUiCommentDataMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.mapper.ManualTaskProductFiltersToUiProductFiltersMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.mapper.ManualTaskToUiRequirementsMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.mapper.ManualTaskToUiTaskInfoMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.model.ManualTaskProductFilters
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.model.ProductsListAction
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.model.UiManualTaskProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.model.UiUser
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase

/**
 * The constructor taskId is only a starting value. The taskId property, task, productFilters and
 * selectedLayout are the mutable state shared by all handlers. The constructor systemCode selects
 * the AURA, DIGITAL_CORE or UNKNOWN branches throughout.
 */
internal class DefaultManualTaskComponent(
    taskId: String,
    componentContext: ComponentContext,
    internal val systemCode: TaskSystemCode,
    onRoute: (ManualTaskComponent.Route) -> Unit,
) : DefaultScreenMviComponent<
        ManualTaskComponent.Intent,
        ManualTaskComponent.State,
        UiEffect,
        ManualTaskComponent.Route
        >(
    componentContext = componentContext,
    initialState = ManualTaskComponent.State.DEFAULT_STATE,
    onRoute = onRoute,
),
    ManualTaskComponent,
    KoinComponent {

    // Layout chosen on the layouts screen; null until a SelectedLayout intent arrives, then passed
    // as is into the layouts route and into every price tag printed.
    private var selectedLayout: UiLayout? = null
    // Cached copy of the latest non-null task emission, assigned only in subscribeOnData; only
    // handleScanResult and handleTakeTask test isInitialized before reading it.
    private lateinit var task: ManualTask
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Starts screen lifecycle telemetry for this component, keyed by its runtime class.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    private val userInfoStorage: UserInfoStorage by inject()
    private val reassignUseCase: ReassignUseCase by inject()
    private val updateTaskAfterReassignedUseCase: UpdateTaskAfterReassignedUseCase by inject()
    private val changeTaskStateUseCase: ChangeTaskStateUseCase by inject()
    private val subscribeOnTaskUseCase: SubscribeOnTaskUseCase by inject()
    private val loadTaskUseCase: LoadTaskUseCase by inject()
    private val deleteCommentUseCase: DeleteCommentUseCase by inject()
    private val changeItemUseCase: ChangeItemUseCase by inject()
    private val getProductFromGkUseCase: GetProductFromGkUseCase by inject()
    private val getOrDownloadAttachmentUseCase: GetOrDownloadAttachmentUseCase by inject()
    private val reopenTaskUseCase: ReopenTaskUseCase by inject()
    private val openFileUseCase: OpenFileUseCase by inject()
    private val digitalCoreReassignUseCase: DigitalCoreReassignUseCase by inject()
    // Starts empty and is set from the constructor argument on every start and from the Init
    // intent; all use-case calls and routes in this class read this property, not the constructor
    // argument.
    private var taskId = ""
    // Mutable filter state shared by the subscription, the filter and list-action intents and the
    // scan handler; it stays uninitialized until the first task emission seeds it.
    private var productFilters = ManualTaskProductFilters()
    // Current user read once, blocking, at construction; withExecutorCheck,
    // checkCompleteConditions and the UI mapping use this snapshot, while the reassign paths read
    // the storage again.
    private val userInfo = runBlocking { userInfoStorage.get() }
    // Child component with its own child context named "scanHardware"; its outgoing events are
    // collected in the init block below.
    private val scanHardwareComponent =
        DefaultScanHardwareComponent(childContext("scanHardware"))

    init {
        // Inside this init block taskId names the constructor parameter, not the property, which
        // is still empty here.
        lifecycle.subscribe(InitOnStartCallback(isOneTime = true, lifecycle = lifecycle, component = this, taskId = taskId))
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onStart() {
                // Copies the constructor argument into the property on each onStart, then requests
                // an initial load.
                this@DefaultManualTaskComponent.taskId = taskId
                loadManualTask(taskId, true)
            }
        })

        launch {
            // Collection runs only while the lifecycle is RESUMED: it is cancelled on leaving that
            // state and started again on the next resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scanHardwareComponent.outcomingEvents.collect {
                    handleScanHardwareComponentOutcomingEvent(it)
                }
            }
        }
    }

    // Dispatches each intent to its handler; ScanClick is wrapped in the executor check here,
    // while BackClick routes directly without one.
    override fun handleIntent(intent: ManualTaskComponent.Intent) {
        when (intent) {
            is ManualTaskComponent.Intent.Start -> handleStartIntent()
            is ManualTaskComponent.Intent.Complete -> handleCompleteEvent()
            is ManualTaskComponent.Intent.Pause -> handlePause()
            is ManualTaskComponent.Intent.Reject -> handleReject()
            is ManualTaskComponent.Intent.Resume -> handleResume()
            is ManualTaskComponent.Intent.TakeTask -> handleTakeTask()
            is ManualTaskComponent.Intent.ScrolledToRequirements -> handleScrolledToRequirements()
            is ManualTaskComponent.Intent.Comment -> handleComment(intent)
            is ManualTaskComponent.Intent.ExecutorClick -> handleExecutorClick()
            is ManualTaskComponent.Intent.ScanClick -> withExecutorCheck { route(ManualTaskComponent.Route.Scan) }
            is ManualTaskComponent.Intent.ScanResult -> handleScanResult(intent)
            is ManualTaskComponent.Intent.PrintSettingsClick -> handlePrintSettingsClick()
            is ManualTaskComponent.Intent.ProductFilterSelected -> handleProductFilterSelected(
                intent
            )

            is ManualTaskComponent.Intent.GalleryPhotoClick -> handleGalleryPhotoClick(intent)
            is ManualTaskComponent.Intent.CommentPhotoClick -> handleCommentPhotoClick(intent)
            is ManualTaskComponent.Intent.ProductPhotoClick -> handleProductPhotoClick(intent)
            is ManualTaskComponent.Intent.SelectedLayout -> handleSelectedLayout(intent)
            is ManualTaskComponent.Intent.ProductsListActionChanged -> handleProductsListActionChanged(
                intent
            )

            is ManualTaskComponent.Intent.Reassigned -> handleReassigned()
            is ManualTaskComponent.Intent.BackClick -> route(ManualTaskComponent.Route.Back)
            is ManualTaskComponent.Intent.PrintClick -> handlePrintClick()
            is ManualTaskComponent.Intent.Instruction -> handleInstruction()
            is ManualTaskComponent.Intent.ReassignClick -> handleReassignClick()
            is ManualTaskComponent.Intent.CommentDeleteClick -> handleCommentDeleteClick(intent)
            is ManualTaskComponent.Intent.NoProductClick -> handleNoProductClick(intent)
            is ManualTaskComponent.Intent.BringBack -> handleChangeStatusToReopened()
            is ManualTaskComponent.Intent.OpenAttachment -> handleOpenAttachment(intent)
            is ManualTaskComponent.Intent.CommentSent -> handleCommentSent()
            is ManualTaskComponent.Intent.Init -> handleInit(intent)
            is ManualTaskComponent.Intent.PrintAttachmentClick -> handlePrintAttachmentClick(intent)
            is ManualTaskComponent.Intent.AttachmentPrinted -> handleAttachmentPrinted(intent)
        }
    }

    // Sets the system-code flags from the intent, not from the constructor's systemCode. The
    // isIncomingSimpleTask value set here lasts only until the first update, which replaces it
    // with task.isIncomingSimpleTask.
    private fun handleInit(event: ManualTaskComponent.Intent.Init) {
        updateStateBy {
            it.copy(
                isIncomingSimpleTask = event.systemCode == TaskSystemCode.UNKNOWN,
                isAuraTask = event.systemCode == TaskSystemCode.AURA,
            )
        }
        // Overwrites the id set in onStart with the intent's id; the subscription and the load
        // below both use it.
        taskId = event.taskId
        subscribeOnData(taskId)
        loadManualTask(taskId, true)
    }

    // Each emission replaces task, recomputes its requirement flags in place, then rebuilds the UI
    // state. processRequirements must run before update, which maps those flags. The first
    // emission seeds the filters; a later one is compared with them first, so the changed product
    // is scrolled to and highlighted (a highlight update leaves the filters as they were).
    private fun subscribeOnData(taskId: String) {
        launch {
            // filterNotNull skips null emissions, so the cached task and the screen keep the last
            // real task until a new one arrives.
            subscribeOnTaskUseCase(taskId).filterNotNull().collect {
                task = it
                processRequirements()
                if (productFilters.isNotInitialized) {
                    productFilters.init(task)
                    update(task, productFilters)
                } else {
                    val action = productFilters.getDifferenceAndProductsListAction(task)
                    if (action !is ProductsListAction.ScrollToProductHighlightUpdate) productFilters.update(task)
                    update(task, productFilters, productsListAction = action)
                }
            }
        }
    }

    // isForce is passed straight to the reopen use case; its only caller, the BringBack intent,
    // leaves it null.
    private fun handleChangeStatusToReopened(isForce: Boolean? = null) {
        withExecutorCheck {
            runCancellableCatchingWithLogic {
                reopenTaskUseCase.reopen(taskId, isForce, systemCode)
            }
        }
    }

    private fun handleExecutorClick() {
        // For AURA tasks the click is ignored; otherwise a task without an executor is sent as
        // employee id 0.
        if (systemCode == TaskSystemCode.AURA)
            return
        val executorId = task.executor?.id ?: 0
        route(
            ManualTaskComponent.Route.OpenEmployee(
                id = executorId
            )
        )
    }

    private fun loadManualTask(taskId: String, isInitialLoad: Boolean) {
        // On failure a snackbar offers retry, which calls this method again with the same id and
        // isInitialLoad flag.
        launchWithError(
            showConfig = ShowErrorConfig.SnackbarRetry { loadManualTask(taskId, isInitialLoad) },
        ) {
            loadTaskUseCase(taskId, isInitialLoad, systemCode)
        }
    }

    // Passes the current selectedLayout, which is null if none has been chosen yet.
    private fun handlePrintSettingsClick() {
        route(
            ManualTaskComponent.Route.Layouts(
                layout = LayoutsSelectionParams(selectedLayout = selectedLayout)
            )
        )
    }

    // Switches the selected filter and rebuilds the state with ScrollToProducts, so the product
    // rows come from the new filter's items.
    private fun handleProductFilterSelected(intent: ManualTaskComponent.Intent.ProductFilterSelected) {
        productFilters.changeCurrentFilter(intent.filterType)
        update(
            task = task,
            productFilters = productFilters,
            productsListAction = ProductsListAction.ScrollToProducts
        )
    }

    // ScrollToProductHighlightUpdate is the one action for which subscribeOnData held back
    // productFilters.update, so the filters catch up with the current task here and the action
    // becomes None. Any other action is stored again unchanged.
    private fun handleProductsListActionChanged(intent: ManualTaskComponent.Intent.ProductsListActionChanged) {
        val action = when (intent.action) {
            is ProductsListAction.ScrollToProductHighlightUpdate -> {
                productFilters.update(task)
                ProductsListAction.None
            }

            else -> intent.action
        }
        update(
            task = task,
            productFilters = productFilters,
            productsListAction = action
        )
    }

    // The gallery lists the full-size photos of the selected filter's products, skipping products
    // without one, and opens at the clicked photo's position in that shorter list. Example: A
    // (photo p1), B (none), C (photo p3); clicking C gives photos [p1, p3] and index 1. Nothing
    // opens if the clicked product has no full-size photo or is not in the filter, and duplicate
    // URLs open at the first match.
    private fun handleProductPhotoClick(intent: ManualTaskComponent.Intent.ProductPhotoClick) {
        val selectedFilterProducts = productFilters.getSelectedFilter().filteredProducts
        val clickedPhoto =
            selectedFilterProducts.find { it.id == intent.productId }?.photos?.photoFullSize
        if (clickedPhoto != null) {
            val photos = selectedFilterProducts.mapNotNull { it.photos.photoFullSize }
            route(
                ManualTaskComponent.Route.OpenGallery(
                    photos = photos,
                    selectedIndex = photos.indexOf(clickedPhoto)
                )
            )
        }
    }

    // Picks the reassign route by system code: nothing for AURA, the digital-core route for
    // DIGITAL_CORE, the general one for UNKNOWN. In both routes a task without an executor sends
    // employee id 0, and the department id may be null.
    private fun handleReassignClick() {
        when (systemCode) {
            TaskSystemCode.AURA -> return
            TaskSystemCode.DIGITAL_CORE -> {
                route(
                    ManualTaskComponent.Route.DigitalCoreReassign(
                        employeeId = task.executor?.id ?: 0,
                        sapId = "",
                        taskId = taskId,
                        departmentId = task.department?.id
                    )
                )
            }

            TaskSystemCode.UNKNOWN -> {
                route(
                    ManualTaskComponent.Route.Reassign(
                        taskId = taskId,
                        employeeId = task.executor?.id ?: 0,
                        departmentId = task.department?.id
                    )
                )
            }
        }
    }

    private fun handlePrintClick() {
        // Items that still need checking; all items once every item has a state
        val isNeedToBeCheckedProducts = task.items.filter { it.manualTaskState == null }
        // Example: with three items of which one has no state, only that one is printed; when all
        // three have a state, all three are printed. Every tag gets the same selectedLayout,
        // possibly null.
        val taskItems = isNeedToBeCheckedProducts.ifEmpty { task.items }
        route(
            ManualTaskComponent.Route.OpenPrintPriceTag(
                params = PrintPriceTagParams(
                    priceTags = taskItems.map { taskItem ->
                        PrintPriceTagParams.PriceTag(
                            plu = taskItem.plu,
                            name = taskItem.name,
                            photoUrl = taskItem.photos.photoThumbnail,
                            layout = selectedLayout
                        )
                    }
                )
            )
        )
    }

    // Opens the task's own photo list at the index carried by the intent.
    private fun handleGalleryPhotoClick(intent: ManualTaskComponent.Intent.GalleryPhotoClick) {
        route(
            ManualTaskComponent.Route.OpenGallery(
                photos = task.photos,
                selectedIndex = intent.photoIndex
            )
        )
    }

    // Fetches the attachment, downloading it if needed, then opens the local file by path and MIME
    // type; a failure in either step ends as an error snackbar through the wrapper.
    private fun handleOpenAttachment(intent: ManualTaskComponent.Intent.OpenAttachment) {
        runCancellableCatchingWithLogic {
            val downloaded = getOrDownloadAttachmentUseCase(intent.attachmentId)
            openFileUseCase(
                ViewFileParameters(
                    path = downloaded.path,
                    mimeType = downloaded.mimeType,
                )
            )
        }
    }

    // Routes only when the task has an instruction; otherwise the intent is ignored.
    private fun handleInstruction() {
        task.instruction?.let {
            route(ManualTaskComponent.Route.Instructions(it))
        }
    }

    // Photos from all comments are joined in the task's stored comment order, not the sorted order
    // used for display. The index is that of the first matching path, or -1 when the path is not
    // found.
    private fun handleCommentPhotoClick(intent: ManualTaskComponent.Intent.CommentPhotoClick) {
        val photos: MutableList<String> = mutableListOf()
        task.comments.forEach { photos.addAll(it.photos) }
        val selectedIndex = photos.indexOf(intent.photoPath)
        route(ManualTaskComponent.Route.OpenGallery(photos, selectedIndex))
    }

    // Runs outside runCancellableCatchingWithLogic, so it neither sets isLoading nor posts an
    // error snackbar.
    private fun handleReassigned() {
        launch {
            updateTaskAfterReassignedUseCase(taskId)
        }
    }

    // Pause, resume, reject and start map to PAUSE, PROGRESS, IMPOSSIBLE and PROGRESS, each behind
    // the executor check.
    private fun handlePause() {
        withExecutorCheck { changeTaskState(StateType.PAUSE) }
    }

    private fun handleResume() {
        withExecutorCheck { changeTaskState(StateType.PROGRESS) }
    }

    private fun handleReject() {
        withExecutorCheck { changeTaskState(StateType.IMPOSSIBLE) }
    }

    // After a comment is sent, only a task still in NEW is reloaded, as a non-initial load; in
    // other states nothing is done here.
    private fun handleCommentSent() {
        if (task.state == TaskState.NEW) {
            loadManualTask(taskId, false)
        }
    }

    // Deletion goes through the executor check and the loading wrapper; this method does not
    // update the screen state itself.
    private fun handleCommentDeleteClick(intent: ManualTaskComponent.Intent.CommentDeleteClick) {
        withExecutorCheck {
            runCancellableCatchingWithLogic { deleteCommentUseCase(intent.commentId) }
        }
    }

    // Only after checkCompleteConditions allows it, a task in REVIEW moves to COMPLETED and any
    // other state to READY. Example: a task in PROGRESS with every requirement met goes to READY.
    private fun handleCompleteEvent() {
        withExecutorCheck {
            if (checkCompleteConditions()) {
                val state = if (task.state == TaskState.REVIEW) {
                    StateType.COMPLETED
                } else {
                    StateType.READY
                }
                changeTaskState(state)
            }
        }
    }

    private fun handleNoProductClick(intent: ManualTaskComponent.Intent.NoProductClick) {
        withExecutorCheck {
            runCancellableCatchingWithLogic {
                changeItemUseCase(taskId, intent.productId, ManualTaskItemState.NO_PRODUCT_AND_PRICE_TAG)
            }
        }
    }

    // A scan can arrive before the first task emission, so it is refused with a wait message while
    // task is unset; this guard comes before the executor check because that check reads the task.
    private fun handleScanResult(intent: ManualTaskComponent.Intent.ScanResult) {
        if (!this::task.isInitialized) {
            launch {
                postMessage(
                    SnackbarMessage(
                        message = getString(Res.string.features_manual_task__wait_for_task_loading),
                        type = AuraMessageType.Error
                    )
                )
            }
            return
        }

        withExecutorCheck { handleScannedProduct(intent) }
    }

    // One scan has one of four outcomes, in this order. A barcode unknown to GK gives a not-found
    // snackbar. A GK product whose PLU is not among the task items gives a not-in-list snackbar.
    // An item not yet CHECKED, in a task that requires scanning, is marked CHECKED and nothing
    // else happens. Otherwise the list scrolls to the item and highlights it.
    private fun handleScannedProduct(intent: ManualTaskComponent.Intent.ScanResult) {
        runCancellableCatchingWithLogic {
            val scannedGKItem = getProductFromGkUseCase(intent.scannedBarcode.value)
            // When the GK lookup returns nothing this compares against null, but the result is
            // then unused because the branch below needs a non-null PLU.
            val scannedTaskItem = task.items.find { it.plu == scannedGKItem?.plu }
            if (scannedGKItem?.plu != null) {
                if (scannedTaskItem == null) {
                    postMessage(
                        SnackbarMessage(
                            message = getString(Res.string.features_manual_task__scanned_product_not_in_list)
                        )
                    )
                    // Returns only from the wrapper's block, so the wrapper still clears isLoading
                    // and handles the result.
                    return@runCancellableCatchingWithLogic
                }
                if (scannedTaskItem.manualTaskState != ManualTaskItemState.CHECKED &&
                    task.requirements.isItemScanningRequired
                ) {
                    // No state update follows on this path, so there is no scroll or highlight for
                    // the first scan of an unchecked item.
                    changeItemUseCase(taskId, scannedTaskItem.id, ManualTaskItemState.CHECKED)
                    return@runCancellableCatchingWithLogic
                }
                val selectedFilter = productFilters.getSelectedFilter()
                // Under ALL the selected filter is left as it is.
                val action = when (selectedFilter.type) {
                    ManualTaskProductFilters.FilterType.ALL -> {
                        ProductsListAction.ScrollToProductHighlight(scannedTaskItem)
                    }

                    ManualTaskProductFilters.FilterType.WORK_OUT,
                    ManualTaskProductFilters.FilterType.COMPLETED -> {
                        // If the item is not in the current WORK_OUT or COMPLETED list, the filter
                        // switches to the other of the two before scrolling.
                        if (scannedTaskItem !in selectedFilter.filteredProducts) {
                            productFilters.changeCurrentFilter(
                                if (selectedFilter.type == ManualTaskProductFilters.FilterType.WORK_OUT) {
                                    ManualTaskProductFilters.FilterType.COMPLETED
                                } else {
                                    ManualTaskProductFilters.FilterType.WORK_OUT
                                }
                            )
                        }
                        ProductsListAction.ScrollToProductHighlight(scannedTaskItem)
                    }
                }
                // The filter may have switched above, so the rebuilt product rows come from the
                // current selection.
                update(
                    task = task,
                    productFilters = productFilters,
                    productsListAction = action
                )
            } else {
                postMessage(
                    SnackbarMessage(
                        message = getString(Res.string.features_manual_task__product_not_found_gk)
                    )
                )
            }
        }
    }

    // Only DetectedBarcode is handled; other events are ignored. The barcode is reposted as a
    // ScanResult intent marked as not manually entered, so it passes through handleIntent and the
    // same guard and executor check as other scans.
    private fun handleScanHardwareComponentOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                postIntent(
                    ManualTaskComponent.Intent.ScanResult(
                        scannedBarcode = UiBarcode(
                            value = event.barcode.value,
                            format = event.barcode.format.mapUiBarcodeFormat(),
                            isManuallyEntered = false
                        )
                    )
                )
            }

            else -> Unit
        }
    }

    // Recomputes which of the task's requirements are already fulfilled
    private fun processRequirements() {
        task.apply {
            // Each done flag is written only when its requirement is on; otherwise it keeps the
            // value the task already carried.
            if (requirements.isItemScanningRequired) {
                // Scanning counts as done when no item is left without a state, which also holds
                // for an empty item list.
                requirements.isDoneItemScanningRequired = items.none { it.manualTaskState == null }
            }
            if (requirements.isCommentaryRequired) {
                // In the working states NEW, PROGRESS, REOPENED and PAUSE only a comment whose
                // author username matches the executor's counts; in any other state any comment
                // does. Example: a task in PROGRESS with one comment by another user is not done,
                // but once it is in REVIEW the same comment is enough.
                requirements.isDoneCommentary =
                    if (state !in arrayOf(TaskState.NEW, TaskState.PROGRESS, TaskState.REOPENED, TaskState.PAUSE)) {
                        comments.isNotEmpty()
                    } else {
                        comments.any { it.employeeUserName == task.executor?.username }
                    }
            }
            if (requirements.isAttachmentRequired) {
                // Counts attachments and photos over all comments, so a single photo in any
                // comment is enough.
                requirements.isDoneAttachment =
                    comments.sumOf { it.attachments.size + it.photos.size } >= 1
            }
            if (requirements.isReviewRequired) {
                // Review counts as done only in COMPLETED; checkRequirements does not read this
                // flag.
                requirements.isDoneReview = state == TaskState.COMPLETED
            }
        }
    }

    // Clears scrollToRequirements, which the requirements alert button sets to true.
    private fun handleScrolledToRequirements() {
        updateState {
            it.copy(scrollToRequirements = false)
        }
    }

    // The layout is kept for later print routes; the snackbar shows its name, or an empty name
    // when the intent carries null.
    private fun handleSelectedLayout(intent: ManualTaskComponent.Intent.SelectedLayout) {
        selectedLayout = intent.layout
        launch {
            postMessage(
                SnackbarMessage(
                    message = getString(
                        Res.string.features_manual_task__selected_layout_message,
                        selectedLayout?.name ?: ""
                    )
                )
            )
        }
    }

    private fun handleStartIntent() {
        withExecutorCheck { changeTaskState(StateType.PROGRESS) }
    }

    // Acts only for AURA and only once the task is loaded, with no executor check: it moves the
    // task to COMPLETED with isForce null, then routes to OpenOos. The route is reached only if
    // the state change returns without throwing.
    private fun handleTakeTask() {
        if (systemCode == TaskSystemCode.AURA && this::task.isInitialized) {
            runCancellableCatchingWithLogic {
                changeTaskStateUseCase(
                    taskId, StateType.COMPLETED, null, TaskSystemCode.AURA
                )
                route(ManualTaskComponent.Route.OpenOos)
            }
        }
    }

    // Every caller in this class leaves isForce null.
    private fun changeTaskState(state: StateType, isForce: Boolean? = null) {
        runCancellableCatchingWithLogic {
            changeTaskStateUseCase(taskId, state, isForce, systemCode)
        }
    }

    // Routes to OpenComment with the intent's comment data and parent data, behind the executor
    // check.
    private fun handleComment(intent: ManualTaskComponent.Intent.Comment) {
        withExecutorCheck {
            route(
                ManualTaskComponent.Route.OpenComment(
                    uiCommentData = intent.uiCommentData,
                    uiCommentParentData = intent.uiCommentParentData,
                )
            )
        }
    }

    // Passes the attachment fields through unchanged; no executor check applies.
    private fun handlePrintAttachmentClick(intent: ManualTaskComponent.Intent.PrintAttachmentClick) {
        route(
            ManualTaskComponent.Route.PrintAttachment(
                attachmentId = intent.attachmentId,
                fileName = intent.fileName,
                path = intent.path,
                url = intent.url,
                mimeType = intent.mimeType,
                type = intent.type,
            )
        )
    }

    // Confirmation snackbar built from the file name and printer name in the intent.
    private fun handleAttachmentPrinted(intent: ManualTaskComponent.Intent.AttachmentPrinted) {
        launch {
            postMessage(
                SnackbarMessage(
                    message = getString(
                        Res.string.features_manual_task__attachment_print_message,
                        intent.filename, intent.printerName
                    )
                )
            )
        }
    }

    // Runs the action only for the task's executor; others are offered to take the task over first
    private fun withExecutorCheck(onSuccess: () -> Unit) {
        // The stored user id is converted with toInt before the comparison. A null user id also
        // matches a task with no executor, because null equals null.
        if (userInfo?.id?.toInt() == task.executor?.id) {
            onSuccess()
        } else {
            // For other users on AURA tasks the action is dropped with no dialog. In other
            // systems, confirming the dialog reassigns the task to the current user, and the
            // action runs only after that succeeds.
            if (systemCode == TaskSystemCode.AURA)
                return
            launch {
                val message =
                    getString(Res.string.features_manual_task__to_complete_this_task_reassign_it)
                val reassignBtnText = getString(Res.string.features_manual_task__reassign)
                val cancelBtnText = getString(Res.string.features_manual_task__cancel)
                showDialog(
                    Dialog.Confirmation(
                        config = DialogConfig.Confirmation(
                            message = message,
                            positiveButtonText = reassignBtnText,
                            negativeButtonText = cancelBtnText
                        ),
                        onPositiveButtonClicked = { reassign(onSuccess) },
                    )
                )
            }
        }
    }

    // A user in the directors group may complete a task in REVIEW without the requirement check.
    // Otherwise, unmet requirements return false at once while the alert is shown from a launched
    // coroutine. Pressing its button sets scrollToRequirements.
    private fun checkCompleteConditions(): Boolean {
        if (userInfo?.role?.isDirectorsGroup() == true) {
            if (task.state == TaskState.REVIEW) {
                return true
            }
        }
        return if (!checkRequirements()) {
            launch {
                val dialogMessage =
                    getString(Res.string.features_manual_task__for_complete_task_need_requirements)
                val declineText = getString(Res.string.features_manual_task__clear)
                showDialog(
                    Dialog.Alert(
                        config = DialogConfig.Alert(
                            message = dialogMessage,
                            buttonText = declineText
                        ),
                        onButtonClicked = {
                            updateState {
                                it.copy(
                                    scrollToRequirements = true
                                )
                            }
                        }
                    )
                )
            }
            false
        } else {
            true
        }
    }

    // AURA does nothing here, and withExecutorCheck never offers the dialog for AURA anyway.
    private fun reassign(onSuccess: () -> Unit) {
        when (systemCode) {
            TaskSystemCode.AURA -> return
            TaskSystemCode.DIGITAL_CORE -> digitalCoreReassign(onSuccess)
            TaskSystemCode.UNKNOWN -> defaultReassign(onSuccess)
        }
    }

    // Reads the user id again from storage; with no stored user nothing happens and no message is
    // shown. onSuccess runs only after both calls succeed, while a failure shows the error
    // snackbar and skips the action.
    private fun defaultReassign(onSuccess: () -> Unit) {
        launch {
            userInfoStorage.get()?.id?.let { id ->
                runCancellableCatchingWithLogic {
                    reassignUseCase(taskId, id.toInt())
                    // The stored task takes the new executor too, so the next action does not ask again.
                    updateTaskAfterReassignedUseCase(taskId)
                    onSuccess()
                }
            }
        }
    }

    // Same flow as defaultReassign, through the digital-core use case, but the stored task is not
    // refreshed afterwards.
    private fun digitalCoreReassign(onSuccess: () -> Unit) {
        launch {
            userInfoStorage.get()?.id?.let { id ->
                runCancellableCatchingWithLogic {
                    digitalCoreReassignUseCase(taskId, id.toInt())
                    onSuccess()
                }
            }
        }
    }

    // Checks only the scanning, commentary and attachment flags set by processRequirements; it
    // returns true when none of them is required.
    private fun checkRequirements(): Boolean {
        task.apply {
            if (requirements.isItemScanningRequired) {
                if (!requirements.isDoneItemScanningRequired) {
                    return false
                }
            }
            if (requirements.isCommentaryRequired) {
                if (!requirements.isDoneCommentary) {
                    return false
                }
            }
            if (requirements.isAttachmentRequired) {
                if (!requirements.isDoneAttachment) {
                    return false
                }
            }
        }
        return true
    }

    // Rebuilds every derived part of the screen state from the given task and filters in one
    // updateState. productsListAction defaults to None, so a caller that does not pass it clears
    // any pending list action.
    private fun update(
        task: ManualTask,
        productFilters: ManualTaskProductFilters,
        productsListAction: ProductsListAction = ProductsListAction.None,
    ) {
        updateState {
            val taskInfo = ManualTaskToUiTaskInfoMapper(task)
            // User details come from the task's user info, with its id converted by toInt; the
            // role comes from the signed-in user snapshot.
            val user = UiUser(
                id = task.userInfo.userId.toInt(),
                fullName = generateFullFIO(
                    firstName = task.userInfo.firstName,
                    lastName = task.userInfo.lastName,
                    middleName = task.userInfo.middleName
                ),
                username = task.userInfo.username,
                firstName = task.userInfo.firstName,
                lastName = task.userInfo.lastName,
                userPhoto = task.userInfo.userPhotoUrl,
                role = userInfo?.role
            )
            val photos = task.photos.toMutableStateList()
            // Each attachment's AttachmentType is derived from its MIME type.
            val attachments = task.attachments.map { a ->
                UiAttachmentItemData(
                    attachmentId = a.id,
                    fileName = a.name,
                    path = a.path,
                    url = a.url,
                    mimeType = a.type,
                    type = AttachmentType.defineByMimeType(a.type)
                )
            }.toMutableStateList()
            val requirements = ManualTaskToUiRequirementsMapper(task)
            val productFiltersUi = ManualTaskProductFiltersToUiProductFiltersMapper(productFilters.filters)
            // Only the selected filter's items become product rows.
            val products = task.getProducts(items = productFilters.getSelectedFilter().filteredProducts)
            val comments = task.getComments()
            // Start and finish are always enabled for tasks that are not incoming simple tasks;
            // for incoming simple tasks the task's own flags decide.
            it.copy(
                taskInfo = taskInfo,
                user = user,
                photos = photos,
                attachments = attachments,
                requirements = requirements,
                productFilters = productFiltersUi,
                products = products,
                comments = comments,
                productsListAction = productsListAction,
                isAutoCloseableTask = task.isAutoCloseable,
                isStartTaskEnabled = !task.isIncomingSimpleTask || task.isStartTaskEnabled,
                isFinishTaskEnabled = !task.isIncomingSimpleTask || task.isFinishTaskEnabled,
                isIncomingSimpleTask = task.isIncomingSimpleTask,
            )
        }
    }

    // oldPrice is set only when the regular price differs from the selling price: regular 100 with
    // selling 80 gives oldPrice 100, and equal prices give null. isNeedToScan is the task-wide
    // scanning requirement, the same on every row.
    private fun ManualTask.getProducts(items: List<TaskItem>): SnapshotStateList<UiManualTaskProduct> =
        items.map { item ->
            UiManualTaskProduct(
                id = item.id,
                name = item.name,
                plu = item.plu,
                photoUrl = item.photos.photoThumbnail,
                categoryName = item.categoryName,
                stock = item.stock,
                unit = item.unit,
                state = item.manualTaskState,
                isNeedToScan = requirements.isItemScanningRequired,
                price = item.sellingPrice,
                oldPrice = item.regularPrice.takeIf { it != item.sellingPrice },
                promotion = item.promotion?.let { UiPromotionMapper(it) },
                childCardPrice = item.childCardPrice,
            )
        }.toMutableStateList()

    // Comments are sorted with CommentDateDescendingComparator, then mapped with the signed-in
    // user's username.
    private fun ManualTask.getComments(): SnapshotStateList<UiCommentData> = comments
        .sortedWith(CommentDateDescendingComparator())
        .map { CommentToUiCommentDataMapper(it, userInfo.username) }
        .toMutableStateList()

    // Launches the block with isLoading set while it runs. Every Throwable is logged; a
    // CancellationException is rethrown only when this coroutine itself is cancelled and otherwise
    // counts as a failure. The result then goes to legacyHandleGkError, whose message callback
    // posts a snackbar, and isLoading is cleared after success or failure.
    private fun runCancellableCatchingWithLogic(block: suspend () -> Unit) {
        launch {
            updateState { it.copy(isLoading = true) }
            val result: Result<Unit> = try {
                Result.success(block())
            } catch (t: Throwable) {
                Logger.e("", t)
                // Propagates cancellation only when this coroutine itself was cancelled
                if (t is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(t)
            }
            result.legacyHandleGkError { message ->
                postMessage(SnackbarMessage(message = message.errorMessage))
            }
            updateState { it.copy(isLoading = false) }
        }
    }
}
