/*
 * Sends analytics events for the read-task detail screen. The class inherits its send helpers from
 * ReadTaskAnalytics and binds them to ReadTaskScreen. Each public method turns one screen moment
 * into a single helper call and fills the event with key-value parameters in a builder block.
 * Loading results go out as content ready or failed events, and task start, scroll to end and
 * dismiss go out as fragment action events. Taps go out as widget events, and the acknowledge flow
 * is split into click, Ready and Failed events on the same ReadTaskButtons.Acknowledge widget,
 * each carrying task_id.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Action
import ru.x5.dalnetra.aura.common.analytics.model.Button
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics.model.ReadTaskButtons
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics.model.ReadTaskDescriptionImage
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics.model.ReadTaskDescriptionLink
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics.model.ReadTaskScreen

/**
 * Value of the reason parameter sent by taskStartFailed; it is top-level and public, so any code
 * that can see this package can read it.
 */
const val REASON_START = "start"

internal class ReadTaskDetailAnalytics(
    analytics: Analytics
) : ReadTaskAnalytics(analytics, ReadTaskScreen) {

    /**
     * Passes every argument through unchanged: descriptionLength, attachmentsCount and the flags
     * are not checked or clamped here.
     */
    fun taskLoaded(
        taskId: String,
        status: String,
        isImportant: Boolean,
        attachmentsCount: Int,
        hasCover: Boolean,
        hasDeadline: Boolean,
        descriptionLength: Int
    ) {
        sendContentReadyEvent {
            set("task_id", taskId)
            set("status", status)
            set("is_important", isImportant)
            set("attachments_count", attachmentsCount)
            set("has_cover", hasCover)
            set("has_deadline", hasDeadline)
            set("description_length", descriptionLength)
        }
    }

    /**
     * Only the category from analyticsErrorType() is attached; the Throwable itself is not placed
     * in the event.
     */
    fun taskLoadFailed(error: Throwable) {
        sendContentFailedEvent {
            set("error_type", error.analyticsErrorType())
        }
    }

    fun taskStarted(taskId: String) {
        sendFragmentActionEvent(Action.Started) {
            set("task_id", taskId)
        }
    }

    /**
     * Sent as a fragment-level Failed action, so the reason key set to REASON_START is what tells
     * it apart from other fragment failures.
     */
    fun taskStartFailed(taskId: String, error: Throwable) {
        sendFragmentActionEvent(Action.Failed) {
            set("task_id", taskId)
            set("reason", REASON_START)
            set("error_type", error.analyticsErrorType())
        }
    }

    /**
     * timeOnScreenMs comes from the caller; this class keeps no timer or state of its own.
     */
    fun contentScrolledToEnd(taskId: String, timeOnScreenMs: Long) {
        sendFragmentActionEvent(Action.EndList) {
            set("task_id", taskId)
            set("time_on_screen_ms", timeOnScreenMs)
        }
    }

    fun acknowledgeClicked(taskId: String, timeOnScreenMs: Long) {
        sendWidgetClickedEvent(ReadTaskButtons.Acknowledge) {
            set("task_id", taskId)
            set("time_on_screen_ms", timeOnScreenMs)
        }
    }

    /**
     * Second stage of the acknowledge flow: same widget as acknowledgeClicked, with Action.Ready
     * in place of a click.
     */
    fun acknowledgeSucceeded(taskId: String, timeOnScreenMs: Long) {
        sendWidgetActionEvent(ReadTaskButtons.Acknowledge, Action.Ready) {
            set("task_id", taskId)
            set("time_on_screen_ms", timeOnScreenMs)
        }
    }

    /**
     * Failure stage of the acknowledge flow; unlike the other two stages it carries error_type but
     * no time_on_screen_ms.
     */
    fun acknowledgeFailed(taskId: String, error: Throwable) {
        sendWidgetActionEvent(ReadTaskButtons.Acknowledge, Action.Failed) {
            set("task_id", taskId)
            set("error_type", error.analyticsErrorType())
        }
    }

    /**
     * scrolled_to_end is the caller's flag and is not derived from any earlier
     * contentScrolledToEnd call.
     */
    fun taskDismissed(taskId: String, timeOnScreenMs: Long, scrolledToEnd: Boolean) {
        sendFragmentActionEvent(Action.Dismiss) {
            set("task_id", taskId)
            set("time_on_screen_ms", timeOnScreenMs)
            set("scrolled_to_end", scrolledToEnd)
        }
    }

    /**
     * Sends a bare click with no parameters, not even a task id.
     */
    fun retryClicked() {
        sendWidgetClickedEvent(ReadTaskButtons.Retry)
    }

    fun backClicked() {
        sendWidgetClickedEvent(Button.Back)
    }

    /**
     * The click is sent whatever isAllowed is, so a link that is refused still produces an event
     * carrying is_allowed false.
     */
    fun descriptionLinkClicked(isAllowed: Boolean) {
        sendWidgetClickedEvent(ReadTaskDescriptionLink) {
            set("is_allowed", isAllowed)
        }
    }

    fun descriptionImageClicked() {
        sendWidgetClickedEvent(ReadTaskDescriptionImage)
    }
}
