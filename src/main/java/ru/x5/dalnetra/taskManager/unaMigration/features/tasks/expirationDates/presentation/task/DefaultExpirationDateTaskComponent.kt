/*
 * Runs the screen for one expiration-date task. It loads the task, stays subscribed to it, and
 * rebuilds the screen state each time the subscription delivers a new task value. UI intents,
 * barcodes from the scanner hardware child and results from the scan route become use-case calls
 * or routes: product state changes, task state changes and reassignment. Most changing actions go
 * through withExecutorCheck, which runs them for the task's executor and otherwise offers to
 * reassign the task first. Before a product update, a one-shot productsListAction is stored; the
 * next task emission carries it to the state, and the subscription then clears it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__product_сan_not_be_discounted
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__ok
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__accept
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__pay_attention
import kotlinx.coroutines.currentCoroutineContext
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.createMarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.isSlicedProductByCategory
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__cancel
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__check_expiration_warning
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__markdown_created
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__not_all_products_are_processed
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__product_not_allowed_for_markdown
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__product_not_found_gk
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__product_not_found_in_gk_not_allowed_for_markdown
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__product_with_zero_price_not_allowed_for_markdown
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__product_without_min_retail_price_not_allowed_for_markdown
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__reassign
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__scanned_product_not_in_list
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__start_task_to_process_products
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__to_complete_task_work_out_all_products
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__to_complete_this_task_reassign_it
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__wait_for_task_loading

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.features.departments.presentation.model.mapper.UiDepartmentMapper
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.mapper.UiTaskPriorityMapper
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.mapper.UiTaskStateMapper
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrEmpty
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.mapper.UiTaskEmployeeMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.mapper.UiTaskTypeWrapperMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTaskItem
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTaskItemStack
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.TaskItemStackState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.TaskItemState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases.ChangeTaskStateUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases.GetScannedProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases.LoadTaskUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases.SubscribeOnTaskUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases.UpdateProductStateUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases.UpdateTaskAfterReassignedUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model.ExpirationDateTaskProductFilters
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model.ProductsListAction
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model.UiExpirationDateProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model.UiProductFilter
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase

/**
 * An empty taskId makes handleInit do nothing, so no task is ever loaded or subscribed. Routes
 * such as Back, Scan or MarkdownDetail are passed to onRoute through the base class's route.
 */
class DefaultExpirationDateTaskComponent(
    componentContext: ComponentContext,
    private val taskId: String,
    onRoute: (ExpirationDateTaskComponent.Route) -> Unit,
) :
    DefaultScreenMviComponent<ExpirationDateTaskComponent.Intent, ExpirationDateTaskComponent.State, ExpirationDateTaskComponent.Effect, ExpirationDateTaskComponent.Route>(
        componentContext = componentContext,
        initialState = ExpirationDateTaskComponent.State(),
        onRoute = onRoute
    ), ExpirationDateTaskComponent {

    /**
     * Resolved from the global Koin context rather than from the component scope that the use
     * cases below come from.
     */
    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()

    init {
        // Ties this component's lifecycle to the telemetry recorder, keyed by the runtime class,
        // so screen traces follow start, resume and destroy.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    /**
     * Each use case is resolved lazily from the component's Koin scope on first access, so none is
     * created until an intent or the init path needs it.
     */
    private val subscribeOnTaskUseCase: SubscribeOnTaskUseCase by scope.inject()
    private val reassignUseCase: ReassignUseCase by scope.inject()
    private val loadTaskUseCase: LoadTaskUseCase by scope.inject()
    private val updateTaskAfterReassignedUseCase: UpdateTaskAfterReassignedUseCase by scope.inject()
    private val changeTaskStateUseCase: ChangeTaskStateUseCase by scope.inject()
    private val updateProductStateUseCase: UpdateProductStateUseCase by scope.inject()
    private val getScannedProductUseCase: GetScannedProductUseCase by scope.inject()
    private val userInfoStorage: UserInfoStorage by scope.inject()

    /**
     * Assigned only inside the subscription's collect. Handlers that read it need at least one
     * task emission first; reading a lateinit before then throws
     * UninitializedPropertyAccessException. Only handleScanResult checks isInitialized.
     */
    private lateinit var task: ExpirationDateTask
    /**
     * A single mutable instance that update and changeCurrentFilter change in place. The same
     * object is handed to State.update, which copies its filters and its selected filter's
     * products into UI lists.
     */
    private var productFilters: ExpirationDateTaskProductFilters = ExpirationDateTaskProductFilters()

    /**
     * A pending list instruction for the next task emission. Null means none is pending, and the
     * subscription then sends ProductsListAction.None.
     */
    private var productsListAction: ProductsListAction? = null

    /**
     * The child context key must stay unique among this component's children; its outcoming events
     * are collected in the init block below.
     */
    private val scanHardwareComponent =
        DefaultScanHardwareComponent(componentContext = childContext(key = "scanHardware"))

    init {
        // With isOneTime, subscribing and loading happen only on the first start, not on every
        // return to the started state.
        doOnStart(isOneTime = true) {
            handleInit()
        }

        launch {
            // The hardware event flow is collected only while RESUMED. Collection is cancelled
            // when the screen leaves that state and starts again on return, so barcodes reported
            // in between are not handled here.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scanHardwareComponent.outcomingEvents.collect { handleScanHardwareComponentOutcomingEvent(it) }
            }
        }
    }

    private fun handleBackClick() {
        route(ExpirationDateTaskComponent.Route.Back)
    }

    /**
     * Sends each intent to its handler. Several handlers return silently, for example when the
     * product id is not among task.items, and most of them act later inside coroutines rather than
     * before this call returns.
     */
    override fun handleIntent(intent: ExpirationDateTaskComponent.Intent) {
        when (intent) {
            is ExpirationDateTaskComponent.Intent.BackClick -> handleBackClick()
            is ExpirationDateTaskComponent.Intent.ExecutorClick -> handleExecutorClick()
            is ExpirationDateTaskComponent.Intent.Instruction -> handleInstruction()
            is ExpirationDateTaskComponent.Intent.ReassignClick -> handleReassignClick()
            is ExpirationDateTaskComponent.Intent.ProductCardClick -> handleProductCardClick(
                intent
            )

            is ExpirationDateTaskComponent.Intent.ProductPhotoClick -> handleProductPhotoClick(
                intent
            )

            is ExpirationDateTaskComponent.Intent.CancelClick -> handleCancelClick(intent)
            is ExpirationDateTaskComponent.Intent.MarkdownClick -> handleMarkdownClick(intent)
            is ExpirationDateTaskComponent.Intent.NormalClick -> handleNormalClick(intent)
            is ExpirationDateTaskComponent.Intent.WriteOffClick -> handleWriteOffClick(intent)
            is ExpirationDateTaskComponent.Intent.ProductFilterSelected -> handleProductFilterSelected(
                intent
            )

            is ExpirationDateTaskComponent.Intent.ProductsListActionChanged -> handleProductsListActionChanged(
                intent
            )

            is ExpirationDateTaskComponent.Intent.ScanClick -> handleScanClick()
            is ExpirationDateTaskComponent.Intent.BringBack -> handleBringBack()
            is ExpirationDateTaskComponent.Intent.Complete -> handleComplete()
            is ExpirationDateTaskComponent.Intent.Pause -> handlePause()
            is ExpirationDateTaskComponent.Intent.Resume -> handleResume()
            is ExpirationDateTaskComponent.Intent.Start -> handleStart()
            is ExpirationDateTaskComponent.Intent.MarkdownCreated -> handleMarkdownCreated(intent)
        }
    }

    private fun handleInit() {
        // With an empty id the task never loads, so handlers that read task must not be reached on
        // this path.
        if (taskId.isEmpty()) return

        // The subscription starts before the load. The load's own result only toggles isLoading
        // and reports errors; the task itself reaches the state through this subscription.
        subscribeOnData(taskId)
        loadExpirationDateTask(taskId)
    }

    private fun loadExpirationDateTask(taskId: String) {
        launch {
            // isLoading is cleared on both outcomes below, so a failed load does not leave the
            // spinner on.
            updateState { it.copy(isLoading = true) }

            // Failures are logged; a cancellation is rethrown only when this coroutine itself was cancelled
            val loadResult = try {
                Result.success(loadTaskUseCase.invoke(taskId))
            } catch (e: Throwable) {
                Logger.e("", e)
                // ensureActive throws only when this coroutine's job is cancelled. Any other
                // CancellationException from the use case is treated as an ordinary failure.
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }

            loadResult.onFailure {
                updateState { it.copy(isLoading = false) }
                // A failure with a null message shows a dialog with empty text, because
                // showErrorDialog applies orEmpty.
                showErrorDialog(it.message)
            }.onSuccess {
                updateState { it.copy(isLoading = false) }
            }
        }
    }

    private fun subscribeOnData(taskId: String) {
        launch {
            // Collects for as long as the component's coroutine scope lives. Every emission
            // replaces task and refreshes the filters, and the rest of the handlers work on this
            // latest value.
            subscribeOnTaskUseCase.invoke(taskId).collect { updatedTask ->
                task = updatedTask
                // A scroll-to-highlight update keeps the listed products (the list reports it back to filter them)
                productFilters.update(task = updatedTask, withFiltering = productsListAction !is ProductsListAction.ScrollToProductHighlightUpdate)
                // State.update copies task info, the user role, filter chips and the selected
                // filter's products, and attaches the pending list action or None.
                updateState {
                    it.update(
                        task = updatedTask,
                        productFilters = productFilters,
                        productsListAction = productsListAction ?: ProductsListAction.None
                    )
                }
                // Cleared after one use, so a scroll or highlight is applied once. Whichever
                // emission arrives first after an action is stored carries it, whatever caused
                // that emission.
                productsListAction = null
            }
        }
    }

    private fun handleInstruction() {
        // The instruction is passed through getOrEmpty before routing, so the route never receives
        // it as null.
        val instruction = task.instruction.getOrEmpty()

        route(ExpirationDateTaskComponent.Route.OpenInstruction(instruction))
    }

    private fun handleExecutorClick() {
        // Falls back to 0 when the task has no executor, so OpenEmployee receives 0L in that case.
        val executorId = task.executor?.id ?: 0

        route(ExpirationDateTaskComponent.Route.OpenEmployee(executorId.toLong()))
    }

    private fun handleReassignClick() {
        // Both ids are taken from the current task value. The executor id becomes 0 when nobody is
        // assigned.
        val executorId = task.executor?.id?.toInt() ?: 0
        val departmentId = task.department.id

        // When the reassign screen reports a result, handleReassigned refreshes the task. The new
        // executor then arrives through the subscription.
        route(
            ExpirationDateTaskComponent.Route.Reassign(
                taskId = taskId,
                employeeId = executorId,
                departmentId = departmentId,
                onResult = {
                    handleReassigned()
                }
            )
        )
    }

    /**
     * The use case's result is not read here; updated data is expected to come back through
     * subscribeOnTaskUseCase.
     */
    private fun handleReassigned(): Job {
        return launch {
            updateTaskAfterReassignedUseCase.invoke(taskId)
        }
    }

    private fun handleProductPhotoClick(intent: ExpirationDateTaskComponent.Intent.ProductPhotoClick) {
        // Only products visible under the selected filter are in the gallery, in their listed
        // order.
        val filteredProducts = productFilters.getSelectedFilter().filteredProducts
        // Returns without routing if the clicked product is not in the filtered list or has no
        // full-size photo.
        val clickedPhoto =
            filteredProducts.find { it.id == intent.productId }?.photos?.photoFullSize ?: return
        // Products without a full-size photo are skipped. For filtered products A (photo p1), B
        // (none) and C (p2), clicking C gives photos [p1, p2] and position 1. indexOf finds the
        // first equal URL, so duplicate URLs point at the first one.
        val photos = filteredProducts.mapNotNull { it.photos.photoFullSize }

        route(
            ExpirationDateTaskComponent.Route.Gallery(
                photos = photos,
                position = photos.indexOf(clickedPhoto)
            )
        )
    }

    private fun handleProductCardClick(intent: ExpirationDateTaskComponent.Intent.ProductCardClick) {
        // Product details open only for the executor; anyone else first gets the reassign dialog.
        withExecutorCheck {
            route(
                ExpirationDateTaskComponent.Route.ProductInfo(
                    taskId = taskId,
                    productId = intent.productId
                )
            )
        }
    }

    /**
     * Under ALL the plain highlight is used. For any other filter the Update variant makes the
     * subscription refresh the filters with withFiltering false. The list later reports that
     * action back, and handleProductsListActionChanged filters again.
     */
    private fun getProductListAction(taskItem: ExpirationDateTaskItem): ProductsListAction {
        return if (productFilters.getSelectedFilter().type == ExpirationDateTaskProductFilters.FilterType.ALL) {
            ProductsListAction.ScrollToProductHighlight(product = taskItem)
        } else {
            ProductsListAction.ScrollToProductHighlightUpdate(product = taskItem)
        }
    }

    private fun handleCancelClick(intent: ExpirationDateTaskComponent.Intent.CancelClick) {
        withExecutorCheck {
            // An unknown product id ends the action silently.
            val taskItem = task.items.find { it.id == intent.productId } ?: return@withExecutorCheck

            // Cancelling a product's decision needs a task that is already started. In NEW, PAUSE
            // or REOPENED only the start-task message is shown, and the task state is not changed
            // here.
            if (task.state !in arrayOf(TaskState.NEW, TaskState.PAUSE, TaskState.REOPENED)) {
                // Set before the update call, so the task emission that follows the update carries
                // the highlight.
                productsListAction = getProductListAction(taskItem = taskItem)
                launch {
                    runCatching {
                        // Passes null as the product state, unlike the NORM, MARKDOWN and
                        // WRITE_OFF values used by the other product actions.
                        updateProductStateUseCase.invoke(taskId, taskItem.id, null)
                    }.onFailure {
                        showErrorDialog(it.message)
                    }
                }
            } else {
                launch {
                    // getString suspends, so the message is built in a coroutine before the dialog
                    // is shown.
                    showErrorDialog(getString(Res.string.features_task_expiration_dates__start_task_to_process_products))
                }
            }
        }
    }

    private fun handleNormalClick(intent: ExpirationDateTaskComponent.Intent.NormalClick) {
        withExecutorCheck {
            val taskItem = task.items.find { it.id == intent.productId } ?: return@withExecutorCheck

            // If any stack is recommended for write-off, marking the product normal first needs
            // the user to confirm the warning. Otherwise the product is set normal at once.
            if (taskItem.stacks.any { it.recommendState == TaskItemStackState.WRITE_OFF }) {
                var writeOffQuantity = 0F
                taskItem.stacks.forEach {
                    if (it.recommendState == TaskItemStackState.WRITE_OFF) {
                        // Stacks without a recommended quantity add 0. For stacks WRITE_OFF 2.5,
                        // WRITE_OFF null and MARKDOWN 1, writeOffQuantity is 2.5.
                        writeOffQuantity += it.recommendQuantity ?: 0F
                    }
                }
                // This lambda is not a suspend function, so the suspending getString calls are run
                // through runBlocking here.
                runBlocking {
                    // Only the dialog's button goes on to changeProductStateToNorm; closing the
                    // dialog any other way sets nothing.
                    showErrorDialog(
                        message = getCheckExpirationWarningMessage(taskItem.name, taskItem.unit, writeOffQuantity),
                        title = getString(Res.string.features_task_expiration_dates__pay_attention),
                        buttonText = getString(Res.string.features_task_expiration_dates__accept),
                        onButtonClicked = { changeProductStateToNorm(taskItem = taskItem) }
                    )
                }
            } else changeProductStateToNorm(taskItem = taskItem)
        }
    }

    private fun changeProductStateToNorm(taskItem: ExpirationDateTaskItem) {
        // The executor check runs again here, because this can be reached from the confirmation
        // dialog's button as well as directly.
        withExecutorCheck {
            launch {
                // A task in NEW, PAUSE or REOPENED is moved to PROGRESS first; its failure is shown and the product still set normal.
                if (task.state in arrayOf(TaskState.NEW, TaskState.PAUSE, TaskState.REOPENED)) {
                    updateState { it.copy(isLoading = true) }
                    try {
                        changeTaskStateUseCase(taskId, TaskState.PROGRESS)
                    } catch (e: Throwable) {
                        Logger.e("", e)
                        if (e is CancellationException) coroutineContext.ensureActive()
                        showErrorDialog(e.message)
                    }
                    // isLoading is cleared before the product update, so the spinner does not
                    // cover the NORM call, unlike in the write-off handler.
                    updateState { it.copy(isLoading = false) }
                }
                // Stored only after any task state change has returned, just before the product
                // update.
                productsListAction = getProductListAction(taskItem = taskItem)
                runCatching {
                    updateProductStateUseCase.invoke(taskId, taskItem.id, TaskItemStackState.NORM)
                }.onFailure {
                    showErrorDialog(it.message)
                }
            }
        }
    }

    private fun handleMarkdownClick(intent: ExpirationDateTaskComponent.Intent.MarkdownClick) {
        withExecutorCheck {
            // Unknown product ids are ignored; the rest happens in markdownClick, which can
            // suspend on the task state change.
            val taskItem = task.items.find { it.id == intent.productId } ?: return@withExecutorCheck

            launch {
                markdownClick(taskItem)
            }
        }
    }

    /**
     * Handles the return from the markdown flow. There is no executor check, and the product is
     * matched by the id inside markdownTypedProduct.
     */
    private fun handleMarkdownCreated(intent: ExpirationDateTaskComponent.Intent.MarkdownCreated) {
        // If the product is no longer in the task, nothing happens at all: no snackbar and no
        // state update.
        val taskItem = task.items.find { it.id == intent.markdownTypedProduct.product.id }
            ?: return

        // The success snackbar is posted before the MARKDOWN state update is launched, so it shows
        // whatever that update's outcome is.
        postMessage(
            runBlocking {
                SnackbarMessage(
                    message = getString(Res.string.features_task_expiration_dates__markdown_created),
                    type = AuraMessageType.Success
                )
            }
        )

        launch {
            updateState { it.copy(isLoading = true) }
            // Set before the update so that its task emission scrolls to and highlights this
            // product.
            productsListAction = getProductListAction(taskItem = taskItem)

            val updateResult = try {
                Result.success(
                    updateProductStateUseCase.invoke(
                        taskId,
                        taskItem.id,
                        TaskItemStackState.MARKDOWN
                    )
                )
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }

            updateResult.onFailure {
                showErrorDialog(it.message)
            }

            // Reached after success and failure alike, so loading always ends.
            updateState { it.copy(isLoading = false) }
        }
    }

    private fun handleWriteOffClick(intent: ExpirationDateTaskComponent.Intent.WriteOffClick) {
        withExecutorCheck {
            val taskItem = task.items.find { it.id == intent.productId } ?: return@withExecutorCheck

            launch {
                // Unlike the NORM path, isLoading stays set across both the task state change and
                // the WRITE_OFF update.
                updateState { it.copy(isLoading = true) }
                // A task in NEW, PAUSE or REOPENED is moved to PROGRESS first; its failure is shown and the write-off still runs.
                if (task.state in arrayOf(TaskState.NEW, TaskState.PAUSE, TaskState.REOPENED)) {
                    try {
                        changeTaskStateUseCase(taskId, TaskState.PROGRESS)
                    } catch (e: Throwable) {
                        Logger.e("", e)
                        if (e is CancellationException) coroutineContext.ensureActive()
                        showErrorDialog(e.message)
                    }
                }
                // The highlight is stored even when the move to PROGRESS failed, because the
                // write-off runs anyway.
                productsListAction = getProductListAction(taskItem = taskItem)
                runCatching {
                    updateProductStateUseCase.invoke(taskId, taskItem.id, TaskItemStackState.WRITE_OFF)
                }.onFailure {
                    showErrorDialog(it.message)
                }
                // Cleared after both calls, whatever their outcome.
                updateState { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * The list reports back the action it applied. An Update variant means the product was
     * highlighted with stale filtering, so the filters are rebuilt from the current task and the
     * action becomes None so it is not applied twice. Any other action is passed back unchanged.
     */
    private fun handleProductsListActionChanged(intent: ExpirationDateTaskComponent.Intent.ProductsListActionChanged) {
        var action = intent.action

        if (action is ProductsListAction.ScrollToProductHighlightUpdate) {
            // Called without withFiltering, so the filters are rebuilt with that argument's
            // default.
            productFilters.update(task = task)
            action = ProductsListAction.None
        }

        updateState { it.update(task = task, productFilters = productFilters, productsListAction = action) }
    }

    private fun handleProductFilterSelected(intent: ExpirationDateTaskComponent.Intent.ProductFilterSelected) {
        // Changes the selected filter inside productFilters in place. The rebuilt state then shows
        // that filter's products and tells the list to scroll.
        productFilters.changeCurrentFilter(type = intent.filterType)

        updateState { it.update(task = task, productFilters = productFilters, productsListAction = ProductsListAction.ScrollToProducts) }
    }

    private fun handleScanClick() {
        // The scan screen's callback receives the scanned barcodes and sends them to
        // handleScanResult.
        route(
            ExpirationDateTaskComponent.Route.Scan { scannedBarcodeList ->
                handleScanResult(scannedBarcodeList)
            }
        )
    }

    private fun handleScanResult(scannedBarcodeList: List<UiBarcode>) {
        // Only the first barcode is used; an empty list is ignored.
        val scannedBarcode = scannedBarcodeList.firstOrNull() ?: return

        // Before the first task emission, scanning only shows a wait-for-loading snackbar, because
        // everything after this reads task.
        if (!::task.isInitialized) {
            launch {
                postMessage(
                    SnackbarMessage(
                        message = getString(Res.string.features_task_expiration_dates__wait_for_task_loading),
                        type = AuraMessageType.Error
                    )
                )
            }
            return
        }

        launch {
            updateState { it.copy(isLoading = true) }
            val scanResult = try {
                // The barcode's raw value is looked up. A failure and a null result are both
                // treated below as product not found.
                Result.success(getScannedProductUseCase.invoke(scannedBarCode = scannedBarcode.value))
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }
            val scannedProduct = scanResult.getOrNull()

            // Loading is cleared before any dialog below, including on the early return.
            updateState { it.copy(isLoading = false) }

            // The product is matched to a task item by PLU. The first item with an equal PLU wins.
            val taskItem = task.items.find { it.plu == scannedProduct?.plu }

            when {
                scannedProduct != null -> {
                    // A product that is known but absent from this task gets its own message and
                    // no list change.
                    if (taskItem == null) {
                        showErrorDialog(getString(Res.string.features_task_expiration_dates__scanned_product_not_in_list))
                        return@launch
                    }

                    val selectedFilter = productFilters.getSelectedFilter()

                    // The when covers the three filter types. Under ALL the product is always
                    // listed; under WORK_OUT or COMPLETED the filter switches to ALL if the
                    // product is not in the filtered list, so the highlight target is present.
                    val scrollToProductsAction = when (selectedFilter.type) {
                        ExpirationDateTaskProductFilters.FilterType.ALL -> ProductsListAction.ScrollToProductHighlight(product = taskItem)

                        ExpirationDateTaskProductFilters.FilterType.WORK_OUT,
                        ExpirationDateTaskProductFilters.FilterType.COMPLETED -> {
                            // contains compares items with equals, so a task item from a newer
                            // emission than the filter's list may not match it.
                            if (!selectedFilter.filteredProducts.contains(taskItem)) {
                                productFilters.changeCurrentFilter(type = ExpirationDateTaskProductFilters.FilterType.ALL)
                            }

                            ProductsListAction.ScrollToProductHighlight(product = taskItem)
                        }
                    }

                    // The state is rebuilt at once with the highlight, without waiting for a task
                    // emission, and reflects any filter switch made just above.
                    updateState { it.update(task, productFilters, scrollToProductsAction) }
                }

                else -> showErrorDialog(getString(Res.string.features_task_expiration_dates__product_not_found_gk))
            }
        }
    }

    /**
     * Only DetectedBarcode events are handled; every other event type is ignored.
     */
    private fun handleScanHardwareComponentOutcomingEvent(result: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            if (result is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode) {
                // The hardware barcode is turned into the same UiBarcode form the scan route
                // returns, with its format mapped by mapUiBarcodeFormat, and then goes through the
                // same single-barcode path.
                handleScanResult(listOf(UiBarcode(result.barcode.value, result.barcode.format.mapUiBarcodeFormat(), false)))
            }
        }
    }

    /**
     * Shared by start, resume, pause, bring-back and complete. It shows any failure, always clears
     * loading, and then runs afterCallback whether or not the change succeeded.
     */
    private fun changeTaskState(state: TaskState, afterCallback: (() -> Unit)? = null) {
        launch {
            updateState { it.copy(isLoading = true) }
            val changeResult = try {
                Result.success(changeTaskStateUseCase.invoke(taskId = taskId, state = state))
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }
            changeResult.onFailure {
                showErrorDialog(it.message)
            }
            updateState { it.copy(isLoading = false) }
            // Runs on failure too, so after a failed COMPLETED call handleComplete still routes
            // Back.
            afterCallback?.invoke()
        }
    }

    private fun handleBringBack() {
        withExecutorCheck {
            // Moves the task to REOPENED, one of the states in which product actions first move
            // the task to PROGRESS.
            changeTaskState(state = TaskState.REOPENED)
        }
    }

    private fun handleStart() {
        withExecutorCheck {
            // Start and resume both request PROGRESS; the two intents differ only in name here.
            changeTaskState(state = TaskState.PROGRESS)
        }
    }

    private fun handleResume() {
        withExecutorCheck {
            changeTaskState(state = TaskState.PROGRESS)
        }
    }

    private fun handlePause() {
        withExecutorCheck {
            // Pausing puts the task in PAUSE, after which cancel is refused and the other product
            // actions restart it first.
            changeTaskState(state = TaskState.PAUSE)
        }
    }

    private fun handleComplete() {
        withExecutorCheck {
            // Completion is requested only when every item is CHECKED. Otherwise
            // checkCompleteConditions has already shown why.
            if (checkCompleteConditions()) {
                changeTaskState(TaskState.COMPLETED) {
                    route(ExpirationDateTaskComponent.Route.Back)
                }
            }
        }
    }

    private fun checkCompleteConditions(): Boolean {
        return when {
            // all is true for an empty list, so a task with no items passes this check and can be
            // completed.
            !task.items.all { it.state == TaskItemState.CHECKED } -> {
                // Blocks to build the dialog strings because this function does not suspend.
                runBlocking {
                    val title = getString(Res.string.features_task_expiration_dates__not_all_products_are_processed)
                    val message = getString(Res.string.features_task_expiration_dates__to_complete_task_work_out_all_products)

                    showErrorDialog(
                        title = title,
                        message = message,
                    )
                }
                false
            }

            else -> true
        }
    }

    private fun withExecutorCheck(onSuccess: () -> Unit) {
        launch {
            // The user comes from storage and the executor from the current task, compared as
            // Long. When there is no stored user and no executor, both sides are null and compare
            // equal, so onSuccess runs.
            val userId = userInfoStorage.get()?.id
            val executorId = task.executor?.id

            if (userId == executorId?.toLong()) {
                // onSuccess runs later inside this coroutine, not before withExecutorCheck
                // returns.
                onSuccess()
                return@launch
            }

            val title = getString(Res.string.features_task_expiration_dates__to_complete_this_task_reassign_it)
            val okButtonTitle = getString(Res.string.features_task_expiration_dates__reassign)
            val cancellationButtonTitle = getString(Res.string.features_task_expiration_dates__cancel)

            // Only the positive button reassigns; the negative button passes no callback here, so
            // the blocked action is dropped.
            showDialog(
                Dialog.Confirmation(
                    config = DialogConfig.Confirmation(
                        message = title,
                        positiveButtonText = okButtonTitle,
                        negativeButtonText = cancellationButtonTitle
                    ),
                    onPositiveButtonClicked = { reassign(onSuccess) },
                )
            )
        }
    }

    private fun reassign(onSuccess: () -> Unit) {
        // With no stored user the call returns silently: no dialog, no reassign and no onSuccess.
        val userId = runBlocking { userInfoStorage.get()?.id } ?: return

        launch {
            updateState { it.copy(isLoading = true) }

            val reassignResult = try {
                // The task is reassigned to the current user, with the id converted to Int for the
                // use case.
                Result.success(reassignUseCase.invoke(taskId = taskId, employeeId = userId.toInt()))
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }
            // A failed reassign shows a dialog and stops here; the refresh and `onSuccess` do not run.
            reassignResult.onFailure {
                showErrorDialog(it.message)
                updateState { state -> state.copy(isLoading = false) }
                return@launch
            }

            val updateResult = try {
                // The refresh uses the id of the task held in memory rather than the constructor's
                // taskId.
                Result.success(updateTaskAfterReassignedUseCase.invoke(id = task.id))
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }
            updateResult.onFailure {
                showErrorDialog(it.message)
            }

            // Loading is cleared before onSuccess, so the action that was blocked starts with the
            // spinner off.
            updateState { it.copy(isLoading = false) }

            // Runs whether or not the refresh succeeded.
            onSuccess()
        }
    }

    /**
     * Rebuilds the UI parts of the state from a task and the filters. The user role is read from
     * storage by runBlocking on every call, so every task emission and filter change blocks on
     * that read. The action defaults to None.
     */
    fun ExpirationDateTaskComponent.State.update(
        task: ExpirationDateTask,
        productFilters: ExpirationDateTaskProductFilters,
        productsListAction: ProductsListAction = ProductsListAction.None,
    ): ExpirationDateTaskComponent.State {
        // Only the fields listed are replaced. Others, such as isLoading, keep their current
        // values in the copy.
        return copy(
            taskInfo = getTaskInfo(task),
            userRole = runBlocking { userInfoStorage.get()?.role },
            productFilters = getProductFilters(productFilters.filters),
            products = getProducts(productFilters.getSelectedFilter().filteredProducts),
            productsListAction = productsListAction,
        )
    }

    private fun getTaskInfo(task: ExpirationDateTask): UiTaskInfo {
        // Arguments are positional, so their order must match UiTaskInfo's constructor. Executor
        // and creator stay null when the task has none.
        return UiTaskInfo(
            task.id,
            UiTaskTypeWrapperMapper.invoke(task.type),
            task.name,
            task.fullDescription,
            UiTaskStateMapper.invoke(task.state),
            UiTaskPriorityMapper.invoke(task.priority),
            UiDepartmentMapper.invoke(task.department),
            task.executor?.let { UiTaskEmployeeMapper.invoke(it) },
            task.creator?.let { UiTaskEmployeeMapper.invoke(it) },
            task.createdAt,
            task.deadLine,
            task.instruction,
        )
    }

    private fun getProductFilters(productFilters: List<ExpirationDateTaskProductFilters.Filter>): SnapshotStateList<UiProductFilter> {
        // Each chip carries its filter type, the number of products that filter holds and whether
        // it is selected; the order of productFilters.filters is kept.
        return productFilters.map { productFilter ->
            UiProductFilter(
                productFilter.type,
                productFilter.filteredProducts.size,
                productFilter.isSelected,
            )
        }.toMutableStateList()
    }

    private fun getProducts(items: List<ExpirationDateTaskItem>): SnapshotStateList<UiExpirationDateProduct> {
        // Arguments are positional and must follow UiExpirationDateProduct's constructor. The two
        // sums near the end are the recommended markdown and write-off quantities from this item's
        // stacks.
        return items.map { product ->
            UiExpirationDateProduct(
                product.id,
                product.name,
                product.plu,
                product.photos.photoThumbnail,
                product.categoryName,
                product.stock,
                product.unit,
                product.sellingPrice,
                // the regular price is shown only when it differs from the selling price
                if (product.regularPrice != null && product.regularPrice != product.sellingPrice) product.regularPrice else null,
                product.markdownUntil,
                product.isMarkdownDone,
                product.isWriteOffDone,
                countStackQuantities(product.stacks.filter { it.recommendState == TaskItemStackState.MARKDOWN }),
                countStackQuantities(product.stacks.filter { it.recommendState == TaskItemStackState.WRITE_OFF }),
                product.state,
            )
        }.toMutableStateList()
    }

    // Null when no stack has a recommended quantity
    private fun countStackQuantities(stacks: List<ExpirationDateTaskItemStack>): Float? {
        // For quantities [1.5, null, 2] the result is 3.5. For [null] or an empty list it stays
        // null, so the UI can tell "no quantity" from 0.
        var totalQuantity: Float? = null
        stacks.forEach { stack ->
            if (stack.recommendQuantity != null) {
                // The null check just above covers recommendQuantity, which is re-read here with
                // !!.
                totalQuantity = (totalQuantity ?: 0F) + stack.recommendQuantity!!
            }
        }
        return totalQuantity
    }

    private fun getMessageProductNotAllowedForMarkdown(productPlu: String, productName: String): String {
        // Formats the message with the PLU and the name as arguments and blocks until the string
        // is built; the three builders below do the same with their own messages.
        return runBlocking {
            getString(Res.string.features_task_expiration_dates__product_not_allowed_for_markdown, productPlu, productName)
        }
    }

    private fun getMessageProductWithZeroPriceNotAllowedForMarkdown(productPlu: String, productName: String): String {
        return runBlocking {
            getString(Res.string.features_task_expiration_dates__product_with_zero_price_not_allowed_for_markdown, productPlu, productName)
        }
    }

    private fun getMessageProductWithoutMinRetailPriceNotAllowedForMarkdown(productPlu: String, productName: String): String {
        return runBlocking {
            getString(Res.string.features_task_expiration_dates__product_without_min_retail_price_not_allowed_for_markdown, productPlu, productName)
        }
    }

    private fun getMessageProductNotFoundInGkNotAllowedForMarkdown(productPlu: String, productName: String): String {
        return runBlocking {
            getString(Res.string.features_task_expiration_dates__product_not_found_in_gk_not_allowed_for_markdown, productPlu, productName)
        }
    }

    /**
     * Takes the name first but passes the unit and quantity first to
     * checkExpirationWarningMessage, and blocks so the non-suspending caller gets a String.
     */
    private fun getCheckExpirationWarningMessage(productName: String, productUnit: ProductUnit, writeOffQuantity: Float): String {
        return runBlocking {
            // The package's own message: the name, then the quantity formatted for its unit with the unit's name.
            checkExpirationWarningMessage(productUnit, writeOffQuantity, productName)
        }
    }

    /**
     * Called from a coroutine. It first moves a NEW, PAUSE or REOPENED task to PROGRESS; a failure
     * there is shown but the markdown check still goes on. It then builds the typed product, stops
     * with a dialog if markdown is not allowed, or else routes to the markdown flow.
     */
    private suspend fun markdownClick(taskItem: ExpirationDateTaskItem) {
        if(task.state in listOf(TaskState.NEW, TaskState.PAUSE, TaskState.REOPENED)) {
            updateState { it.copy(isLoading = true) }
            try {
                changeTaskStateUseCase(taskId, TaskState.PROGRESS)
            } catch (th: Throwable) {
                Logger.e("", th)
                // This is a suspend function rather than a launch block, so the job is reached
                // through currentCoroutineContext.
                if (th is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                showErrorDialog(th.message)
            }
            updateState { it.copy(isLoading = false) }
        }

        // Arguments are positional and must follow createMarkdownTypedProduct's parameter order;
        // the result carries the markdown restrictions checked below.
        val product = taskItem.markdownProductType.createMarkdownTypedProduct(
            taskItem.id,
            taskItem.name,
            taskItem.plu,
            taskItem.categoryId,
            taskItem.categoryName,
            null,
            false,
            taskItem.markdownAllowed,
            taskItem.photos,
            taskItem.unit,
            taskItem.alcoholSetSize,
            taskItem.stock,
            taskItem.regularPrice,
            taskItem.sellingPrice,
            taskItem.minMarkdownPrice,
            taskItem.minRetailPrice,
            taskItem.isAbsentInGk,
        )

        val restrictions = product.markdownRestrictions
        // The reasons are checked in order: not found in Gk, then system, zero price, and missing
        // minimum retail price. Only the first true one is shown. If markdownAllowed is false but
        // none of the four flags is set, nothing is shown and the method still returns.
        if(!restrictions.markdownAllowed()) {
            val plu = product.product.plu
            val name = product.product.name
            when {
                restrictions.notAllowedByNotFoundInGk -> {
                    showErrorDialog(
                        message = getMessageProductNotFoundInGkNotAllowedForMarkdown(plu, name),
                        title = getString(Res.string.features_task_expiration_dates__product_сan_not_be_discounted)
                    )
                }
                restrictions.notAllowedBySystem -> {
                    showErrorDialog(
                        message = getMessageProductNotAllowedForMarkdown(plu, name),
                        title = getString(Res.string.features_task_expiration_dates__product_сan_not_be_discounted)
                    )
                }
                restrictions.notAllowedByZeroPrice -> {
                    showErrorDialog(
                        message = getMessageProductWithZeroPriceNotAllowedForMarkdown(plu, name),
                        title = getString(Res.string.features_task_expiration_dates__product_сan_not_be_discounted)
                    )
                }
                restrictions.notAllowedByWithoutMinRetailPrice -> {
                    showErrorDialog(
                        message = getMessageProductWithoutMinRetailPriceNotAllowedForMarkdown(plu, name),
                        title = getString(Res.string.features_task_expiration_dates__product_сan_not_be_discounted)
                    )
                }
                else -> {

                }
            }
            return
        }

        /**
         * Если это нарезной товар, то сначала отправляем в процесс нарезки
         */
        if(
            isSlicedProductByCategory(
                taskItem.categoryCode
            )
            && taskItem.unit == ProductUnit.KG
        ) {
            // Both conditions are needed: a sliced-category product sold by the piece goes to
            // MarkdownDetail instead.
            route(ExpirationDateTaskComponent.Route.MarkdownPreDetailScan(product))
        } else {
            route(ExpirationDateTaskComponent.Route.MarkdownDetail(product))
        }
    }

    /**
     * A null message becomes empty text and a null button text becomes the OK string.
     * onButtonClicked is passed to the dialog as given, so it may be null.
     */
    private fun showErrorDialog(
        message: String?,
        title: String? = null,
        buttonText: String? = null,
        onButtonClicked: (() -> Unit)? = null,
    ) {
        showDialog(
            Dialog.Alert(
                config = runBlocking {
                    // The dialog config is built through runBlocking because getString suspends
                    // and this function does not.
                    DialogConfig.Alert(
                        title = title,
                        message = message.orEmpty(),
                        buttonText = buttonText ?: getString(Res.string.features_task_expiration_dates__ok)
                    )
                },
                onButtonClicked = onButtonClicked
            )
        )
    }

}
