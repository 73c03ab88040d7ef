/*
 * Drives actions on a top-task details screen: reassigning the loaded task to the signed-in user,
 * and marking the task completed once all its products are in a finished status. Both paths raise
 * isChangingProcessing while their coroutine works and lower it afterwards. Early exits lower it
 * before returning. topTaskLocalFlow is shared with the code that supplies it. After a successful
 * completion it is updated to COMPLETED, then auto-adaptation runs, and only if that succeeds are
 * onTaskFinished and the Back route fired. Failures are logged and passed to error handlers.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.isInFinishedStatus
import ru.x5.dalnetra.taskManager.features.utils.dataState.dataOrNull

internal class DefaultTopTaskV2Component(
    context: ComponentContext,

    private val onTaskFinished: () -> Unit,
    private val topTaskLocalFlow: MutableStateFlow<TopTask?>,
) : DefaultBaseScreenComponent<
        TopTaskV2Component.Intent,
        TopTaskV2Component.State,
        TopTaskV2Component.Effect,
        TopTaskV2Component.Route
        >(context),
    TopTaskV2Component {

    // The block runs only if and when withStartedStatusCheck invokes its lambda, and it receives
    // isNotNeededToReassign unchanged.
    private fun runStatusCheckedBlock(
        block: (isNotNeededToReassign: Boolean) -> Unit,
        isNotNeededToReassign: Boolean,
    ) = withStartedStatusCheck {
        block.invoke(isNotNeededToReassign)
    }

    // Reassigns the current task to the signed-in user and reloads it on success.
    private fun assignToSelf(
        onSuccess: () -> Unit = {},
    ) {
        topTaskV2Analytics.taskAssignedToSelfClicked()

        launch {
            // The flag is set inside the coroutine, so it turns true only once the coroutine
            // starts.
            updateStateBy { copy(isChangingProcessing = true) }

            runCatching {
                // This flag is cleared here because return@launch skips the reset at the end of
                // the coroutine.
                val userInfo = userInfoStorage.get() ?: run {
                    updateStateBy { copy(isChangingProcessing = false) }
                    return@launch
                }

                val userId = userInfo.id

                // If the displayed task is not loaded as data, the request is abandoned the same
                // way.
                val uiTopTask = state.value.uiTopTask.dataOrNull() ?: run {
                    updateStateBy { copy(isChangingProcessing = false) }
                    return@launch
                }
                val topTaskId = uiTopTask.id

                taskReassignUseCase(
                    topTaskId = topTaskId,
                    userId = userId,
                )
            }.onSuccess {
                // The caller's onSuccess is handed to the reload, so it depends on fetchTopTask
                // rather than on the reassign call alone.
                fetchTopTask(onSuccess)
            }.onFailure {
                Logger.e("", it)
                // runCatching also catches cancellation, and ensureActive rethrows it if this
                // coroutine was cancelled, so that case is not reported as an ordinary error.
                if (it is CancellationException) coroutineContext.ensureActive()

                handleAuraTasksError(it)
            }

            updateStateBy { copy(isChangingProcessing = false) }
        }
    }

    // Completes the task once every product is in a finished status.
    private fun processIfTaskFinished(topTask: TopTask) {
        // For example, shelf statuses finished, finished, unfinished give true, and the method
        // returns without sending a request.
        val isContainsUnfinishedProducts = topTask.products
            .any { !isInFinishedStatus(it.statusShelf) }

        // An already COMPLETED task is skipped so that completion is not requested again.
        if (isContainsUnfinishedProducts || topTask.state == TaskState.COMPLETED) return

        // The flag is set before launch here, so the busy state appears immediately.
        updateStateBy { copy(isChangingProcessing = true) }

        launch {
            val finishedTaskResult = runCatching {
                // A null storeSapId throws inside runCatching and takes the failure branch like a
                // failed request.
                val storeSapId = state.value.storeSapId!!

                setTaskStatusUseCase(
                    storeSapId = storeSapId,
                    topTaskId = topTask.id,
                    statusCode = TaskState.COMPLETED
                )

                // The shared flow changes only after setTaskStatusUseCase returns normally. A null
                // value in the flow stays null.
                topTaskLocalFlow.update { it?.copy(state = TaskState.COMPLETED) }
            }.onFailure {
                Logger.e("", it)
                if (it is CancellationException) coroutineContext.ensureActive()

                handleAuraTasksError(it)
            }

            if (finishedTaskResult.isSuccess) {
                runCatching {
                    // Auto-adaptation uses the product list of the topTask argument, not a
                    // reloaded one.
                    processAutoAdaptationAfterFinish(
                        topTaskProducts = topTask.products
                    )
                }.onFailure {
                    Logger.e("", it)
                    if (it is CancellationException) coroutineContext.ensureActive()

                    // On failure the task stays COMPLETED in the flow, but onTaskFinished and Back
                    // are not triggered.
                    handleAutoAdaptationException(throwable = it)
                }.onSuccess {
                    onTaskFinished()

                    route(
                        route = TopTaskV2Component.Route.Back
                    )
                }
            }

            updateStateBy { copy(isChangingProcessing = false) }
        }
    }

}
