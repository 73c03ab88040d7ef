/*
 * Declares the incoming events the profile block accepts through EventsComponent, here a single
 * Refresh object with no data.
 */
package ru.x5.dalnetra.aura.features.main.topBar.profileBlock.presentation.component

import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

interface ProfileBlockComponentEvents {

    sealed interface IncomingEvent : EventsComponent.Event.Incoming {
        object Refresh : IncomingEvent
    }
}
