/*
 * Turns outgoing events from the QR code linking block into bottom sheet navigation on the screen
 * component. For the one handled event, it copies the scanner navigation flag and linked code
 * count into an OrangeIntroduceInformation config. It then hands that config to the navigation as
 * a transform, together with a listener that does nothing.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.components.LinkQrCodeBlockComponentEvents

internal class LinkQrCodeEventsCollector(
    private val component: DefaultReMainScreenComponent,
) : FlowCollector<LinkQrCodeBlockComponentEvents.OutcomingEvents> {
    override suspend fun emit(outcomingEvent: LinkQrCodeBlockComponentEvents.OutcomingEvents) {
        when (outcomingEvent) {
            is LinkQrCodeBlockComponentEvents.OutcomingEvents.ShowOrangeInformationalIntroduceBottomSheet -> {
                // The transform ignores the current configuration, so an open sheet is replaced
                // rather than kept.
                component.bottomSheetNavigation.navigate(
                    OrangeIntroduceConfigFunction(
                        DefaultReMainScreenComponent.BottomSheetConfig.OrangeIntroduceInformation(
                            showNavigationToScanner =
                            outcomingEvent
                                .showNavigationToScanner,
                            linkedQrCodesCount =
                            outcomingEvent
                                .linkedQrCodesCount,
                        ),
                    ),
                    OrangeIntroduceNoOpListener()
                )
            }
        }
    }
}
