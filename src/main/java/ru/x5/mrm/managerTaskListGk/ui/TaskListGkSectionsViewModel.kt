/*
 * Turns the screen's UI events into navigation and data loading. A back click posts the Back route
 * event. Init reloads and sends the open-screen analytics event once. A successful GK auth
 * reloads. Each load runs through launchWithGKError, whose GK auth error callback posts the Login
 * route event. The load wraps interactor.load() in a loading flag on the injected state manager.
 */
package ru.x5.mrm.managerTaskListGk.ui

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.managerTaskListGk.domain.TaskListGkSectionsInteractor
import ru.x5.mrm.managerTaskListGk.ui.model.TaskListGkSectionsRouteEvent
import ru.x5.mrm.managerTaskListGk.ui.model.TaskListGkSectionsStateManager
import ru.x5.mrm.managerTaskListGk.ui.model.TaskListGkSectionsUIEvent
import ru.x5.mrm.managerTaskListGk.ui.model.TaskListGkSectionsUIState
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

class TaskListGkSectionsViewModel :
    BaseScreenViewModel<TaskListGkSectionsUIEvent, TaskListGkSectionsUIState, TaskListGkSectionsRouteEvent, TaskListGkSectionsStateManager>("TASK_LIST_SECTIONS"),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.MANAGER_TASK_LIST_GK) {

    private val interactor: TaskListGkSectionsInteractor by scope.inject()
    private val userActionsLogger: UserActionsLogger by scope.inject()

    // The open-screen analytics event is sent only on the first resume
    var isFirstStart: Boolean = true

    override fun initStateManager(): TaskListGkSectionsStateManager =
        scope.get()

    override fun handleUIEvent(event: TaskListGkSectionsUIEvent) {
        when (event) {
            is TaskListGkSectionsUIEvent.BackClick -> postRouteEvent(TaskListGkSectionsRouteEvent.Back)
            is TaskListGkSectionsUIEvent.Init -> handleResume()
            is TaskListGkSectionsUIEvent.GkAuthSuccess -> load()
        }
    }

    private fun handleResume() {
        load()
        if (isFirstStart) {
            postAnalyticsEvent(AnalyticsEvent.OpenScreen)
            isFirstStart = false
        } else {
            isFirstStart = false
        }
    }

    private fun load() {
        // Other errors are rethrown with load() attached through addAction.
        launchWithGKError({ throw it.addAction { load() } }, onGKAuthError = {
            postRouteEvent(TaskListGkSectionsRouteEvent.Login)
        }) {
            try {
                // The finally block clears the loading flag whether interactor.load() returns or
                // throws. The success user action is logged only when load completes without
                // throwing, since the send call follows it.
                postLoadingState(true)
                interactor.load()
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.FILTER_MANGER_GK,
                        event = UserActionEventType.SUCCESS
                    )
                )
            } finally {
                postLoadingState(false)
            }
        }
    }
}
