/*
 * Drives the CO task details screen as an MVI component: handleIntent sends UI intents and
 * hardware scanner barcodes to handlers that call injected use cases, post snackbars and dialogs,
 * or emit routes. The first start stores the task id, opens a task subscription and requests an
 * initial load. Only that subscription assigns the cached task, and each emission rebuilds the
 * state from the task and the shared product filters. Handlers that act on the task first run an
 * executor check, which may offer to reassign the task to the stored user before the action runs.
 * Long calls toggle a loading flag in state, and failures show a retry snackbar that calls the
 * same handler again.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

import evmebex.features.tasks.details.co.presentation.generated.resources.Res
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_attachment_printed
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_cancel
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_complete_requirements_to_finish_task
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_layout_selected
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_product_not_found_gk
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_scanned_product_not_in_list
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_reassign
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_requirements_not_completed
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_to_complete_this_task_reassign_it
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_wait_for_task_loading

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlin.properties.Delegates

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import model.ViewFileParameters
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithErrorRoot
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType
import ru.x5.dalnetra.aura.common.features.attachment.domain.useCase.GetAttachmentUseCase
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.mapper.UiDepartmentMapper
import ru.x5.dalnetra.aura.common.features.openFile.domain.OpenFileUseCase
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.mapper.UiLayoutMapper
import ru.x5.dalnetra.aura.common.features.products.domain.model.Promotion
import ru.x5.dalnetra.aura.common.features.products.presentation.model.UiPromotion
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model.Comment
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.mapper.UiTaskPriorityMapper
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.mapper.UiTaskStateMapper
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrEmpty
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.FullCoTask
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.TaskItem
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.COTaskItemState
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase.ChangeItemUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase.ChangeTaskStateUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase.DeleteCommentUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase.GetProductFromGkUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase.LoadTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase.ReopenTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase.SubscribeOnTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase.UpdateTaskAfterReassignedUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.components.COTaskProductFilters
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.ProductsListAction
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.UiCOTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.UiProductFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.UiRequirements
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.UiUser
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task.COTaskComponent.Effect
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task.COTaskComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task.COTaskComponent.Route
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task.COTaskComponent.State
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.mapper.UiTaskEmployeeMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.mapper.UiTaskTypeWrapperMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase

/**
 * taskIdCO is read only on the first start to call loadTask; after that every use case call reads
 * the taskId field instead.
 */
class DefaultCOTaskComponent(
    componentContext: ComponentContext,
    onRoute: (COTaskComponent.Route) -> Unit,
    private val taskIdCO: String
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute
),
    COTaskComponent,
    CoroutineScopeComponent {

    /**
     * Set to true on the first subscription emission and never set back. handleScanResult reads it
     * so that a barcode arriving before any data shows a wait message instead of reading the unset
     * task.
     */
    private var isTaskInitialized = false
    /**
     * Null until a layout is picked. handlePrintClick passes it to every price tag, and
     * handlePrintSettingsClick passes it to the settings screen so that screen opens with the
     * current choice.
     */
    private var selectedLayout: Layout? = null

    /**
     * Resolved lazily through Koin's inject delegate on first access, which happens in the init
     * block just below.
     */
    private val telemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        observeScreenLifecycle(telemetry, componentContext, this::class)
    }

    /**
     * Stays empty until loadTask runs on the first start. Reassign, state change, comment and item
     * calls all read this field.
     */
    private var taskId: String = ""

    /**
     * Delegates.notNull throws IllegalStateException if this is read before the first subscription
     * emission assigns it; handleScanResult checks isTaskInitialized to avoid that read.
     */
    private var task: FullCoTask by Delegates.notNull()
    /**
     * One mutable instance is shared by the subscription, the scan handler, filter selection and
     * list action handling. Its selected filter decides which products reach the state, so
     * changing it in place and then calling update is what changes the shown list.
     */
    private var productFilters: COTaskProductFilters = COTaskProductFilters()

    /**
     * These use cases come from the component's Koin scope and are resolved lazily on first use,
     * not when the component is built.
     */
    private val reassignUseCase: ReassignUseCase by scope.inject()
    private val changeTaskStateUseCase: ChangeTaskStateUseCase by scope.inject()
    private val reopenTaskUseCase: ReopenTaskUseCase by scope.inject()
    private val changeItemUseCase: ChangeItemUseCase by scope.inject()
    private val deleteCommentUseCase: DeleteCommentUseCase by scope.inject()
    private val getProductFromGkUseCase: GetProductFromGkUseCase by scope.inject()
    private val loadTaskUseCase: LoadTaskUseCase by scope.inject()
    private val subscribeOnTaskUseCase: SubscribeOnTaskUseCase by scope.inject()
    private val updateTaskAfterReassignedUseCase: UpdateTaskAfterReassignedUseCase by scope.inject()
    private val userInfoStorage: UserInfoStorage by scope.inject()
    private val getAttachmentUseCase: GetAttachmentUseCase by scope.inject()
    private val openFileUseCase: OpenFileUseCase by scope.inject()

    /**
     * A child component with its own context key; Decompose needs each child key to be unique
     * within this component's context.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(childContext("scanHardware"))

    init {
        // isOneTime limits the load to the first start, so returning to the screen does not
        // reload; later changes arrive through the subscription opened by loadTask.
        doOnStart(isOneTime = true) {
            loadTask(taskIdCO)
        }
        // Hardware scanner events are handled only while the screen is resumed
        launch {
            // repeatOnLifecycle cancels the collection when the lifecycle drops below RESUMED and
            // starts a new one when it comes back. Each event is then turned into a ScanResult
            // intent.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scanHardwareComponent.outcomingEvents.collect { event ->
                    handleScanHardwareComponentOutcomingEvent(event)
                }
            }
        }
    }

    /**
     * Each intent maps to one handler. Some handlers, for example Start, Complete, NoProductClick,
     * OpenAttachment and ScanResult, require the current user to be the executor through
     * withExecutorCheck. Photo viewing, printing and ReassignClick do not.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.BackClick -> handleBackClick()
            is Intent.InstructionClick -> handleInstruction()
            is Intent.ExecutorClick -> handleExecutorClick()
            is Intent.BringBack -> handleChangeStatusToReopened()
            is Intent.Start -> handleStartEvent()
            is Intent.Complete -> handleCompleteEvent()
            is Intent.Resume -> handleResume()
            is Intent.Pause -> handlePause()
            is Intent.Reject -> handleReject()
            is Intent.Reassigned -> handleReassigned()
            is Intent.OpenAttachment -> handleOpenAttachment(intent)
            is Intent.GalleryPhotoClick -> handleGalleryPhotoClick(intent)
            is Intent.ProductPhotoClick -> handleProductPhotoClick(intent)
            is Intent.CommentDeleteClick -> handleCommentDeleteClick(intent)
            is Intent.CommentPhotoClick -> handleCommentPhotoClick(intent)
            is Intent.ProductCommentPhotoClick -> handleProductCommentPhotoClick(intent)
            is Intent.NoProductClick -> handleNoProductClick(intent)
            is Intent.PrintClick -> handlePrintClick()
            is Intent.PrintSettingsClick -> handlePrintSettingsClick()
            is Intent.ScanClick -> handleScanClick()
            is Intent.ScanResult -> handleScanResult(intent)
            is Intent.ScrolledToRequirements -> handleScrolledToRequirements()
            is Intent.ProductFilterSelected -> handleProductFilterSelected(intent)
            is Intent.ProductsListActionChanged -> handleProductsListActionChanged(intent)
            is Intent.SelectedLayout -> handleSelectedLayout(intent)
            is Intent.CommentSent -> handleCommentSent()
            is Intent.AttachmentPrinted -> handleAttachmentPrinted(intent)
            is Intent.PrintAttachmentClick -> handlePrintAttachmentClick(intent)
            is Intent.Comment -> handleComment(intent)
            is Intent.ReassignClick -> handleReassignClick()
        }
    }
    private fun handleBackClick() {
        route(Route.Back)
    }
    /**
     * Stores the id for later use case calls, then launches the task subscription and the initial
     * load. The screen state is built only from what the subscription emits, never from the load
     * call itself.
     */
    fun loadTask(taskId: String) {
        this.taskId = taskId

        subscribeOnData(taskId)
        loadCOTask(taskId, isInitialLoad = true)
    }

    /**
     * isInitialLoad is true only from loadTask. handleCommentSent reloads with false.
     */
    private fun loadCOTask(taskId: String, isInitialLoad: Boolean) {
            launch {
                loadTaskUseCase.invoke(taskId, isInitialLoad)
            }
    }

    /**
     * The flow is collected in the component's coroutine scope for the id given by loadTask, and
     * collectLatest hands each newer task to the block below.
     */
    private fun subscribeOnData(taskId: String) {
        launch {
            // Each emission replaces the task. The first one seeds the filters; a later one is
            // compared with them first, so the changed product is scrolled to and highlighted
            // (a highlight update leaves the filters to the list's ProductsListActionChanged).
            subscribeOnTaskUseCase.invoke(taskId).collectLatest { coTask ->
                task = coTask
                // Set before update's coroutine runs, so scans are accepted as soon as the first
                // task has been assigned, even if the state rebuild has not finished yet.
                isTaskInitialized = true
                // True only on the first emission. Later emissions go through the comparison
                // branch, so the filters are initialised only once.
                if (productFilters.isNotInitialized()) {
                    productFilters.init(coTask)
                    update(state.value, coTask, productFilters)
                } else {
                    val differenceAction = productFilters.getDifferenceAndProductsListAction(task = coTask)
                    // For a ScrollToProductHighlightUpdate the filters keep their previous content
                    // until handleProductsListActionChanged receives that action back from the
                    // list and updates them from the cached task.
                    if (differenceAction !is ProductsListAction.ScrollToProductHighlightUpdate) productFilters.update(coTask)
                    update(state.value, coTask, productFilters, differenceAction)
                }
            }
        }
    }

    /**
     * Rebuilds every task-derived field of the state in a launched coroutine and sets the list
     * action. isLoading and scrollToRequirements are not touched, so they keep whatever value they
     * had. The products list holds only the selected filter's products, so a filter switch changes
     * the list without a new request.
     */
    private fun update(
        state: State,
        task: FullCoTask,
        productFilters: COTaskProductFilters,
        productsListAction: ProductsListAction = ProductsListAction.None
    ) {
        launch {
            // Without a stored user or role the coroutine ends before updateState, so the whole
            // state stays as it was, not only the user part.
            val role = userInfoStorage.get()?.role ?: return@launch

            updateState {
                it.copy(
                    taskInfo = getTaskInfo(task),
                    user = UiUser(
                        id = task.userInfo.userId,
                        fullName = makeFullName(
                            firstName = task.userInfo.firstName,
                            lastName = task.userInfo.lastName,
                            middleName = task.userInfo.middleName
                        ),
                        username = task.userInfo.username,
                        firstName = task.userInfo.firstName,
                        lastName = task.userInfo.lastName,
                        userPhoto = task.userInfo.userPhotoUrl,
                        role = role
                    ),
                    photos = task.photos.toMutableStateList(),
                    attachments = task.attachments.map {
                        // The attachment type is derived from the MIME type string; mapComment
                        // uses the same mapping for attachments inside comments.
                        UiAttachmentItemData(
                            attachmentId = it.id,
                            fileName = it.name,
                            path = it.path,
                            url = it.url,
                            mimeType = it.type,
                            type = AttachmentType.defineByMimeType(it.type)
                        )
                    }.toMutableStateList(),
                    requirements = getRequirements(task),
                    productFilters = getProductFilters(productFilters.filters),
                    products = getProducts(task, productFilters.getSelectedFilter().filteredProducts),
                    comments = getComments(task),
                    productsListAction = productsListAction
                )
            }
        }
    }

    /**
     * A single filter gives an empty list, so no filter chips reach the UI. With several filters
     * each chip carries its type, product count and selection flag; for example filters holding
     * 10, 4 and 6 products give three chips with those counts.
     */
    private fun getProductFilters(productFilters: List<COTaskProductFilters.Filter>): SnapshotStateList<UiProductFilter> {
        return if (productFilters.size == 1) {
            mutableStateListOf()
        } else {
            productFilters.map {
                UiProductFilter(it.type, it.filteredProducts.size, it.isSelected)
            }.toMutableStateList()
        }
    }

    /**
     * Comments are sorted newest first by date before mapping. Ownership is judged against the
     * task's userInfo username, not the stored user.
     */
    private fun getComments(task: FullCoTask): SnapshotStateList<UiCommentData> {
        return task.comments
            .sortedByDescending { it.date }
            .map { mapComment(comment = it, username = task.userInfo.username) }
            .toMutableStateList()
    }

    /**
     * isUserComment is true only when the comment's employee username equals the given username
     * exactly; the author fields are copied as they are.
     */
    private fun mapComment(comment: Comment, username: String) = UiCommentData(
        id = comment.id,
        author = UiCommentData.Author(
            photoUrl = comment.employeePhotoUrl,
            name = comment.employeeName,
            username = comment.employeeUserName,
            firstName = comment.employeeFirstName,
            lastName = comment.employeeLastName
        ),
        date = comment.date,
        text = comment.text,
        photos = comment.photos,
        attachments = comment.attachments.map {
            UiAttachmentItemData(
                attachmentId = it.id,
                fileName = it.name,
                path = it.path,
                url = it.url,
                mimeType = it.type,
                type = AttachmentType.defineByMimeType(it.type)
            )
        },
        isEditable = comment.isEditable,
        isUserComment = comment.employeeUserName == username
    )

    /**
     * Only the items passed in, which are the selected filter's products, are mapped. Both
     * requirement flags come from the task, so every product gets the same commenting and scanning
     * switches. oldPrice is set only when regularPrice differs from sellingPrice: regular 100 and
     * selling 80 give oldPrice 100, while regular 80 and selling 80 or a missing regular price
     * give null.
     */
    private fun getProducts(
        task: FullCoTask,
        items: List<TaskItem>
    ): SnapshotStateList<UiCOTaskProduct> {
        return items.map { item ->
            UiCOTaskProduct(
                id = item.id,
                name = item.name,
                plu = item.plu,
                photoUrl = item.photos.thumbnail,
                categoryName = item.categoryName,
                stock = item.stock,
                unit = item.unit,
                state = item.manualTaskState,
                isCommentingEnabled = task.requirements.isPositionalCommentaryRequired,
                comment = item.comment?.let { mapComment(it, task.userInfo.username) },
                isNeedToScan = task.requirements.isItemScanningRequired,
                price = item.sellingPrice,
                oldPrice = item.regularPrice?.takeIf { it != item.sellingPrice },
                promotion = mapPromotion(item.promotion),
                childCardPrice = item.childCardPrice
            )
        }.toMutableStateList()
    }

    /**
     * Only the type is read from the argument. The other fields are read from the cached task
     * field at the time update's coroutine runs.
     */
    private fun getTaskInfo(pollTask: FullCoTask) = UiTaskInfo(
        id = task.id,
        type = UiTaskTypeWrapperMapper(pollTask.type),
        name = task.shortDescription,
        description = task.fullDescription,
        state = UiTaskStateMapper(task.state),
        priority = UiTaskPriorityMapper(task.priority),
        department = UiDepartmentMapper(task.department),
        executor = task.executor?.let { UiTaskEmployeeMapper(it) },
        author = task.creator?.let { UiTaskEmployeeMapper(it) },
        createdAt = task.createdAt,
        deadLine = task.deadLine,
        instruction = task.instruction
    )

    /**
     * Each requirement block exists only when the task requires it, and its isDone comes from the
     * matching done flag. For example, a task that requires only scanning gives productScan with
     * its done flag and null for the other three.
     */
    private fun getRequirements(task: FullCoTask) = UiRequirements(
        attachment = if (task.requirements.isAttachmentRequired) {
            UiRequirements.Attachment(
                attachmentsMinCount = task.requirements.attachmentsMinCount,
                isDone = task.requirements.isDoneAttachmentRequired
            )
        } else null,
        taskCommentary = if (task.requirements.isCommentaryRequired) {
            UiRequirements.TaskCommentary(
                isDone = task.requirements.isDoneCommentaryRequired
            )
        } else null,
        productCommentary = if (task.requirements.isPositionalCommentaryRequired) {
            UiRequirements.ProductCommentary(
                isDone = task.requirements.isDonePositionalCommentaryRequired
            )
        } else null,
        productScan = if (task.requirements.isItemScanningRequired) {
            UiRequirements.ProductScan(
                isDone = task.requirements.isDoneItemScanningRequired
            )
        } else null
    )

    /**
     * Every promotion subtype maps to its own UiPromotion type with price and dates copied. Only
     * MplusN and Ir pass extra fields, Ir with m set to null plus discountPercent. A null
     * promotion maps to null.
     */
    private fun mapPromotion(promotion: Promotion?) = when (promotion) {
        is Promotion.Promo -> UiPromotion(
            type = UiPromotion.Type.PROMO,
            price = promotion.price,
            startDate = promotion.startDate,
            endDate = promotion.endDate
        )

        is Promotion.Card -> UiPromotion(
            type = UiPromotion.Type.CARD,
            price = promotion.price,
            startDate = promotion.startDate,
            endDate = promotion.endDate
        )

        is Promotion.BfPs -> UiPromotion(
            type = UiPromotion.Type.BFPS,
            price = promotion.price,
            startDate = promotion.startDate,
            endDate = promotion.endDate
        )

        is Promotion.MplusN -> UiPromotion(
            type = UiPromotion.Type.MN,
            price = promotion.price,
            startDate = promotion.startDate,
            endDate = promotion.endDate,
            m = promotion.m,
            n = promotion.n
        )

        is Promotion.Ir -> UiPromotion(
            type = UiPromotion.Type.IR,
            price = promotion.price,
            startDate = promotion.startDate,
            endDate = promotion.endDate,
            m = null,
            n = promotion.n,
            discountPercent = promotion.discountPercent
        )

        null -> null
    }

    private fun handleInstruction() {
        route(Route.OpenInstruction(task.instruction.getOrEmpty()))
    }

    /**
     * A task without an executor routes with id 0.
     */
    private fun handleExecutorClick() {
        route(Route.OpenEmployee(task.executor?.id ?: 0))
    }


    /**
     * isForce is null when reached from BringBack. The retry snackbar repeats the call with the
     * same value.
     */
    private fun handleChangeStatusToReopened(isForce: Boolean? = null) {
        withExecutorCheck {
            launchWithError(showConfig = ShowErrorConfig.SnackbarRetry { handleChangeStatusToReopened(isForce) }) {
                reopenTaskUseCase.invoke(taskId, isForce)
            }
        }
    }

    private fun handleStartEvent() {
        withExecutorCheck {
            changeTaskState(TaskState.PROGRESS)
        }
    }

    /**
     * The Finish route is passed as a callback, so it runs only after the state change call
     * returns inside the error-handled block. The requirement check runs inside the executor
     * check, so a user who is not the executor is asked to reassign before unmet requirements are
     * reported.
     */
    private fun handleCompleteEvent() {
        val task = this.task ?: return
        val afterChangeState = {
            route(Route.Finish)
        }
        withExecutorCheck {
            if (checkCompleteConditions()) {
                // A task in REVIEW moves to COMPLETED; a task in any other state, for example
                // PROGRESS, moves to READY.
                val newState =
                    if (task.state == TaskState.REVIEW) TaskState.COMPLETED else TaskState.READY
                changeTaskState(newState, afterChangeState)
            }
        }
    }

    private fun handlePause() {
        withExecutorCheck {
            changeTaskState(TaskState.PAUSE)
        }
    }

    /**
     * Resume sends the same PROGRESS state as Start.
     */
    private fun handleResume() {
        withExecutorCheck {
            changeTaskState(TaskState.PROGRESS)
        }
    }

    private fun handleReject() {
        withExecutorCheck {
            changeTaskState(TaskState.IMPOSSIBLE)
        }
    }

    /**
     * Runs without the executor check or a retry snackbar, and the handler itself does not touch
     * the state.
     */
    private fun handleReassigned() {
        launch {
            updateTaskAfterReassignedUseCase.invoke(taskId)
        }
    }

    private fun handleOpenAttachment(event: Intent.OpenAttachment) {
        withExecutorCheck {
            launchWithError(showConfig = ShowErrorConfig.SnackbarRetry { handleOpenAttachment(event) }) {
                withLoading {
                    // The attachment is fetched first and then opened. The loading indicator
                    // covers both steps. PDFs open inside the app, everything else by the system.
                    val attachment = getAttachmentUseCase.invoke(event.attachmentId)
                    if (attachment.mimeType == TYPE_MIME_PDF) {
                        route(Route.OpenFile(attachment.path, attachment.mimeType))
                    } else {
                        openFileUseCase.invoke(ViewFileParameters(attachment.path, attachment.mimeType))
                    }
                }
            }
        }
    }

    /**
     * Opens the gallery over all task photos at the tapped index.
     */
    private fun handleGalleryPhotoClick(event: Intent.GalleryPhotoClick) {
        val task = this.task ?: return
        route(Route.Gallery(task.photos, event.photoIndex))
    }

    /**
     * The gallery covers the selected filter's products that have a full-size photo, so the
     * position is counted in that reduced list. For example, products A (photo a), B (no photo)
     * and C (photo c) give [a, c], and tapping C opens position 1. A tapped product without a
     * full-size photo does nothing. A URL shared by two products resolves to its first index.
     */
    private fun handleProductPhotoClick(event: Intent.ProductPhotoClick) {
        val products = productFilters.getSelectedFilter().filteredProducts
        val fullSizeUrl = products.firstOrNull { it.id == event.productId }?.photos?.fullSize
            ?: return
        val photoUrls = products.mapNotNull { it.photos.fullSize }
        route(
            Route.Gallery(
                photoPaths = photoUrls,
                currentPosition = photoUrls.indexOf(fullSizeUrl)
            )
        )
    }

    /**
     * Only the delete call is made here; the handler does not change the state itself.
     */
    private fun handleCommentDeleteClick(event: Intent.CommentDeleteClick) {
        withExecutorCheck {
            launchWithError(showConfig = ShowErrorConfig.SnackbarRetry { handleCommentDeleteClick(event) }) {
                deleteCommentUseCase.invoke(event.commentId)
            }
        }
    }

    /**
     * Photos of all task comments are joined in the order of task.comments, not in the
     * newest-first order that getComments shows. The tapped path is then found in that joined
     * list.
     */
    private fun handleCommentPhotoClick(event: Intent.CommentPhotoClick) {
        val task = this.task ?: return
        val photoUrls = task.comments.let { comments ->
            val commentsPhotoUrls = arrayListOf<String>()
            comments.forEach { comment ->
                commentsPhotoUrls.addAll(comment.photos)
            }
            commentsPhotoUrls
        }
        route(
            Route.Gallery(
                photoPaths = photoUrls,
                currentPosition = photoUrls.indexOf(event.path)
            )
        )
    }

    /**
     * Photos from the comments of all items are joined in item order; items without a comment add
     * nothing.
     */
    private fun handleProductCommentPhotoClick(event: Intent.ProductCommentPhotoClick) {
        val task = this.task ?: return
        val photoUrls = task.items.let { items ->
            val productCommentsPhotoUrls = arrayListOf<String>()
            items.forEach { item ->
                item.comment?.let { comment ->
                    productCommentsPhotoUrls.addAll(comment.photos)
                }
            }
            productCommentsPhotoUrls
        }
        route(
            Route.Gallery(
                photoPaths = photoUrls,
                currentPosition = photoUrls.indexOf(event.path)
            )
        )
    }

    /**
     * Marks the product as NO_PRODUCT_AND_PRICE_TAG for the stored task id, with a retry snackbar
     * on failure.
     */
    private fun handleNoProductClick(event: Intent.NoProductClick) {
        withExecutorCheck {
            launchWithError(showConfig = ShowErrorConfig.SnackbarRetry { handleNoProductClick(event) }) {
                changeItemUseCase.invoke(taskId, event.productId, COTaskItemState.NO_PRODUCT_AND_PRICE_TAG)
            }
        }
    }

    /**
     * Price tags are made for the items that have no manual state yet, or for all items when every
     * item already has one. For example, 5 items with 2 unhandled give 2 tags, and 5 handled items
     * give 5 tags. Every tag gets the same selected layout, or null when none is picked.
     */
    private fun handlePrintClick() {
        val task = this.task ?: return
        val products = task.items.let { products ->
            val needToBeCheckedProducts = products.filter { it.manualTaskState == null }
            needToBeCheckedProducts.ifEmpty { products }
        }.map { product ->
            PrintPriceTagParams.PriceTag(
                plu = product.plu,
                name = product.name,
                photoUrl = product.photos.thumbnail,
                layout = selectedLayout?.let { UiLayoutMapper(it) }
            )
        }
        route(Route.Print(productPriceTags = products))
    }

    private fun handlePrintSettingsClick() {
        route(
            Route.ShowLayoutSettings(selectedLayout = selectedLayout?.let { UiLayoutMapper(it) })
        )
    }

    /**
     * The scan screen opens only after the executor check, just like handling a scan result.
     */
    private fun handleScanClick() {
        withExecutorCheck {
            route(Route.Scan)
        }
    }

    /**
     * Called from the collection started in init while the screen is RESUMED. Only detected
     * barcodes are handled, and they are sent through postIntent, so they take the same
     * handleScanResult path as a ScanResult intent from the UI.
     */
    internal fun handleScanHardwareComponentOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode ->
                postIntent(
                    Intent.ScanResult(
                        UiBarcode(
                            value = event.barcode.value,
                            format = event.barcode.format.mapUiBarcodeFormat(),
                        )
                    )
                )

            else -> {}
        }
    }

    /**
     * Resolves a scanned barcode to a task item, then either marks the item CHECKED, shows an
     * error snackbar, or scrolls to and highlights the item.
     */
    private fun handleScanResult(event: Intent.ScanResult) {
        if (isTaskInitialized.not()) {
            // getString suspends, so the wait message is built in a launched coroutine while the
            // handler itself returns right away.
            launch {
                val message = SnackbarMessage(
                    message = getString(Res.string.features_co_wait_for_task_loading),
                    type = AuraMessageType.Error
                )
                postMessage(message)
            }
            return
        }
        // Captured once for this scan. A retry calls the handler again and so reads the field
        // afresh.
        val task = this.task
        withExecutorCheck {
            launchWithError(showConfig = ShowErrorConfig.SnackbarRetry { handleScanResult(event) }) {
                // The barcode is first resolved to a product. A failure in either call shows the retry snackbar, and
                // the retry rescans the same barcode.
                withLoading {
                    val product = getProductFromGkUseCase.invoke(event.scannedBarcode.value)
                    // The plu guard keeps a product without plu from matching an item whose plu is
                    // also null.
                    val item = task.items.find { product?.plu != null && it.plu == product.plu }
                    when {
                        // A missing plu is checked before a missing item, so an unknown barcode
                        // always shows the not-found message rather than the not-in-list one.
                        product?.plu == null -> postMessage(
                            SnackbarMessage(message = getString(Res.string.features_co_product_not_found_gk), type = AuraMessageType.Error)
                        )
                        item == null -> postMessage(
                            SnackbarMessage(message = getString(Res.string.features_co_scanned_product_not_in_list), type = AuraMessageType.Error)
                        )
                        // The first scan of an unchecked item marks it CHECKED when the requirements demand scanning;
                        // otherwise the list scrolls to it.
                        item.manualTaskState != COTaskItemState.CHECKED && task.requirements.isItemScanningRequired ->
                            changeItemUseCase.invoke(task.id, item.id, COTaskItemState.CHECKED)
                        else -> {
                            // An item missing from the selected WORK_OUT (COMPLETED) list switches the filter to the other.
                            val filter = productFilters.getSelectedFilter()
                            // Items are compared with ==. A selected filter that is neither ALL
                            // nor WORK_OUT switches to WORK_OUT.
                            if (filter.type != COTaskProductFilters.FilterType.ALL && filter.filteredProducts.none { it == item }) {
                                productFilters.changeCurrentFilter(
                                    if (filter.type == COTaskProductFilters.FilterType.WORK_OUT) COTaskProductFilters.FilterType.COMPLETED
                                    else COTaskProductFilters.FilterType.WORK_OUT
                                )
                            }
                            // The filters are changed before this call, so the rebuilt list
                            // already contains the item that the scroll action points to.
                            update(state.value, task, productFilters, ProductsListAction.ScrollToProductHighlight(item))
                        }
                    }
                }
            }
        }
    }

    /**
     * The flag is set to true here and set back to false only when the unmet requirements alert is
     * dismissed.
     */
    private fun handleScrolledToRequirements() {
        updateScrollToRequirements(true)
    }

    /**
     * Changes the selected filter in place, then rebuilds the state with a ScrollToProducts
     * action.
     */
    private fun handleProductFilterSelected(event: Intent.ProductFilterSelected) {
        val task = this.task ?: return
        productFilters.changeCurrentFilter(event.filterType)
        update(
            state = state.value,
            task = task,
            productFilters = productFilters,
            productsListAction = ProductsListAction.ScrollToProducts
        )
    }

    /**
     * The list reports back the action it was given. A ScrollToProductHighlightUpdate finally
     * applies the filter update held back in subscribeOnData and is cleared to None; any other
     * action is stored again as it is.
     */
    private fun handleProductsListActionChanged(event: Intent.ProductsListActionChanged) {
        val task = this.task ?: return
        var action = event.action
        if (action is ProductsListAction.ScrollToProductHighlightUpdate) {
            productFilters.update(task)
            action = ProductsListAction.None
        }
        update(
            state = state.value,
            task = task,
            productFilters = productFilters,
            productsListAction = action
        )
    }

    /**
     * A null layout clears the selection and still posts the message.
     */
    private fun handleSelectedLayout(event: Intent.SelectedLayout) {
        selectedLayout = event.layout
        postMessage(SnackbarMessage(message = getSelectedLayoutMessage(event.layout?.name.orEmpty())))
    }

    /**
     * Only a NEW task is reloaded, with isInitialLoad false, after a comment is sent; in other
     * states nothing is requested.
     */
    private fun handleCommentSent() {
        val task = this.task ?: return

        if (task.state == TaskState.NEW) {
            loadCOTask(taskId, isInitialLoad = false)
        }
    }

    /**
     * The string is formatted with the file name first and the printer name second.
     */
    private fun handleAttachmentPrinted(event: Intent.AttachmentPrinted) {
        postMessage(
            SnackbarMessage(message = attachmentPrintedMessage(event.printerName, event.filename))
        )
    }

    private fun handlePrintAttachmentClick(event: Intent.PrintAttachmentClick) {
        route(
            Route.PrintAttachment(
                attachmentId = event.attachmentId,
                fileName = event.fileName,
                path = event.path,
                url = event.url,
                mimeType = event.mimeType,
                type = event.type
            )
        )
    }

    /**
     * Opens the comment screen with the comment and its parent data, after the executor check.
     */
    private fun handleComment(event: Intent.Comment) {
        withExecutorCheck {
            route(Route.OpenComment(event.uiCommentData, event.uiCommentParentData))
        }
    }

    /**
     * No executor check here. A missing executor is sent as id 0, and the department always comes
     * from the task.
     */
    private fun handleReassignClick() {
        val task = this.task ?: return
        route(
            Route.Reassign(
                taskId = taskId,
                employeeId = task.executor?.id ?: 0,
                departmentId = task.department.id
            )
        )
    }

    /**
     * Callers such as handleStartEvent already run withExecutorCheck, so the check runs once more
     * here. The retry snackbar calls this again with isForce set to true, whatever the first call
     * passed.
     */
    private fun changeTaskState(
        state: TaskState, afterChangeCallback: (() -> Unit)? = null, isForce: Boolean? = null
    ) {
        withExecutorCheck {
            launchWithError(showConfig = ShowErrorConfig.SnackbarRetry {
                    changeTaskState(
                        state,
                        isForce = true
                    )
                }
            ) {
                changeTaskStateUseCase.invoke(taskId, state, isForce)
                // Runs only if the state change call returns without throwing.
                afterChangeCallback?.invoke()
            }
        }
    }

    // Runs the action only for the task executor; anyone else is offered to reassign the task first
    private fun withExecutorCheck(onSuccess: () -> Unit) {
        launch {
            // The stored user id is compared with the executor id converted to Long. For example,
            // stored 42 and executor 42 run the action at once. When both the stored user and the
            // executor are missing, null equals null and the action also runs.
            if (userInfoStorage.get()?.id != task.executor?.id?.toLong()) {
                val config = DialogConfig.Confirmation(
                    message = getString(Res.string.features_co_to_complete_this_task_reassign_it),
                    positiveButtonText = getString(Res.string.features_co_reassign),
                    negativeButtonText = getString(Res.string.features_co_cancel)
                )
                // Confirming runs reassign with the original action, so the action runs after the
                // task has been moved to the stored user.
                val dialog = Dialog.Confirmation(config, onPositiveButtonClicked = { reassign(onSuccess) })
                showDialog(dialog)
            } else {
                onSuccess()
            }
        }
    }

    private fun getSelectedLayoutMessage(layoutName: String): String {
        return runBlocking { getString(Res.string.features_co_layout_selected, layoutName) }
    }

    private fun attachmentPrintedMessage(printerName: String, fileName: String): String =
        runBlocking {
            getString(Res.string.features_co_attachment_printed, fileName, printerName)
        }

    /**
     * Shows the alert and returns false when any required item is undone. Dismissing the alert
     * sets scrollToRequirements back to false.
     */
    private fun checkCompleteConditions(): Boolean {
        if (!checkRequirements()) {
            val dialog = Dialog.Alert(
                config = DialogConfig.Alert(
                    title = runBlocking { getString(Res.string.features_co_requirements_not_completed) },
                    message = runBlocking { getString(Res.string.features_co_complete_requirements_to_finish_task) },
                    buttonText = runBlocking { okMessage() }
                ),
                onDismiss = { updateScrollToRequirements(false) }
            )
            showDialog(dialog)
            return false
        }
        return true
    }

    /**
     * Each requirement that is switched on must have its done flag set, and requirements that are
     * switched off are ignored. For example, scanning required and done plus task commentary
     * required and not done gives false.
     */
    private fun checkRequirements(): Boolean {
        val task = this.task ?: return false
        task.run {
            if (requirements.isItemScanningRequired && !requirements.isDoneItemScanningRequired) {
                return false
            }
            if (requirements.isPositionalCommentaryRequired && !requirements.isDonePositionalCommentaryRequired) {
                return false
            }
            if (requirements.isCommentaryRequired && !requirements.isDoneCommentaryRequired) {
                return false
            }
            if (requirements.isAttachmentRequired && !requirements.isDoneAttachmentRequired) {
                return false
            }
            return true
        }
    }

    /**
     * A missing stored user ends the block quietly, without the action or a message. The loading
     * flag covers both the reassign and the refresh call and is cleared before onSuccess runs. A
     * failure retries the whole reassign with the same action.
     */
    private fun reassign(onSuccess: () -> Unit) {
        val showConfig = ShowErrorConfig.SnackbarRetry { reassign(onSuccess) }
        launchWithErrorRoot(showConfig) {
            // The task goes to the stored user.
            val userId = userInfoStorage.get()?.id?.toInt() ?: return@launchWithErrorRoot
            // The stored CO task takes the new executor too, so the next action does not ask again.
            withLoading {
                reassignUseCase.invoke(taskId, userId)
                updateTaskAfterReassignedUseCase.invoke(taskId)
            }
            onSuccess()
        }
    }

    private fun updateScrollToRequirements(isNeedToScroll: Boolean) {
        updateState { prev -> prev.copy(scrollToRequirements = isNeedToScroll) }
    }

    /**
     * Being inline lets the block call suspend functions when used inside a coroutine. The finally
     * clears the loading flag even when the block throws or is cancelled, so a failed call does
     * not leave the screen loading behind its retry snackbar.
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

    /**
     * Builds the name as last name, then first name when not empty, then the trimmed middle name
     * when not null. For example "Last", "First", " Middle " give "Last First Middle". An empty
     * but non-null middle name still adds a trailing space, and the last name is used as it is.
     */
    fun makeFullName(firstName: String, lastName: String, middleName: String?): String {
        var fullName = lastName
        if (firstName.isNotEmpty()) {
            fullName += " $firstName"
        }
        if (middleName != null) {
            fullName += " ${middleName.trim()}"
        }
        return fullName
    }
}
