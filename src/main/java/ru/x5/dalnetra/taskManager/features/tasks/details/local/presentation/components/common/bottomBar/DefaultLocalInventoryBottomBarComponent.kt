/*
 * Drives the bottom bar of a local inventory task screen as an MVI component. Each domain data
 * emission is combined with two permission checks into a bar state, and that state's button
 * callbacks post intents back into this component. handleIntent sends each intent to a handler
 * that either opens a route (dialog or bottom sheet) or runs use cases in a launched coroutine.
 * Results reach the parent only as outcoming events: routes, errors, loader toggles and success
 * notices. Handlers read the latest domainDataFlow value when they run, and several of them
 * require it to be non-null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__attention
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__inventory_release_is_not_available
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__ok
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_complete_li_button
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_complete_li_text
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_complete_li_title
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.OriginTypeLITask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.DeleteCachedProductUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.DeleteProductLocalInventoryUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.CompleteLIUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.SendProductsForRecountUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.completeLi.LiTaskWorkBeforeCompleteLiUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.countFinish.LiTaskFinishCountUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.countFinish.LiTaskWorkBeforeFinishCountUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.analytics.LocalInventoryTaskAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar.LocalInventoryBottomBarComponent.DomainData
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar.LocalInventoryBottomBarComponent.Effect
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar.LocalInventoryBottomBarComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar.LocalInventoryBottomBarComponent.OutcomingEvent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar.LocalInventoryBottomBarComponent.State
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiLocalInventoryBottomBarState
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.ext.getFinishBottomSheetText
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.ext.getFinishBottomSheetTitle

/**
 * withExecutorCheck receives a block and decides whether to run it; the finish-count flow proceeds
 * only from inside that block.
 */
internal class DefaultLocalInventoryBottomBarComponent(
    componentContext: ComponentContext,
    private val domainDataFlow: StateFlow<DomainData?>,
    private val localInventoryTaskAnalytics: LocalInventoryTaskAnalytics,
    private val withExecutorCheck: (() -> Unit) -> Unit,
) : DefaultMviComponent<Intent, State, Effect>(
    componentContext = componentContext,
    initialState = State(),
), LocalInventoryBottomBarComponent {
    /**
     * Koin's inject() is lazy, so each use case is resolved on first access rather than at
     * construction.
     */
    private val finishCountLocalInventoryTaskUseCase: LiTaskFinishCountUseCase by inject()
    private val liTaskWorkBeforeFinishCountUseCase: LiTaskWorkBeforeFinishCountUseCase by inject()
    private val completeLIUseCase: CompleteLIUseCase by inject()
    private val hasPermissionUseCase: HasPermissionUseCase by inject()

    private val userInfoStorage: UserInfoStorage by inject()
    private val sendProductsForRecountUseCase: SendProductsForRecountUseCase by inject()
    private val liTaskWorkBeforeCompleteLiUseCase: LiTaskWorkBeforeCompleteLiUseCase by inject()
    private val deleteProductLocalInventoryUseCase: DeleteProductLocalInventoryUseCase by inject()
    private val deleteCachedProductUseCase: DeleteCachedProductUseCase by inject()

    /**
     * Default MutableSharedFlow has no replay and no buffer: emit waits until every current
     * subscriber takes the event, and an event emitted while nobody collects is lost.
     */
    private val _outcomingEvents =
        MutableSharedFlow<OutcomingEvent>()
    override val outcomingEvents: Flow<OutcomingEvent> =
        _outcomingEvents.asSharedFlow()

    /**
     * Filled by sendIncomingEvent; with no replay, an event emitted while nothing collects this
     * flow is not kept.
     */
    private val incomingEvents = MutableSharedFlow<LocalInventoryBottomBarComponent.IncomingEvent>()

    init {
        // Started from init so that the bar state is derived from the first domain data value as
        // soon as the component exists.
        observeDataFlow()
    }

    override fun sendIncomingEvent(event: LocalInventoryBottomBarComponent.IncomingEvent) {
        // Emitting in a launched coroutine lets non-suspending callers send events without waiting
        // for collectors.
        launch {
            incomingEvents.emit(event)
        }
    }


    private fun observeDataFlow() {
        launch {
            // Collection is cancelled when the lifecycle falls below the required state and
            // restarts when it comes back, at which point the StateFlow delivers its current value
            // again.
            repeatOnLifecycle {
                // Permissions are queried again for every emission, so a permission change takes
                // effect with the next data update. A null domainData gives a null task and a
                // selectedCount of 0, which ends in the Other state.
                domainDataFlow.collect { domainData ->
                    val hasShowRecountButtonPermission =
                        hasPermissionUseCase("AURA:LOC_INV:DIFF_CHECK:SHOW_RECOUNT_BUTTON")
                    val hasDeleteItemsPermission = hasPermissionUseCase("AURA:LOC_INV:DIFF_CHECK:DELETE_ITEM")
                    updateStateBy {
                        it.copy(
                            uiLocalInventoryBottomBarState = determineBottomBarState(
                                localInventoryTask = domainData?.localInventoryTask,
                                hasShowRecountButtonPermission = hasShowRecountButtonPermission,
                                hasDeleteItemsPermission = hasDeleteItemsPermission,
                                selectedCount = domainData?.selectedProductIds?.size ?: 0,
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Each event goes out in its own coroutine, so the calling handler never suspends while the
     * shared flow waits for slow subscribers.
     */
    private fun sendOutcomingEvent(outcomingEvent: OutcomingEvent) {
        launch {
            _outcomingEvents.emit(outcomingEvent)
        }
    }

    private fun sendRouteEvent(route: LocalInventoryTaskComponent.Route) {
        sendOutcomingEvent(
            OutcomingEvent.Route(route)
        )
    }


    private fun sendErrorEvent(throwable: Throwable) {
        sendOutcomingEvent(OutcomingEvent.Error(throwable))
    }

    private fun sendSetFullScreenLoaderEvent(fullScreenLoader: Boolean) {
        sendOutcomingEvent(OutcomingEvent.SetFullScreenLoader(fullScreenLoader))
    }

    /**
     * The when is exhaustive over Intent, so adding an intent requires adding a branch here.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.CompleteLIButtonClick -> handleCompleteLIButtonClick()
            Intent.FinishCountButtonClick -> handleFinishCountButtonClick()
            Intent.ScanButtonClick -> handleScanButtonClick()
            Intent.SendToRecountButtonClick -> handleSendToRecountButtonClick()
            Intent.DeleteButtonClick -> handleDeleteButtonClick()
            Intent.CancelDeleteButtonClick -> handleCancelButtonClick()
        }
    }

    /**
     * Only opens a confirmation dialog. Deletion runs only from onDelete, and dismissing the
     * dialog does nothing.
     */
    fun handleDeleteButtonClick(){
        sendRouteEvent(
            LocalInventoryTaskComponent.Route.DeleteItemDialog(
                false,
                onDelete = {
                    deleteItem()
                },
                onDismiss = {}
            )
        )


    }

    /**
     * Inputs are read once, before launching, so later selection changes do not affect this
     * request; if any part is null it returns silently. Example: selected ids {a, c} with products
     * a (PLU 100), b (200) and c (300) give pluId [100, 300]. Selected ids that are missing from
     * products are skipped.
     */
    private fun deleteItem() {
        val productIds = domainDataFlow.value?.selectedProductIds ?: return
        val inventoryId = domainDataFlow.value?.localInventoryTask?.inventoryId ?: return
        val products = domainDataFlow.value?.localInventoryTask?.products ?: return
        val pluId = products.filter { productIds.contains(it.id) }.map { it.plu }
        launch {
            sendSetFullScreenLoaderEvent(true)
            val result: Result<Unit> = try {
                // Deletion by PLU through the use case comes first; the cache cleanup and
                // RemoveItems happen only after it succeeds, so the list does not drop items the
                // deletion rejected.
                deleteProductLocalInventoryUseCase(
                    inventoryId = inventoryId,
                    plues = pluId
                )
                Result.success(Unit)
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                // If the launching coroutine itself was cancelled, ensureActive rethrows and the
                // error event is skipped. A cancellation raised from inside the call while this
                // coroutine is still active becomes an ordinary failure.
                if (throwable is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(throwable)
            }
            result.onSuccess {
                // Suspends until every cached product has been processed, so RemoveItems is sent
                // only after the cache work ends.
                deleteProductsFromDatabase(productIds)
                sendOutcomingEvent(OutcomingEvent.RemoveItems(productIds))
            }.onFailure { throwable ->
                sendErrorEvent(throwable)
            }
        }
    }

    /**
     * Each id is deleted in its own child coroutine, so the deletions run concurrently.
     * coroutineScope waits for all of them; if one fails, the others are cancelled and the
     * exception lands in the catch below. An empty collection succeeds at once.
     */
    private suspend fun deleteProductsFromDatabase(productIds: Collection<String>): Result<Unit> =
        try {
            coroutineScope {
                productIds.forEach { productId ->
                    launch { deleteCachedProductUseCase(productId) }
                }
            }
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Logger.e("", throwable)
            // A cancellation of the caller itself is propagated, other cancellations become a failure
            if (throwable is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            Result.failure(throwable)
        }

    /**
     * Only asks the parent to clear the current selection; nothing is deleted.
     */
    fun handleCancelButtonClick() {
        launch {
            sendOutcomingEvent(OutcomingEvent.RemoveSelectionOfItems)
        }
    }

    fun handleSendToRecountButtonClick(){
        localInventoryTaskAnalytics.recountClicked()
        // Assumes domain data is present. The recount button is only built in the CHECK_DIFF
        // state, which needs a non-null task.
        val domainData = domainDataFlow.value!!
        // PLUs of the selected products, in product-list order, taken at click time. The executor
        // sheet's callback sends this captured list even if the selection changes while the sheet
        // is open.
        val selectedPlus = domainData.localInventoryTask.products
            .mapNotNull { if(domainData.selectedProductIds.contains(it.id)) it.plu else null }
        // Pre-fills the executor sheet with the employee who finished the first count, if there is
        // one.
        val countFinishedFirstEmployee = domainData.localInventoryTask.countFinishedFirstEmployee
        sendRouteEvent(
            LocalInventoryTaskComponent.Route.ExecutorSelectionBottomSheet(
                currentExecutorId = countFinishedFirstEmployee?.id,
                currentExecutorName = countFinishedFirstEmployee?.label,
                onExecutorSelected = {
                    sendProductsForRecount(selectedPlus, it)
                },
            )
        )
    }

    private fun sendProductsForRecount(pluList: List<String>, executorId: Long?) {
        launch {
            val newExecutorId: Result<Long?> = try {
                sendSetFullScreenLoaderEvent(true)
                // A null executor falls back to the current user's id from storage. If that is
                // also null, a null assignee is passed to the use case.
                var newExecutorId = executorId ?: userInfoStorage.get()?.id
                val value = domainDataFlow.value!!
                val inventoryId = value.localInventoryTask.inventoryId
                sendProductsForRecountUseCase(
                    inventoryId = inventoryId,
                    pluList = pluList,
                    assigneeExternalId = newExecutorId
                )
                Result.success(newExecutorId)
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                if (throwable is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(throwable)
            }
            // On success the id that was actually used, possibly the fallback user id, is reported
            // in SendToRecountSuccess.
            newExecutorId.onFailure { throwable ->
                sendErrorEvent(throwable)
            }
            newExecutorId.onSuccess { newExecutorId ->
                onRecountSuccess(newExecutorId)
            }

        }
    }

    private fun onRecountSuccess(newExecutorId: Long?) {
        sendOutcomingEvent(OutcomingEvent.SendToRecountSuccess(newExecutorId))
    }


    private fun handleFinishCountButtonClick() {
        // The finish sheet opens only if withExecutorCheck invokes the block; the unsent work is done first, and the
        // sheet's title and text come from its result. Its positive button finishes the count stage.
        withExecutorCheck {
            launch {
                try {
                    sendSetFullScreenLoaderEvent(true)
                    val domainData = domainDataFlow.value!!
                    val taskId = domainData.localInventoryTask.taskId
                    val inventoryId = domainData.localInventoryTask.inventoryId
                    localInventoryTaskAnalytics.finishRecountClicked(taskId)
                    // The pre-finish work runs before the permission check and the sheet. If it
                    // fails, the catch below sends an error event and no sheet opens.
                    val taskFinishState = liTaskWorkBeforeFinishCountUseCase(taskId, inventoryId)
                    val hasDiffScreenPermissions = hasPermissionUseCase("AURA:LOC_INV:DIFF_CHECK:VIEW")
                    sendRouteEvent(
                        LocalInventoryTaskComponent.Route.FinishTaskBottomSheet(
                            title = taskFinishState.getFinishBottomSheetTitle(),
                            text = taskFinishState.getFinishBottomSheetText(hasDiffScreenPermissions),
                            onPositiveButtonClick = { finishCountStage(inventoryId) },
                        )
                    )
                    sendSetFullScreenLoaderEvent(false)
                } catch (e: Throwable) {
                    Logger.e("", e)
                    // Rethrows only when this coroutine is itself cancelled; any other
                    // cancellation is reported as an error.
                    if (e is CancellationException) currentCoroutineContext().ensureActive()
                    sendErrorEvent(e)
                }
            }
        }

    }


    /**
     * Runs only from the finish sheet's positive button. The inventoryId is the one captured when
     * the sheet was built, not a fresh read of domain data.
     */
    private fun finishCountStage(inventoryId: String) {
        launch {
            val result: Result<Unit> = try {
                sendSetFullScreenLoaderEvent(true)
                finishCountLocalInventoryTaskUseCase(inventoryId)
                Result.success(Unit)
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                if (throwable is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(throwable)
            }
            result.onFailure { throwable ->
                sendErrorEvent(throwable)
                // Returning from launch here ensures FinishCountSuccess is never sent after a
                // failure.
                return@launch
            }
            onFinishCountSuccess()
        }
    }

    private fun onFinishCountSuccess() {
        sendOutcomingEvent(OutcomingEvent.FinishCountSuccess)
    }

    /**
     * Private entry point for the intent; it delegates to the public handleCompleteLIClick.
     */
    private fun handleCompleteLIButtonClick() = handleCompleteLIClick()


    /**
     * Analytics is recorded on the click itself, before the user confirms. The strings are loaded
     * inside a coroutine because getString suspends.
     */
    fun handleCompleteLIClick() {
        localInventoryTaskAnalytics.completeLiClicked()
        launch {
            val completeLiTitle =
                getString(Res.string.local_inventory_complete_li_title)
            val completeLiText =
                getString(Res.string.local_inventory_complete_li_text)
            val completeLiButton =
                getString(Res.string.local_inventory_complete_li_button)
            sendRouteEvent(
                LocalInventoryTaskComponent.Route.FinishTaskBottomSheet(
                    title = completeLiTitle,
                    text = completeLiText,
                    positiveButtonText = completeLiButton,
                    onPositiveButtonClick = {
                        completeLI()
                    }
                )
            )
        }
    }


    /**
     * Runs only after the confirmation sheet's positive button. LiCompleteProcessStarted is
     * emitted before any work, so the parent learns of the attempt even if it fails.
     */
    private fun completeLI() {
        launch {
            val result: Result<Unit> = try {
                sendOutcomingEvent(OutcomingEvent.SetFullScreenLoader(true))
                sendOutcomingEvent(OutcomingEvent.LiCompleteProcessStarted)
                val localInventoryTask =
                    domainDataFlow.value!!.localInventoryTask
                // The pre-complete work gets the whole task and must finish before completion is
                // requested. The completion call then gets only the inventory id and whether the
                // product list is non-empty.
                liTaskWorkBeforeCompleteLiUseCase(localInventoryTask)
                val inventoryId = localInventoryTask.inventoryId
                val hasProducts = localInventoryTask.products.isNotEmpty()
                completeLIUseCase(inventoryId, hasProducts)
                Result.success(Unit)
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                if (throwable is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(throwable)
            }
            result.onFailure { throwable ->
                sendErrorEvent(throwable)
                // Stops here after a failure so that the success path, with its loader-off and
                // LiCompleted events, does not run.
                return@launch
            }
            onCompleteLISuccess()
        }
    }

    /**
     * Suspends because it loads strings. The loader is hidden first. Without the send permission a
     * warning is shown, but dismissing it and pressing its button both lead to the same
     * LiCompleted event that the permitted path sends at once.
     */
    private suspend fun onCompleteLISuccess() {
        sendSetFullScreenLoaderEvent(false)
        val hasCompleteSendToGkPermission =
            hasPermissionUseCase("AURA:TASK:INVENTORY:COMPLETE:SEND_TO_GK")
        if (hasCompleteSendToGkPermission) {
            navigateBackAndShowMessageAfterCompleteLi()
        } else {

            val text = getString(Res.string.local_inventory__inventory_release_is_not_available)

            val title = getString(Res.string.local_inventory__attention)

            val buttonText = getString(Res.string.local_inventory__ok)

            sendRouteEvent(
                LocalInventoryTaskComponent.Route.Warning(
                    text = text,
                    buttonText = buttonText,
                    title = title,
                    onDismiss = { navigateBackAndShowMessageAfterCompleteLi() },
                    onButtonClick = { navigateBackAndShowMessageAfterCompleteLi() },
                )
            )

        }
    }

    private fun navigateBackAndShowMessageAfterCompleteLi() {
        sendOutcomingEvent(OutcomingEvent.LiCompleted)
    }

    private fun handleScanButtonClick() {
        sendOutcomingEvent(OutcomingEvent.ScanButtonClick)
    }

    /**
     * Shared by the COUNT and RECOUNT branches that apply to a task in progress with products.
     */
    private fun createCompleteButtonState(): UiLocalInventoryBottomBarState {
        return UiLocalInventoryBottomBarState.WithCompleteButton(
            onCompleteClick = { postIntent(Intent.FinishCountButtonClick) },
            onScannerClick = { postIntent(Intent.ScanButtonClick) },
        )
    }

    /**
     * The first matching branch wins, so order matters. Example: COUNT, delete permission, EMPTY
     * origin and 2 selected gives WithDeleteButton even for an in-progress task with products. The
     * same task with 0 selected gives WithCompleteButton. COUNT with no products falls through to
     * ScannerOnly. CHECK_DIFF gives recount buttons, and a null task or an unlisted substatus
     * gives Other.
     */
    private fun determineBottomBarState(
        localInventoryTask: LocalInventoryTask?,
        hasShowRecountButtonPermission: Boolean,
        hasDeleteItemsPermission: Boolean,
        selectedCount: Int,
    ): UiLocalInventoryBottomBarState {
        // The first three branches compare through localInventoryTask?.substatus so the compiler
        // treats the task as non-null in the rest of each condition. The later branches use this
        // local copy.
        val substatus = localInventoryTask?.substatus
        return when {
            // Mode: Count + Delete items
            localInventoryTask?.substatus == LocalInventoryTaskSubstatus.COUNT &&
                    hasDeleteItemsPermission &&
                    (localInventoryTask.originTypeLITask == OriginTypeLITask.EMPTY) &&
                    selectedCount > 0
                -> UiLocalInventoryBottomBarState.WithDeleteButton(
                onCancelClick = { postIntent(Intent.CancelDeleteButtonClick) },
                onDeleteClick = { postIntent(Intent.DeleteButtonClick) },
            )


            localInventoryTask?.substatus == LocalInventoryTaskSubstatus.COUNT &&
                    (localInventoryTask.state == TaskState.IN_PROGRESS) &&
                    localInventoryTask.products.isNotEmpty()
                -> createCompleteButtonState()

            localInventoryTask?.substatus == LocalInventoryTaskSubstatus.RECOUNT &&
                    (localInventoryTask.state == TaskState.IN_PROGRESS) &&
                    localInventoryTask.products.isNotEmpty()
                -> createCompleteButtonState()

            // Mode: Scan only
            substatus == LocalInventoryTaskSubstatus.NULL_STATUS -> {
                UiLocalInventoryBottomBarState.ScannerOnly(
                    onScannerClick = { postIntent(Intent.ScanButtonClick) }
                )
            }

            substatus == LocalInventoryTaskSubstatus.COUNT -> {
                UiLocalInventoryBottomBarState.ScannerOnly(
                    onScannerClick = { postIntent(Intent.ScanButtonClick) }
                )
            }

            substatus == LocalInventoryTaskSubstatus.RECOUNT -> {
                UiLocalInventoryBottomBarState.ScannerOnly(
                    onScannerClick = { postIntent(Intent.ScanButtonClick) }
                )
            }

            // In this state the delete permission is ignored. The recount button's availability
            // comes only from its own permission, and the selection count is passed through for
            // display.
            substatus == LocalInventoryTaskSubstatus.CHECK_DIFF -> UiLocalInventoryBottomBarState.WithRecountButtons(
                onRecountClick = { postIntent(Intent.SendToRecountButtonClick) },
                onCompleteLIClick = { postIntent(Intent.CompleteLIButtonClick) },
                selectedCount = selectedCount,
                isRecountButtonAvailable = hasShowRecountButtonPermission,
            )

            // Default
            else -> UiLocalInventoryBottomBarState.Other
        }
    }
}
