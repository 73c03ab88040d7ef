/*
 * Drives a screen that loads an activated price tag task by id, shows its items, sends them to
 * printing and closes the task. UI events are routed to private handlers that keep the task id and
 * items in fields, post states built by the state manager, and emit route events. Init must come
 * first, because completing and printing read the taskId and priceTags it stores. If a call fails
 * with a GK auth error, the call is saved in afterAuthGkSuccess and run again when GkAuthSuccess
 * arrives.
 */
package ru.x5.mrm.activatedPriceTag.ui

import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Job
import ru.x5.mrm.activatedPriceTag.domain.GetActivatedPriceTagTaskUseCase
import ru.x5.mrm.activatedPriceTag.domain.model.Item
import ru.x5.mrm.activatedPriceTag.ui.model.PrintActivatedPriceTagTaskRouteEvent
import ru.x5.mrm.activatedPriceTag.ui.model.PrintActivatedPriceTagTaskUiEvent
import ru.x5.mrm.activatedPriceTag.ui.model.PrintActivatedPriceTagTaskUiState
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.qualityFreshFrov.ManagerGkCompleteTaskUseCase

/**
 * The "TASK" string given to the base class is the same as the name of Screens.TASK.
 */
class PrintActivatedPriceTagTaskViewModel :
    BaseScreenViewModel<PrintActivatedPriceTagTaskUiEvent, PrintActivatedPriceTagTaskUiState, PrintActivatedPriceTagTaskRouteEvent, 
            PrintActivatedPriceTagTaskStateManager>(
        "TASK"
    ) {
    /**
     * The state manager is taken from the scope, not built here.
     */
    override fun initStateManager(): PrintActivatedPriceTagTaskStateManager = scope.get()

    /**
     * The use case is resolved from the scope on first use, and SYNCHRONIZED lets only one thread
     * create it.
     */
    private val managerGkCompleteTaskUseCase: ManagerGkCompleteTaskUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get() }
    private val getActivatedPriceTagTaskUseCase: GetActivatedPriceTagTaskUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get() }

    /**
     * Each GK auth error overwrites this with the call to retry. It stays null until the first
     * such error, so a GkAuthSuccess that comes earlier does nothing.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null
    /**
     * Once this is true, Complete only navigates back and skips the completion use case.
     */
    private var isPriceTagPrinted = false
    private var taskId: Long? = null
    private var priceTags: List<Item> = emptyList()

    override fun handleUIEvent(event: PrintActivatedPriceTagTaskUiEvent) {
        when (event) {
            is PrintActivatedPriceTagTaskUiEvent.BackClick -> postRouteEvent(PrintActivatedPriceTagTaskRouteEvent.Back)
            is PrintActivatedPriceTagTaskUiEvent.GkAuthSuccess -> afterAuthGkSuccess?.invoke()
            is PrintActivatedPriceTagTaskUiEvent.Init -> handleInit(event.id)
            is PrintActivatedPriceTagTaskUiEvent.Complete -> handleComplete()
            is PrintActivatedPriceTagTaskUiEvent.SuccessPrintEvent -> handleSuccessPrint()
            PrintActivatedPriceTagTaskUiEvent.Print -> printProductList()
        }
    }

    private fun handleInit(id: Long): Job = launchWithGKError(
        // rethrow the error with a retry action attached
        onError = { throw it.addAction { handleInit(id) } },
        onGKAuthError = {
            afterAuthGkSuccess = { handleInit(id) }
            postRouteEvent(PrintActivatedPriceTagTaskRouteEvent.LoginGk)
        }
    ) {
        taskId = id
        postLoadingState(true)
        // The finally block clears the loading flag even when the use case throws, and the error
        // then reaches onError, which attaches a retry for the same id.
        try {
            val activatedPriceTag = getActivatedPriceTagTaskUseCase.invoke(id)
            priceTags = activatedPriceTag.items
            postUiState(stateManager.update(priceTags))
        } finally {
            postLoadingState(false)
        }
    }
    
    private fun handleComplete() {
        if (isPriceTagPrinted) postRouteEvent(PrintActivatedPriceTagTaskRouteEvent.Back)
        else complete()
    }
    
    private fun complete() = launchWithGKError(
        // rethrow the error with a retry action attached
        onError = { throw it.addAction { handleComplete() } },
        onGKAuthError = {
            afterAuthGkSuccess = { handleComplete() }
            postRouteEvent(PrintActivatedPriceTagTaskRouteEvent.LoginGk)
        }
    ) {
        postLoadingState(true)
        try {
            // If Init never set taskId, this block is skipped: nothing is completed and the screen
            // stays open.
            taskId?.let {
                managerGkCompleteTaskUseCase.invoke(it)
                postRouteEvent(PrintActivatedPriceTagTaskRouteEvent.Back)
            }
        } finally {
            postLoadingState(false)
        }
    }

    private fun handleSuccessPrint() {
        isPriceTagPrinted = true
        // Every item is marked as printed, not only the selected ones, and the UI state is then
        // rebuilt from the new list.
        priceTags = priceTags.map { it.copy(printed = true) }
        postUiState(stateManager.update(priceTags))
        postUiMessage(UiMessage.SnackBar(stateManager.selectedPriceTagsSentPrinting))
    }
    
    private fun printProductList() {
        postRouteEvent(PrintActivatedPriceTagTaskRouteEvent.Print(priceTags.map {
            // An item with no layout gives a null layoutTypeName.
            ProductPriceTag(
                plu = it.article,
                name = it.name,
                photoUrl = it.photoUrl,
                layoutTypeName = it.layout?.layout,
            )
        }))
    }
}
