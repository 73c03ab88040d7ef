/*
 * Gates local inventory task actions on who the task is assigned to. An action passed to
 * withExecutorCheck runs at once when the current user is the assignee or no assignee is known.
 * Otherwise a dialog offers reassignment, and assignToSelf then assigns the task to the current
 * user, reloads the data and runs the same action. The isReassignInProgress flag in state marks
 * that work, and exceptions reported to onException become an error dialog.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__reassign
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__to_complete_this_task_reassign_it
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_cancellation
import co.touchlab.kermit.Logger
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.utils.dataState.dataOrNull
import java.util.concurrent.CancellationException

class DefaultLocalInventoryTaskComponent(
    private val componentContext: AppComponentContext,
    taskParamsBuilder: LocalInventoryTaskParamsBuilder
) : LocalInventoryTaskComponent, DefaultBaseScreenComponent<
    LocalInventoryTaskComponent.Intent,
    LocalInventoryTaskComponent.State,
    LocalInventoryTaskComponent.Effect,
    LocalInventoryTaskComponent.Route>() {

    private val taskId = taskParamsBuilder.taskId

    /**
     * Created on first access with its own keyed child context. Its state supplies the assignee id
     * that withExecutorCheck compares against.
     */
    val taskInfoComponent by lazy {
        DefaultTaskInfoComponent(
            componentContext = componentContext.childContext(key = "taskInfoComponent"),
            taskId = taskId
        )
    }

    private fun withExecutorCheck(onSuccess: () -> Unit) {
        launch {
            val userId = userInfoStorage.get()?.id
            val assigneeId = taskInfoComponent.state.value
                .uiTaskInfo.dataOrNull()?.uiTaskAssignee?.id

            // For example, user 7 with assignee 7 or no assignee runs the action. User 7 with
            // assignee 9 gets the dialog. A missing user id also gets the dialog, even when there
            // is no assignee.
            if (userId != null && (userId == assigneeId || assigneeId == null)) {
                onSuccess()
            } else {
                showReassignDialog(onSuccess)
            }
        }
    }

    private suspend fun showReassignDialog(onSuccess: () -> Unit = {}) {
        showDialog(
            DialogConfig.Empty(
                icon = Icons.EXCLAMATION,
                message = getString(Res.string.local_inventory__to_complete_this_task_reassign_it),
                buttons = listOf(
                    DialogConfig.Button(
                        text = getString(Res.string.local_inventory_cancellation),
                        action = ::hideDialog,
                        false
                    ),
                    DialogConfig.Button(
                        text = getString(Res.string.local_inventory__reassign),
                        action = {
                            hideDialog()
                            assignToSelf(onSuccess)
                        },
                    ),
                ),
            )
        )
    }

    private fun assignToSelf(onSuccess: () -> Unit) {
        localInventoryTaskAnalytics.taskAssignedToSelfClicked()
        launch {
            updateStateBy {
                copy(isReassignInProgress = true)
            }
            val result = try {
                // With no stored user id, the non-null assertion throws here. The catch below
                // turns that into a failure handled by handleErrors.
                val userId = userInfoStorage.get()?.id!!
                taskReassignUseCase(taskId, userId)
                // Waiting for the reload lets onSuccess see the refreshed task info, including the
                // new assignee.
                loadData().join()
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                // Do not swallow cancellation of the surrounding coroutine
                if (e is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure(e)
            }
            result.onSuccess {
                onSuccess()
            }.onFailure {
                handleErrors(it)
            }
            // Reached after both success and failure. When ensureActive rethrows on cancellation,
            // the flag is not cleared here.
            updateStateBy {
                copy(isReassignInProgress = false)
            }
        }
    }

    /**
     * Converts the exception through errorHandler inside a coroutine, then shows the resulting
     * data as an error dialog.
     */
    override fun onException(exception: Exception) {
        launch {
            val errorData = errorHandler.invoke(exception)
            showErrorDialog(errorData)
        }
    }
}
