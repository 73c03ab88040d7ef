/*
 * Completion callback run after a bottom-sheet change that sets the slot to a RequestsCatalog
 * config for the Expl backend, with a null first argument and an empty list.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.SupportRequestsBackend
import ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components.DefaultSupportRequestsRootComponent.BottomSheetConfig

// After the bottom sheet is dismissed, reopens it with the exploitation catalog.
internal class BottomSheetChild0Dismiss2(private val component: DefaultSupportRequestsRootComponent): (BottomSheetConfig?, BottomSheetConfig?) -> Unit {
    override fun invoke(newConfiguration: BottomSheetConfig?, oldConfiguration: BottomSheetConfig?) {
        // Both arguments are ignored, so the sheet is reset the same way every time, and a catalog
        // already on screen is replaced by this new config.
        component.bottomSheetNavigation.navigate(
            BottomSheetChild00Activate1(
                BottomSheetConfig.RequestsCatalog(null, emptyList(), SupportRequestsBackend.Expl)
            ),
            BottomSheetChild00Activate2(),
        )
    }
}
