/*
 * View model for a widget that shows today's task statistics. Both the Init and Refresh events run
 * the same fetch. The fetch first posts a fresh loading state, then calls the statistics use case
 * in a coroutine. On failure it logs an error user action and raises the error flag. On success it
 * copies the execution counts, the mapped progress and its update time into the state.
 */
package ru.x5.una.features.statistics.tasksToday.presentation.widget

import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.una.base.ui.BaseViewModel
import ru.x5.una.features.statistics.tasksToday.domain.useCase.FetchTasksTodayStatisticsUseCase
import ru.x5.una.features.statistics.tasksToday.presentation.widget.model.TasksTodayUiEffect
import ru.x5.una.features.statistics.tasksToday.presentation.widget.model.TasksTodayUiEvent
import ru.x5.una.features.statistics.tasksToday.presentation.widget.model.TasksTodayUiState
import ru.x5.una.features.statistics.tasksToday.presentation.widget.model.mapper.UiProgressStateStatisticsMapper
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

internal class TasksTodayStatisticsWidgetViewModel :
    BaseViewModel<TasksTodayUiState, TasksTodayUiEvent, TasksTodayUiEffect>(TasksTodayUiState()) {
    /**
     * The use case is resolved through `scope`, while the logger comes from the plain Koin
     * `inject`.
     */
    private val fetchTasksTodayStatisticsUseCase: FetchTasksTodayStatisticsUseCase by scope.inject()
    private val userActionsLogger by inject<UserActionsLogger>()

    override fun handleUiEvent(uiEvent: TasksTodayUiEvent) {
        when (uiEvent) {
            TasksTodayUiEvent.Init -> {
                fetchStatistics()
            }
            // A refresh does exactly what Init does, so repeated events simply restart the fetch.
            TasksTodayUiEvent.Refresh -> {
                fetchStatistics()
            }
        }
    }

    private fun fetchStatistics() {
        // The state is rebuilt from defaults rather than copied, so old counts and any earlier
        // error flag are dropped while loading.
        postUiState { TasksTodayUiState().copy(isLoading = true) }

        launch {
            runCatching {
                // A successful result supplies `progressState`, which is mapped and also provides
                // `updatedAt`, plus `execution` with the three counts. Success clears both the
                // loading and error flags.
                fetchTasksTodayStatisticsUseCase.invoke()
            }.handleError {
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.ERROR,
                        action = UserAction.TODAY_TASKS_WIDGET_LOADING,
                        event = UserActionEventType.LOADING_TODAY_TASKS_WIDGET_ERROR
                    )
                )
                // The error path keeps the state as it was, apart from ending loading and setting
                // the error flag.
                postUiState { prevState ->
                    prevState.copy(
                        isLoading = false,
                        isError = true
                    )
                }
            }.onSuccess { result ->
                postUiState { prevUiState ->
                    prevUiState.copy(
                        progressStatistics = UiProgressStateStatisticsMapper(result.progressState),
                        notStartedCount = result.execution.notStartedCount,
                        inProgressCount = result.execution.inProgressCount,
                        completedCount = result.execution.completedCount,
                        updatedAt = result.progressState.updatedAt,
                        isLoading = false,
                        isError = false
                    )
                }
            }
        }
    }
}
