package ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component

import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

interface ForceUpdateCheckComponentEvents {
    /**
     * Sealed, so handlers can match every incoming event exhaustively.
     */
    sealed interface IncomingEvent : EventsComponent.Event.Incoming {
        /**
         * Requests a refresh of the force update data
         */
        object Refresh : IncomingEvent
    }
}
