/*
 * Handles planning-tasks screen events. On ShowScreen it records a user action through the
 * injected UserActionsLogger and posts an OpenScreen analytics event. Analytics calls are
 * delegated to an AnalyticsDelegateImpl bound to the TASKS_PLANNING category, and state lives in
 * the passed-in state manager.
 */
package ru.x5.mrm.planningTasks.ui

import org.koin.core.component.inject
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.planningTasks.ui.model.PlanningTasksRouteEvent
import ru.x5.mrm.planningTasks.ui.model.PlanningTasksUIEvent
import ru.x5.mrm.planningTasks.ui.model.PlanningTasksUIState
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

class PlanningTasksViewModel(
    stateManager: PlanningTasksStateManager
) : BaseViewModel<PlanningTasksUIEvent, PlanningTasksUIState, PlanningTasksRouteEvent,
        PlanningTasksStateManager>(stateManager),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.TASKS_PLANNING) {

    /**
     * Koin's inject() is lazy, so the logger is resolved on first use rather than at construction.
     */
    private val userActionsLogger: UserActionsLogger by inject()

    override fun handleUIEvent(event: PlanningTasksUIEvent) {
        when (event) {
            PlanningTasksUIEvent.ShowScreen -> {
                // Each show writes an INFO-level SUCCESS entry with action FILTER_PLANNED, so
                // repeated shows produce repeated entries.
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.INFO,
                        action = UserAction.FILTER_PLANNED,
                        event = UserActionEventType.SUCCESS
                    )
                )
                postAnalyticsEvent(AnalyticsEvent.OpenScreen)
            }
        }
    }
}
