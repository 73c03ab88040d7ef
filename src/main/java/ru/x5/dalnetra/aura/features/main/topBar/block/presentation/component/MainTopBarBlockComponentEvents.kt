/*
 * Declares the events the top bar block can receive from outside; the only one, Refresh, carries
 * no data.
 */
package ru.x5.dalnetra.aura.features.main.topBar.block.presentation.component

import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

interface MainTopBarBlockComponentEvents {
    sealed interface IncomingEvent : EventsComponent.Event.Incoming {
        object Refresh : IncomingEvent
    }
}
