package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_change_task_status_failed

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctCloseReason
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctErrorReason
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctLoadTrigger
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctTaskTargetState
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.analyticsErrorType
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.elapsedMs

class DefaultIctTaskComponent(
    componentContext: ComponentContext,
    private val taskId: String,
    private val log: Logger,
) : IctTaskComponent, DefaultBaseScreenComponent<IctTaskComponent.Intent, IctTaskComponent.State, IctTaskComponent.Effect, IctTaskComponent.Route>(
    componentContext = componentContext,
    initialState = IctTaskComponent.State(),
) {
    // Marks the screen as changing state, calls the state change use case, records analytics
    // and reloads data. A completed task shows the completion message and navigates back after
    // a short delay; a failure is logged, reported and shown as an error message.
    private fun handleTaskStateChange(state: String, stateReason: String?, targetState: IctTaskTargetState) {
        launch {
            // Started before the try block, so the elapsed time covers the state update and the
            // use case call.
            val action = analytics.requestStarted()
            var actionCompleted = false
            try {
                updateState { it.copy(isStateChanging = true) }

                changeTaskStateUseCase.invoke(taskId, state, stateReason)
                analytics.taskStateChanged(action.elapsedMs(), targetState, null)
                // Set right after success analytics, so a failure in the reload or the completion
                // steps below still shows the error message but never sends failure analytics for
                // a change that succeeded.
                actionCompleted = true

                if (state == "completed") {
                    // Sent before the reload, so the close reason is recorded even if the reload
                    // throws.
                    analytics.screenLeftBy(IctCloseReason.COMPLETED)
                }
                loadData(IctLoadTrigger.TASK_STATE_CHANGE)

                if (state == "completed") {
                    showTaskCompletedSnackbar()

                    // Keeps the completion message on screen for 2 s before navigating back.
                    delay(2000.milliseconds)
                    route(IctTaskComponent.Route.Back)
                } else {
                    updateState { it.copy(isStateChanging = false) }
                }
            } catch (e: Exception) {
                log.e(e) { "Failed to change task state" }
                // Failure analytics are only sent when the change itself was not reported as done
                if (!actionCompleted && e !is CancellationException) {
                    analytics.taskStateChangeFailed(action.elapsedMs(), targetState, null, e.analyticsErrorType())
                    analytics.errorShown(IctErrorReason.TASK_ACTION_FAILED)
                }
                // The failure path clears the flag here; a success with a state other than
                // completed clears it after the reload above.
                updateState { it.copy(isStateChanging = false) }
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        message = getString(Res.string.ict_change_task_status_failed),
                    ),
                    duration = SnackbarDuration.Short,
                )
            }
        }
    }
}
