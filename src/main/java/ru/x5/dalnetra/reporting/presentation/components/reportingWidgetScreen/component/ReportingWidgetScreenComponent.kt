/*
 * Declares the MVI contract for the reporting widget screen. State carries the paired widget
 * entries and the pull-refresh flag. Intent lists the user actions and scroll or visibility
 * signals the UI can post. Events declares one incoming Refresh event that the component can
 * receive from outside.
 */
package ru.x5.dalnetra.reporting.presentation.components.reportingWidgetScreen.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetEntry
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType

interface ReportingWidgetScreenComponent : MviComponent<ReportingWidgetScreenComponent.Intent, ReportingWidgetScreenComponent.State, Nothing> {
    /**
     * widgetEntries holds each entry paired with its component, typed Any. The screen
     * starts with an empty list and no pull refresh running.
     */
    data class State(
        val widgetEntries: List<Pair<WidgetEntry, Any>> = emptyList(),
        val pullRefreshing: Boolean = false,
    ) : UiState

    /**
     * Covers both user actions, such as clicks, back and pull-to-refresh, and list signals, such
     * as scrolling down, reaching the end and widgets appearing.
     */
    sealed interface Intent : UiIntent {
        data class WidgetClick(val type: WidgetType) : Intent
        data object BackClick : Intent
        data object PullToRefresh : Intent
        data object ReachedEndList : Intent
        data object DownScroll : Intent
        /**
         * Carries a list position rather than a WidgetType, so the index has to be matched against
         * widgetEntries to identify the widget.
         */
        data class WidgetAppeared(val index: Int) : Intent
    }

    sealed interface Events {
        sealed interface IncomingEvent : EventsComponent.Event.Incoming {
            /**
             * An incoming event, received by the component through EventsComponent rather than
             * posted as an intent.
             */
            data object Refresh : IncomingEvent
        }
    }
}
