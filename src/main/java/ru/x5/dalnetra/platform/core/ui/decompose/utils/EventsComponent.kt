/*
 * Marker types split component events into incoming ones, pushed in through sendIncomingEvent, and
 * outcoming ones, exposed as a Flow.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.utils

import kotlinx.coroutines.flow.Flow

interface EventsComponent {
    interface Event {
        interface Incoming : Event
        interface Outcoming : Event
    }

    interface OutcomingEvents<OutcomingEvent : Event.Outcoming> : EventsComponent {
        val outcomingEvents: Flow<OutcomingEvent>
    }

    interface IncomingEvents<IncomingEvent : Event.Incoming> : EventsComponent {
        fun sendIncomingEvent(event: IncomingEvent)
    }
}
