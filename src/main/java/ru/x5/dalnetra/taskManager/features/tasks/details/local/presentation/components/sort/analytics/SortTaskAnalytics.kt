/*
 * Reports taps on sort options in the sort bottom sheet to analytics. sortTypeClicked maps each
 * UiSortType to a SortTaskButton and sends a widget click event tagged with the sheet. The
 * lifecycle event methods are delegated to a ComponentLifecycleAnalytics built on the same
 * analytics sink and section.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.sort.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.sort.analytics.model.SortTaskBottomSheet
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.sort.analytics.model.SortTaskButton
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiSortType

/**
 * The lifecycle delegate and the click events both use this section, so every event from this
 * class reports under the same bottom sheet.
 */
private val SECTION = SortTaskBottomSheet

class SortTaskAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val widgetEvents = WidgetEvents()

    fun sortTypeClicked(type: UiSortType) {
        // The click is sent at once through the injected analytics; nothing is buffered here.
        analytics.sendEvent(widgetEvents.clicked(
            fragment = SECTION,
            widget = when (type) {
                UiSortType.QUALITY -> SortTaskButton.Quality
                UiSortType.SUM -> SortTaskButton.Sum
                UiSortType.CATEGORY_UI4_CODE -> SortTaskButton.CategoryUi4
                UiSortType.NAME -> SortTaskButton.Name
                UiSortType.LAST_COUNTED -> SortTaskButton.LastCounted
            },
        ))
    }
}
