/*
 * Defines the single incoming event this block accepts from outside, a payload-free Refresh
 * signal.
 */
package ru.x5.dalnetra.aura.features.main.processes.presentation.components

import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

interface ProcessesBlockComponentEvents {

    sealed interface IncomingEvent : EventsComponent.Event.Incoming {
        object Refresh : IncomingEvent
    }

}
