/*
 * Reports the reassign flow to analytics: each method maps one load outcome, click or reassign
 * result onto a helper inherited from TaskCommonAnalyticsImpl. The fragment is a
 * ReassignBottomSheet built from the caller's screen name, so every event shares a fragment name
 * derived from that screen. Employee loading goes through the content-ready and content-failed
 * helpers, and clicks go through the widget-clicked helper. The result of the reassign request
 * goes through fragment actions that carry has_assignee.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Action
import ru.x5.dalnetra.aura.common.analytics.model.Button
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.analytics.TaskCommonAnalyticsImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.analytics.analyticsErrorType
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.analytics.model.ReassignBottomSheet
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.analytics.model.ReassignButtons

class ReassignAnalytics(
    analytics: Analytics,
    screenName: Screen,
) : TaskCommonAnalyticsImpl(
    analytics = analytics,
    fragment = ReassignBottomSheet(screenName.name),
    trackContentLifecycle = false,
) {

    fun employeesLoaded(
        employeesCount: Int,
    ) {
        sendContentReadyEvent {
            set("employees_count", employeesCount)
        }
    }

    /**
     * The throwable may be null, and the safe call then passes null as error_type.
     */
    fun employeesLoadFailed(throwable: Throwable?) {
        sendContentFailedEvent {
            set("error_type", throwable?.analyticsErrorType())
        }
    }

    fun retryClicked() {
        sendWidgetClickedEvent(Button.Retry)
    }

    fun searchUsed() {
        sendWidgetClickedEvent(ReassignButtons.Search)
    }

    fun employeeClicked() {
        sendWidgetClickedEvent(ReassignButtons.Employee)
    }

    /**
     * When hasAssignee is true the click is reported as REASSIGN, and when it is false it is
     * reported as ASSIGN.
     */
    fun reassignButtonClicked(hasAssignee: Boolean) {
        val widget = if (hasAssignee) ReassignButtons.Reassign else ReassignButtons.Assign
        sendWidgetClickedEvent(widget)
    }

    /**
     * Carries has_assignee so the Changed result can be matched to the Assign or Reassign click
     * that started it.
     */
    fun reassignSucceeded(hasAssignee: Boolean) {
        sendFragmentActionEvent(Action.Changed) {
            set("has_assignee", hasAssignee)
        }
    }

    /**
     * Unlike employeesLoadFailed, the throwable cannot be null here, so error_type always comes
     * from analyticsErrorType.
     */
    fun reassignFailed(
        throwable: Throwable,
        hasAssignee: Boolean,
    ) {
        sendFragmentActionEvent(Action.Failed) {
            set("error_type", throwable.analyticsErrorType())
            set("has_assignee", hasAssignee)
        }
    }
}
