/*
 * Drives the screen for one old price task. Each time the screen resumes it reloads the task by id
 * and resubscribes to its updates. Each emitted snapshot rebuilds the task info and the sorted
 * product list in State, and advances a list version used to place scan focus. Any action that
 * changes the task first passes through withExecutorCheck, which either runs the action for the
 * executor or offers to reassign the task to the current user. State changes run under a loading
 * flag with a snackbar retry. Hardware scanner barcodes re-enter as AdditionalProductList intents,
 * and ScanProcessingGuard admits one product list update at a time.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.Res
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_cancel
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_reassign
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_no_product
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_not_all_products_not_found_gk
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_product_not_found_gk
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_products_not_found_gk
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_scan_error
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_success_price_tag_list
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_to_complete_this_task_reassign_it
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_wait_for_task_loading
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithErrorRoot
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.mapper.UiDepartmentMapper
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.products.domain.model.Promotion
import ru.x5.dalnetra.aura.common.features.products.presentation.model.UiPromotion
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.mapper.UiTaskPriorityMapper
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.mapper.UiTaskStateMapper
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.mapper.UiTaskEmployeeMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.mapper.UiTaskTypeWrapperMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.FullOldPrice
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.PriceTagType
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.Product
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.useCase.LoadOldPriceUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.useCase.SubscribeOnOldPriceUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.useCase.UpdateExecutorUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.useCase.UpdatePriceTagStatusUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.useCase.UpdateProductListUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.useCase.UpdateTaskStateUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.components.UiOldPriceProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task.OldPriceTaskComponent.Effect
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task.OldPriceTaskComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task.OldPriceTaskComponent.Route
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task.OldPriceTaskComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase

class DefaultOldPriceTaskComponent(
    componentContext: ComponentContext,
    private val taskId: String,
    onRoute: (OldPriceTaskComponent.Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute,
), OldPriceTaskComponent {

    /**
     * Resolved from the global Koin context, unlike the use cases below, which come from the
     * component scope.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // The telemetry recorder is lazily injected, so it is first resolved here.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    private val loadOldPriceUseCase: LoadOldPriceUseCase by scope.inject()
    private val subscribeOnOldPriceUseCase: SubscribeOnOldPriceUseCase by scope.inject()
    private val updateExecutorUseCase: UpdateExecutorUseCase by scope.inject()
    private val updateTaskStateUseCase: UpdateTaskStateUseCase by scope.inject()
    private val reassignUseCase: ReassignUseCase by scope.inject()
    private val updateProductListUseCase: UpdateProductListUseCase by scope.inject()
    private val updatePriceTagStatusUseCase: UpdatePriceTagStatusUseCase by scope.inject()
    private val userInfoStorage: UserInfoStorage by scope.inject()

    /**
     * Assigned only by the subscription collector. prepareScan and updateProductList check
     * isInitialized and post a "wait for loading" error instead of reading it early.
     */
    private lateinit var fullOldPrice: FullOldPrice

    /**
     * Its own child context keeps the scanner component's lifecycle tied to this screen.
     */
    private val scanHardwareComponent = DefaultScanHardwareComponent(childContext("scanHardware"))

    /**
     * Set by loadTask and used by every task state and price tag update. Reassignment uses the
     * constructor's taskId instead.
     */
    private var oldPriceId = ""
    /**
     * Stays null until the user picks a layout. ChangeLayoutSettings is ignored, and printed tags
     * carry no layout, while it is null.
     */
    private var layout: UiLayout? = null
    /**
     * Raw domain products from the last snapshot, kept for printing. The UI list in State is
     * sorted separately.
     */
    private var products: List<Product> = emptyList()
    /**
     * Held from the moment a product list update is admitted until every exit path of that update:
     * the not-loaded return, the finally block, a declined or failed reassignment, or a failed
     * executor check. A new scan is dropped while tryAcquire fails.
     */
    private val scanProcessingGuard = ScanProcessingGuard()
    /**
     * Changes only in updateUiState. A focus request records the version it needs, and the focus
     * is applied only once the list has reached that version.
     */
    private var productListVersion = 0L
    /**
     * Kept so a new subscription can cancel the previous one, leaving a single collector writing
     * fullOldPrice and state.
     */
    private var oldPriceSubscriptionJob: Job? = null

    init {
        // With isOneTime the collector is started only on the first start, so barcodes are not
        // collected twice after a stop and restart.
        doOnStart(isOneTime = true) {
            launch {
                scanHardwareComponent
                    .outcomingEvents
                    .collect(::handleScanHardwareComponentOutcomingEvent)
            }
        }

        launch {
            // The block reruns on every resume, so returning to this screen reloads the task and
            // replaces the subscription. loadTask's coroutines run in the component scope, so they
            // are not cancelled when the screen pauses.
            this@DefaultOldPriceTaskComponent.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                loadTask(taskId)
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        // Intents whose payload is null (a barcode list, a photo path, a layout) are silently
        // ignored.
        when (intent) {
            is Intent.Load -> loadTask(intent.taskId)
            is Intent.Instruction -> handleInstruction()
            is Intent.NoPriceTag -> handleUpdateItemStatus(intent.productId, PriceTagType.CHANGE_TAG)
            is Intent.RemoveTag -> handleUpdateItemStatus(intent.productId, PriceTagType.REMOVED_TAG)
            is Intent.Reassigned -> handleReassigned(intent.employeeId)
            is Intent.Scan -> handleScanEvent()
            is Intent.PrintTags -> handlePrintTagsEvent()
            is Intent.Start -> handleStartEvent()
            is Intent.Complete -> handleCompleteEvent()
            is Intent.AdditionalProductList -> intent.barCodeList?.let { updateProductList(it.toList()) }
            is Intent.ProductFocusHandled -> acknowledgeProductFocus(intent.productId)
            is Intent.BringBack -> handleChangeStatusToReopened()
            is Intent.ChangeLayoutSettings -> layout?.let { route(Route.LayoutSettings(it)) }
            is Intent.BackClick -> handleBackClick()
            is Intent.ExecutorClick -> handleExecutorClick()
            is Intent.ReassignClick -> handleReassignClick()
            is Intent.PhotoClick -> intent.path?.let(::handlePhotoClick)
            is Intent.SelectedLayout -> intent.layout?.let(::handleSelectedLayout)
        }
    }

    private fun loadTask(taskId: String) {
        // The id is stored first because handlers triggered by the subscription's data use
        // oldPriceId.
        oldPriceId = taskId
        loadOldPrice(taskId)
        subscribeOnOldPrice(taskId)
    }

    private fun loadOldPrice(taskId: String) {
        // The load result is not used here. The screen state comes only from the subscription
        // flow.
        launch {
            loadOldPriceUseCase(taskId)
        }
    }

    private fun subscribeOnOldPrice(taskId: String) {
        // Cancelling before relaunching prevents two collectors when loadTask runs again on resume
        // or from Intent.Load.
        oldPriceSubscriptionJob?.cancel()
        oldPriceSubscriptionJob = launch {
            // collectLatest cancels handling of an older snapshot, including the suspending
            // getString below, when a newer one arrives.
            subscribeOnOldPriceUseCase(taskId).collectLatest { oldPrice ->
                fullOldPrice = oldPrice
                // This reads from the emitted snapshot, not from the products field, which is
                // updated on the next line.
                updateUiState(oldPrice)
                products = oldPrice.products
                // With no product to change, remove or scan a tag, the message tells the list is done in the layout.
                if (products.none { it.priceTagType in listOf(PriceTagType.CHANGE_TAG, PriceTagType.REMOVE_TAG, PriceTagType.SCAN_TAG) }) {
                    // The layout name falls back to an empty name when no layout has been chosen
                    // yet.
                    postMessage(SnackbarMessage(getString(Res.string.features_task_old_price_success_price_tag_list, layout?.name ?: "")))
                }
            }
        }
    }

    private fun handleInstruction() {
        // A dash is shown when the task has no instruction.
        val instruction = fullOldPrice.instruction ?: "—"
        route(Route.Instruction(instruction))
    }

    private fun handleUpdateItemStatus(
        productItemId: String,
        newPriceTagType: PriceTagType,
        isForce: Boolean? = null
    ) {
        // On retry the whole flow reruns, including the executor check. The retry call omits
        // isForce, so it falls back to null.
        withExecutorCheck(
            onSuccess = {
                val onRetry = ShowErrorConfig.SnackbarRetry(
                    onRetryClick = { handleUpdateItemStatus(productItemId, newPriceTagType) }
                )

                launchWithError(showConfig = onRetry) {
                    withLoading {
                        // The state comes from the last emitted snapshot. A NEW task is moved to
                        // PROGRESS before its first tag change, all under one loading indicator.
                        if (fullOldPrice.state == TaskState.NEW) {
                            updateTaskStateUseCase(oldPriceId, TaskState.PROGRESS, isForce)
                        }
                        // If the state update throws, this line does not run and launchWithError
                        // shows the retry snackbar.
                        updatePriceTagStatusUseCase(oldPriceId, productItemId, newPriceTagType)
                    }
                }
            },
        )
    }

    private fun handleReassigned(employeeId: Int) {
        launch {
            updateExecutorUseCase(oldPriceId, employeeId)
        }
    }

    private fun handleScanEvent(isForce: Boolean? = null) {
        // Navigation to the scan screen happens only after the executor check passes and, for a
        // NEW task, after the move to PROGRESS succeeds.
        prepareScan(isForce = isForce) {
            route(Route.Scan())
        }
    }

    private fun prepareScan(
        isForce: Boolean? = null,
        onScanReady: () -> Unit,
    ) {
        // The scan cannot run before the first snapshot, because the executor check and the state
        // test both read fullOldPrice.
        if (!::fullOldPrice.isInitialized) {
            launch {
                postMessage(
                    SnackbarMessage(
                        message = getString(Res.string.features_task_old_price_wait_for_task_loading),
                        type = AuraMessageType.Error,
                    ),
                )
            }
            // Returns without touching the executor check, so no dialog appears.
            return
        }

        withExecutorCheck(
            onSuccess = {
                if (fullOldPrice.state == TaskState.NEW) {
                    // On retry, the same callback is passed through, so a successful retry still
                    // routes to the scanner.
                    val onRetry = ShowErrorConfig.SnackbarRetry(
                        onRetryClick = { prepareScan(isForce = isForce, onScanReady = onScanReady) }
                    )
                    launchWithError(showConfig = onRetry) {
                        withLoading {
                            updateTaskStateUseCase(oldPriceId, TaskState.PROGRESS, isForce)
                            // This runs only after updateTaskStateUseCase returns. A failure skips
                            // the route and shows the retry snackbar.
                            onScanReady()
                        }
                    }
                } else {
                    // A task that is already past NEW is not updated; the scan opens directly.
                    onScanReady()
                }
            },
        )
    }

    private fun handlePrintTagsEvent() {
        // Only products needing a changed tag are printed. If none do, all products are. Example:
        // with 3 products, of which 1 is CHANGE_TAG, one tag is printed; with 0 CHANGE_TAG, three
        // are printed.
        val priceTagProducts = products.filter {
            it.priceTagType == PriceTagType.CHANGE_TAG
        }.ifEmpty { products }
        val priceTags = priceTagProducts.map {
            PrintPriceTagParams.PriceTag(
                plu = it.plu,
                name = it.name,
                photoUrl = it.photoUrl,
                layout = layout,
            )
        }
        route(Route.Print(priceTags))
    }

    private fun handleStartEvent(isForce: Boolean? = null) {
        // Unlike the scan and tag paths, this requests PROGRESS whatever the current task state
        // is.
        withExecutorCheck(
            onSuccess = {
                val onRetry = ShowErrorConfig.SnackbarRetry(
                    onRetryClick = { handleStartEvent(isForce) }
                )

                launchWithError(showConfig = onRetry) {
                    withLoading {
                        // isForce is forwarded unchanged, and the retry keeps it.
                        updateTaskStateUseCase(oldPriceId, TaskState.PROGRESS, isForce)
                    }
                }
            },
        )
    }

    private fun handleCompleteEvent(isForce: Boolean? = null) {
        withExecutorCheck(
            onSuccess = {
                val onRetry = ShowErrorConfig.SnackbarRetry(
                    onRetryClick = { handleCompleteEvent(isForce) }
                )

                launchWithError(showConfig = onRetry) {
                    withLoading {
                        // The Finish route follows withLoading inside the same block, so it
                        // happens only if the READY update succeeded.
                        updateTaskStateUseCase(oldPriceId, TaskState.READY, isForce)
                    }
                    route(Route.Finish)
                }
            },
        )
    }

    private fun updateProductList(barCodes: List<UiBarcode>, isForce: Boolean? = null) {
        // A second barcode arriving while an update is in progress returns here and is dropped.
        if (!scanProcessingGuard.tryAcquire()) return

        if (!::fullOldPrice.isInitialized) {
            launch {
                postMessage(
                    SnackbarMessage(
                        message = getString(Res.string.features_task_old_price_wait_for_task_loading),
                        type = AuraMessageType.Error,
                    ),
                )
            }
            // The guard is released on this early exit so the next scan after loading can run.
            scanProcessingGuard.release()
            return
        }
        // canRetry re-acquires the guard before a reassignment retry, because the failed
        // reassignment released it through onCancelled. onCancelled releases it when the dialog is
        // declined or dismissed.
        withExecutorCheck(
            onSuccess = {
                val onRetry = ShowErrorConfig.SnackbarRetry(
                    onRetryClick = {
                        updateProductList(barCodes = barCodes, isForce = isForce)
                    },
                )

                launchWithError(showConfig = onRetry) {
                    try {
                        // The focus waits for the list version this update produces.
                        val focusAfterProductListVersion = productListVersion + 1
                        // For a NEW task, the state update and the product list update share one
                        // loading indicator, and the list update is skipped if the state update
                        // fails.
                        val updateResult = withLoading {
                            if (fullOldPrice.state == TaskState.NEW) {
                                updateTaskStateUseCase(oldPriceId, TaskState.PROGRESS, isForce)
                            }
                            updateProductListUseCase(oldPriceId, barCodes.map { it.value })
                        }
                        // The zero-scanned case is tested first, so 0 of 0 is not reported as "all
                        // not found". Example: 1 of 1 invalid gives the singular message, 2 of 2
                        // the plural, 1 of 3 "not all found", and 0 of 3 no message.
                        val warningMessage = when {
                            updateResult.scannedProductCount == 0 ->
                                getString(Res.string.features_task_old_price_no_product)
                            updateResult.invalidProductsCount == updateResult.scannedProductCount ->
                                getString(
                                    if (updateResult.scannedProductCount == 1) {
                                        Res.string.features_task_old_price_product_not_found_gk
                                    } else {
                                        Res.string.features_task_old_price_products_not_found_gk
                                    }
                                )
                            updateResult.invalidProductsCount > 0 ->
                                getString(Res.string.features_task_old_price_not_all_products_not_found_gk)
                            else -> null
                        }
                        warningMessage?.let { postMessage(SnackbarMessage(message = it, type = AuraMessageType.Error)) }
                        // Only the first resolved PLU is focused, even when several products were
                        // added.
                        updateResult.resolvedProductPluList.firstOrNull()?.let {
                            requestProductFocus(it, focusAfterProductListVersion)
                        }
                    } finally {
                        // The release sits in finally, so it also runs after a failure in the
                        // update or in getString, before the retry snackbar lets the user start
                        // over.
                        scanProcessingGuard.release()
                    }
                }
            },
            canRetry = scanProcessingGuard::tryAcquire,
            onCancelled = { scanProcessingGuard.release() }
        )
    }

    private fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        when (outcomingEvent) {
            // Reader start and stop events need no handling.
            ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped,
            ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> Unit
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> postIntent(
                intent = Intent.AdditionalProductList(
                    barCodeList = arrayOf(
                        UiBarcode(
                            value = outcomingEvent.barcode.value,
                            format = outcomingEvent.barcode.format.mapUiBarcodeFormat(),
                        ),
                    ),
                ),
            )
            is ScanHardwareComponentEvents.OutcomingEvent.Error -> launch {
                // Scanner errors only produce a snackbar; the guard is not involved.
                postMessage(
                    SnackbarMessage(
                        message = getString(Res.string.features_task_old_price_scan_error),
                        type = AuraMessageType.Error,
                    ),
                )
            }
        }
    }

    private fun handleChangeStatusToReopened(isForce: Boolean? = null) {
        withExecutorCheck(
            onSuccess = {
                val onRetry = ShowErrorConfig.SnackbarRetry(
                    onRetryClick = {
                        handleChangeStatusToReopened(isForce = isForce)
                    },
                )

                launchWithError(showConfig = onRetry) {
                    withLoading {
                        // The Finish route follows the REOPENED update, so it is skipped when the
                        // update fails.
                        updateTaskStateUseCase(oldPriceId, TaskState.REOPENED, isForce)
                    }
                    route(Route.Finish)
                }
            },
        )
    }

    private fun handleSelectedLayout(layout: UiLayout) {
        // The field is stored before the state update so that the print call below attaches this
        // layout to every tag.
        this.layout = layout
        updateState {
            it.copy(
                selectedLayout = layout,
            )
        }
        launch {
            // Selecting a layout immediately opens printing with it.
            handlePrintTagsEvent()
        }
    }

    private fun handleBackClick() {
        route(Route.Back)
    }

    private fun handleExecutorClick() {
        // Without an executor, id 0 is routed.
        route(Route.OpenEmployee(employeeId = fullOldPrice.executor?.id ?: 0))
    }

    private fun handleReassignClick() {
        // The result callback is handleReassigned, which updates the executor for the employee
        // chosen on that screen.
        route(
            Route.Reassign(
                taskId = taskId,
                employeeId = fullOldPrice.executor?.id ?: 0,
                departmentId = fullOldPrice.department.id,
                onResult = ::handleReassigned,
            )
        )
    }

    private fun handlePhotoClick(path: String) {
        // The gallery opens with the single photo selected at index 0.
        route(Route.Gallery(listOf(path), 0))
    }

    private fun updateUiState(fullOldPrice: FullOldPrice) {
        val products = fullOldPrice.getItems()
        val taskInfo = fullOldPrice.getTaskInfo()
        // The productListVersion field is advanced inside the updater, comparing the current and
        // new lists, so it stays in step with the list the state holds.
        updateState { state ->
            productListVersion = nextProductListVersion(
                currentVersion = productListVersion,
                currentProductList = state.productItems,
                updatedProductList = products,
            )
            // associate keeps the last id when two products share a PLU.
            val productIds = products.associate { it.product.plu to it.product.id }
            // This resolves a focus that requestProductFocus stored because the list had not yet
            // reached the required version.
            val pendingFocusProductId = findPendingFocusProductId(
                productIdByPlu = productIds,
                pendingFocusProductPlu = state.pendingFocusProductPlu,
                productListVersion = productListVersion,
                requiredProductListVersion = state.pendingFocusAfterProductListVersion,
            )

            // When the focus resolves, the pending PLU and version are cleared together. Otherwise
            // they are kept, and any earlier focus id stays in place.
            state.copy(
                taskInfo = taskInfo,
                productItems = products,
                productListVersion = productListVersion,
                pendingFocusProductPlu = if (pendingFocusProductId != null) null else state.pendingFocusProductPlu,
                pendingFocusAfterProductListVersion = if (pendingFocusProductId != null) {
                    null
                } else {
                    state.pendingFocusAfterProductListVersion
                },
                focusProductId = pendingFocusProductId ?: state.focusProductId,
            )
        }
    }

    private fun requestProductFocus(productPlu: String, afterProductListVersion: Long) {
        // The focus is tried against the current list first, because the snapshot with the new
        // product may already have arrived before the update call returned. If it cannot be
        // resolved yet, the PLU and version are parked for updateUiState.
        updateState { state ->
            val focusProductId = findPendingFocusProductId(
                productIdByPlu = state.productItems.associate { it.product.plu to it.product.id },
                pendingFocusProductPlu = productPlu,
                productListVersion = state.productListVersion,
                requiredProductListVersion = afterProductListVersion,
            )

            // focusProductId is replaced by the result, so an unresolved request also clears any
            // earlier focus until the list catches up.
            state.copy(
                pendingFocusProductPlu = if (focusProductId != null) null else productPlu,
                pendingFocusAfterProductListVersion = if (focusProductId != null) null else afterProductListVersion,
                focusProductId = focusProductId,
            )
        }
    }

    private fun acknowledgeProductFocus(productId: String) {
        // The UI reports a handled focus here, and acknowledgeFocusProduct decides from both ids
        // what focus remains.
        updateState { state ->
            state.copy(
                focusProductId = acknowledgeFocusProduct(
                    focusProductId = state.focusProductId,
                    acknowledgedProductId = productId,
                ),
            )
        }
    }

    /**
     * The executor and author are mapped only when present, and stay null otherwise.
     */
    private fun FullOldPrice.getTaskInfo() = UiTaskInfo(
        id = id,
        type = UiTaskTypeWrapperMapper.invoke(taskType),
        description = shortDescription,
        state = UiTaskStateMapper.invoke(state),
        priority = UiTaskPriorityMapper.invoke(priority),
        department = UiDepartmentMapper.invoke(department),
        executor = executor?.let(UiTaskEmployeeMapper::invoke),
        author = creator?.let(UiTaskEmployeeMapper::invoke),
        createdAt = createdAt,
        deadLine = deadline,
        instruction = instruction,
    )

    private fun FullOldPrice.getItems(): SnapshotStateList<UiOldPriceProduct> {
        // A snapshot state list is used, so Compose can observe the items.
        return mutableStateListOf<UiOldPriceProduct>().apply {
            // The list is sorted by tag type, then group code, then category name; compareBy
            // places null values before non-null ones.
            val sortedProductList = this@getItems.products.sortedWith(
                compareBy(
                    { it.priceTagType },
                    { it.groupCode },
                    { it.categoryName },
                )
            )

            sortedProductList.forEach {
                add(it.toUiOldPriceProduct())
            }
        }
    }

    /**
     * Example: with newPrice 89.99 and regularPrice 99.99, 99.99 is shown as the regular price. If
     * the two are equal, or either is null, no regular price is shown.
     */
    fun Product.toUiOldPriceProduct(): UiOldPriceProduct {

        // если newPrice не равен regularPrice, то покажем regularPrice как старую цену
        val newPriceRegularPriceDiffOldPrice = if (newPrice != null
            && regularPrice != null
            && regularPrice != newPrice
        ) {
            regularPrice
        } else {
            null
        }

        // The outer wrapper from the components package pairs the presentation model of the same
        // simple name with the tag type. The full-size photo reuses photoUrl.
        return UiOldPriceProduct(
            product = ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.model.UiOldPriceProduct(
                id = id,
                name = name,
                plu = plu,
                categoryName = categoryName,
                photoUrl = photoUrl,
                fullSizePhotoUrl = photoUrl,
                regularPrice = newPriceRegularPriceDiffOldPrice,
                oldPrice = oldPrice,
                newPrice = newPrice,
                childCardPrice = childCardPrice,
                stock = stock,
                unit = unit,
                promotion = promotion?.toUiPromotion(),
            ),
            priceTagType = priceTagType,
        )
    }

    fun Promotion.toUiPromotion(): UiPromotion {
        // Each promotion subtype maps to its UI type. Only MplusN passes m; Ir passes n and a
        // discount percent, with m set to null.
        return when (this) {
            is Promotion.Promo -> UiPromotion(
                type = UiPromotion.Type.PROMO,
                price = this.price,
                startDate = this.startDate,
                endDate = this.endDate,
            )

            is Promotion.Card -> UiPromotion(
                type = UiPromotion.Type.CARD,
                price = this.price,
                startDate = this.startDate,
                endDate = this.endDate,
            )

            is Promotion.BfPs -> UiPromotion(
                type = UiPromotion.Type.BFPS,
                price = this.price,
                startDate = this.startDate,
                endDate = this.endDate,
            )

            is Promotion.MplusN -> UiPromotion(
                type = UiPromotion.Type.MN,
                price = this.price,
                startDate = this.startDate,
                endDate = this.endDate,
                m = this.m,
                n = this.n,
            )

            is Promotion.Ir -> UiPromotion(
                type = UiPromotion.Type.IR,
                price = this.price,
                startDate = this.startDate,
                endDate = this.endDate,
                m = null,
                n = this.n,
                discountPercent = this.discountPercent,
            )
        }
    }

    // Runs onSuccess only for the task executor; otherwise offers to reassign the task first.
    private fun withExecutorCheck(
        onCancelled: (() -> Unit)? = null,
        canRetry: () -> Boolean = { true },
        onSuccess: () -> Unit,
    ) {
        // The check runs in a coroutine because reading the user and the dialog strings suspends.
        launch {
            val userInfo = userInfoStorage.get()

            // A missing stored user never counts as the executor, so the reassignment dialog is
            // shown.
            val isExecutor = userInfo != null && userInfo.id == fullOldPrice.executorId.toLong()
            if (isExecutor) {
                onSuccess()
                return@launch
            }

            val confirmation = DialogConfig.Confirmation(
                message = getString(Res.string.features_task_old_price_to_complete_this_task_reassign_it),
                positiveButtonText = getString(Res.string.features_task_old_price_reassign),
                negativeButtonText = getString(Res.string.features_task_old_price_cancel)
            )

            // A positive answer reassigns the task to the current user and then runs onSuccess. A
            // negative answer or a dismissal runs onCancelled.
            showDialog(
                dialog = Dialog.Confirmation(
                    config = confirmation,
                    onNegativeButtonClicked = onCancelled,
                    onPositiveButtonClicked = {
                        reassign(
                            onSuccess = onSuccess,
                            onCancelled = onCancelled,
                            canRetry = canRetry
                        )
                    },
                    onDismiss = onCancelled,
                )
            )
        }.invokeOnCompletion {
            // If this coroutine fails or is cancelled, for example while the component is
            // destroyed, onCancelled still runs, so a held scan guard is released.
            if (it != null) onCancelled?.invoke()
        }
    }

    private fun reassign(
        onSuccess: () -> Unit,
        onCancelled: (() -> Unit)? = null,
        canRetry: () -> Boolean = { true }
    ) {
        // A retry runs only if canRetry allows it. In a product list update, that means
        // re-acquiring the scan guard.
        val onRetry = ShowErrorConfig.SnackbarRetry(
            onRetryClick = {
                if (canRetry()) reassign(
                    onSuccess = onSuccess,
                    onCancelled = onCancelled,
                    canRetry = canRetry
                )
            }
        )
        launchWithErrorRoot(showConfig = onRetry) {
            // The task goes to the stored user; without one the reassignment is cancelled.
            val userId = userInfoStorage.get()?.id?.toInt()
            // Without a stored user the caller is told the action was cancelled, and no error is
            // shown.
            if (userId == null) {
                onCancelled?.invoke()
                return@launchWithErrorRoot
            }
            // Any failure reports cancellation and is rethrown, so launchWithErrorRoot's error
            // handling with the retry snackbar still sees it.
            try {
                withLoading {
                    reassignUseCase(taskId, userId)
                    // The local executor is updated only after the server-side reassignment
                    // succeeds.
                    updateExecutorUseCase(taskId, userId)
                }
            } catch (error: Throwable) {
                onCancelled?.invoke()
                throw error
            }
            // The original action runs only after both calls succeed.
            onSuccess()
        }
    }

    /**
     * Because the function is inline, the block can call suspend functions of the calling
     * coroutine, and the finally block clears the flag on failure or cancellation.
     */
    private inline fun <T> withLoading(block: () -> T): T {
        try {
            showLoading()
            return block()
        } finally {
            hideLoading()
        }
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }
}
