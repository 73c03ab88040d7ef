/*
 * Defines the incoming events for the analytics block component; Refresh is a singleton that
 * carries no data.
 */
package ru.x5.dalnetra.reporting.presentation.components.reportingBlock.component

import androidx.compose.runtime.Stable
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

interface AnalyticsBlockComponentEvents {

    sealed interface IncomingEvent : EventsComponent.Event.Incoming {

        @Stable
        object Refresh : IncomingEvent
    }

}
