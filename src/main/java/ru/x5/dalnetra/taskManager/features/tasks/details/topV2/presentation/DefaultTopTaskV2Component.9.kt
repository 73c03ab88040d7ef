package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import evmebex.features.tasks.details.topv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__reassign
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__to_complete_this_task_reassign_it

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTaskProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.topTask.getMessageCancel
import ru.x5.dalnetra.taskManager.features.utils.dataState.dataOrNull

internal class DefaultTopTaskV2Component(
    private val taskId: String
) : DefaultBaseScreenComponent<TopTaskV2Component.Intent, TopTaskV2Component.State, TopTaskV2Component.Effect, TopTaskV2Component.Route>(),
    TopTaskV2Component {

    private val topTaskLocalFlow = MutableStateFlow<TopTask?>(null)

    private suspend fun setProductStatus(
        productId: String,
        status: TopTaskProductStatusShelf,
        actualStock: Float
    ) {
        setProductStatusUseCase(
            storeSapId = state.value.storeSapId!!,
            taskId = taskId,
            productId = productId,
            status = status,
            actualStock = actualStock
        )
        // Runs only after the use case returns, so a throwing call leaves the local products
        // unchanged. A null product list becomes empty, and a null task stays null.
        topTaskLocalFlow.update {
            it?.copy(products = it.products?.map {
                if (productId == it.id) it.copy(status = status) else it
            }.orEmpty())
        }
    }

    private fun withExecutorCheck(block: (isNotNeededToReassign: Boolean) -> Unit) {
        launch {
            val userId = userInfoStorage.get()?.id
            val assigneeId = state.value.uiTopTask.dataOrNull()?.taskAssignee?.id
            when {
                userId == assigneeId -> block(true)
                // An unassigned task is taken over without asking. The block gets false because
                // the assignee changed.
                assigneeId == null -> assignToSelf { block(false) }
                // The task belongs to someone else: offer to reassign it
                else -> showDialog(
                    BaseScreenComponent.DialogConfig.Empty(
                        icon = Icons.EXCLAMATION,
                        message = getString(Res.string.features_tasks_details_top_v2__to_complete_this_task_reassign_it),
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(getMessageCancel(), { hideDialog() }, false),
                            BaseScreenComponent.DialogConfig.Button(
                                getString(Res.string.features_tasks_details_top_v2__reassign),
                                {
                                    hideDialog()
                                    assignToSelf { block(false) }
                                }
                            )
                        )
                    )
                )
            }
        }
    }

    private fun withStartedStatusCheck(block: () -> Unit) {
        // Does nothing, and never calls the block, while the task data is not loaded.
        val topTask = state.value.uiTopTask.dataOrNull() ?: return
        // A NEW task is moved to IN_PROGRESS before the block runs. If that update fails, the
        // error is handled and the block is skipped.
        if (topTask.state == TaskState.NEW) {
            launch {
                try {
                    setTaskStatusUseCase(
                        storeSapId = state.value.storeSapId!!,
                        taskId = topTask.id,
                        status = TaskState.IN_PROGRESS
                    )
                    topTaskLocalFlow.update {
                        it?.copy(state = TaskState.IN_PROGRESS)
                    }
                    Result.success(Unit)
                } catch (t: Throwable) {
                    Logger.e("", t)
                    // Rethrows only when this coroutine is itself cancelled, so cancellation
                    // propagates; a CancellationException from elsewhere while still active
                    // becomes a failure instead.
                    if (t is CancellationException) {
                        coroutineContext.ensureActive()
                    }
                    Result.failure<Unit>(t)
                }
                    .onSuccess { block() }
                    .onFailure { handleAuraTasksError(it) }
            }
        } else {
            // Any other state runs the block right away, on the caller's thread, without
            // launching.
            block()
        }
    }

    private fun withExecutorAndTaskStatusCheck(block: (isNotNeededToReassign: Boolean) -> Unit) {
        // The assignee is settled first, so the status change happens only for a task the user now
        // holds.
        withExecutorCheck { isNotNeededToReassign ->
            withStartedStatusCheck { block(isNotNeededToReassign) }
        }
    }
}
