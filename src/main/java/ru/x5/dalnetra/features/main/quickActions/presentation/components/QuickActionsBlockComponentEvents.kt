/*
 * Declares the events this quick-actions block exchanges through EventsComponent: one outgoing
 * request to show an introductory bottom sheet, with a scanner flag and an optional QR count, and
 * one incoming Refresh.
 */
package ru.x5.dalnetra.features.main.quickActions.presentation.components

import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

interface QuickActionsBlockComponentEvents {
    sealed interface OutcomingEvents : EventsComponent.Event.Outcoming {
        data class ShowOrangeInformationalIntroduceBottomSheet(
            val showNavigationToScanner: Boolean,
            val linkedQrCodesCount: Int?,
        ) : OutcomingEvents
    }

    sealed interface IncomingEvent : EventsComponent.Event.Incoming {
        object Refresh : IncomingEvent
    }
}
