/*
 * Declares the events of the link QR code block: Refresh comes in, and one outgoing event asks to
 * show the informational introduce bottom sheet.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.components

import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

interface LinkQrCodeBlockComponentEvents {

    sealed interface IncomingEvent : EventsComponent.Event.Incoming {

        data object Refresh : IncomingEvent
    }

    sealed interface OutcomingEvents : EventsComponent.Event.Outcoming {

        data class ShowOrangeInformationalIntroduceBottomSheet(
            val showNavigationToScanner: Boolean,
            val linkedQrCodesCount: Int?
        ) : OutcomingEvents
    }
}
