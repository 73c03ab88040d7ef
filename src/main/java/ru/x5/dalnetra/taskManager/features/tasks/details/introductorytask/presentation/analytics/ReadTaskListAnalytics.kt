/*
 * Sends analytics events for the read-task list screen, bound to ReadTaskListScreen through the
 * ReadTaskAnalytics base class. List loading, tab switches, card taps, show-more paging and search
 * each map to one inherited send helper with key-value parameters. Show-more is a click followed
 * by a Ready or Failed action on the ReadTaskButtons.ShowMore widget. Search uses the
 * ReadTaskSearchInput widget with Focused, Changed and Dismiss actions.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Action
import ru.x5.dalnetra.aura.common.analytics.model.Button
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics.model.ReadTaskButtons
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics.model.ReadTaskCards
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics.model.ReadTaskListScreen
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics.model.ReadTaskSearchInput

internal class ReadTaskListAnalytics(
    analytics: Analytics
) : ReadTaskAnalytics(analytics, ReadTaskListScreen) {

    /**
     * is_empty is derived here: itemsCount 0 sends true, and 5 sends false, with the count sent
     * alongside.
     */
    fun listLoaded(tab: String, itemsCount: Int) {
        sendContentReadyEvent {
            set("tab", tab)
            set("items_count", itemsCount)
            set("is_empty", itemsCount == 0)
        }
    }

    fun listLoadFailed(tab: String, error: Throwable) {
        sendContentFailedEvent {
            set("tab", tab)
            set("error_type", error.analyticsErrorType())
        }
    }

    fun tabClicked(tab: String) {
        sendWidgetClickedEvent(ReadTaskButtons.Tab) {
            set("tab", tab)
        }
    }

    /**
     * position is sent as item_position unchanged, so whether it counts from zero or one is set by
     * the caller.
     */
    fun taskCardClicked(taskId: String, status: String, isImportant: Boolean, position: Int) {
        sendWidgetClickedEvent(ReadTaskCards.Task) {
            set("task_id", taskId)
            set("status", status)
            set("is_important", isImportant)
            set("item_position", position)
        }
    }

    /**
     * loadedCount goes under items_count, the same key showMoreLoaded uses. For example, passing
     * 20 here and then 30 with addedCount 10 after loading gives two events with the same key.
     */
    fun showMoreClicked(tab: String, loadedCount: Int) {
        sendWidgetClickedEvent(ReadTaskButtons.ShowMore) {
            set("tab", tab)
            set("items_count", loadedCount)
        }
    }

    fun showMoreLoaded(itemsCount: Int, addedCount: Int) {
        sendWidgetActionEvent(ReadTaskButtons.ShowMore, Action.Ready) {
            set("items_count", itemsCount)
            set("added_count", addedCount)
        }
    }

    /**
     * Carries only error_type; neither the tab nor the counts are included.
     */
    fun showMoreFailed(error: Throwable) {
        sendWidgetActionEvent(ReadTaskButtons.ShowMore, Action.Failed) {
            set("error_type", error.analyticsErrorType())
        }
    }

    /**
     * Only the query length and result count are sent; the query text is not.
     */
    fun searchApplied(queryLength: Int, resultsCount: Int) {
        sendWidgetActionEvent(ReadTaskSearchInput, Action.Changed) {
            set("query_length", queryLength)
            set("results_count", resultsCount)
        }
    }

    fun searchActivated() {
        sendWidgetActionEvent(ReadTaskSearchInput, Action.Focused)
    }

    fun resetSearchClicked() {
        sendWidgetClickedEvent(ReadTaskButtons.ResetSearch)
    }

    /**
     * Reported as a Dismiss action on the search input, the counterpart of the Focused action from
     * searchActivated.
     */
    fun searchAbandoned() {
        sendWidgetActionEvent(ReadTaskSearchInput, Action.Dismiss)
    }

    /**
     * Sends a bare click; unlike listLoadFailed it does not include the tab.
     */
    fun retryClicked() {
        sendWidgetClickedEvent(ReadTaskButtons.Retry)
    }

    fun backClicked() {
        sendWidgetClickedEvent(Button.Back)
    }
}
