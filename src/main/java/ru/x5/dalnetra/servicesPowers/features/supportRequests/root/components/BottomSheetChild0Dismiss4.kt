/*
 * Completion callback that sets the bottom sheet to a Sap RequestsCatalog config whose list holds
 * only the catalog of the given request type, using BottomSheetChild01Activate1 and its no-op
 * partner.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.RequestType
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.SupportRequestsBackend
import ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components.DefaultSupportRequestsRootComponent.BottomSheetConfig

// After the bottom sheet is dismissed, reopens it with the SAP catalog of the chosen request type.
internal class BottomSheetChild0Dismiss4(private val component: DefaultSupportRequestsRootComponent,private val requestType: RequestType): (BottomSheetConfig?, BottomSheetConfig?) -> Unit {
    /**
     * requestType must be RequestType.Catalog; any other subtype passes construction but makes the
     * cast throw ClassCastException when this callback runs.
     */
    override fun invoke(newConfiguration: BottomSheetConfig?, oldConfiguration: BottomSheetConfig?) {
        // The new and old configs passed in are not read; the result depends only on the
        // requestType given at construction.
        component.bottomSheetNavigation.navigate(
            BottomSheetChild01Activate1(
                BottomSheetConfig.RequestsCatalog(
                    null,
                    listOf((requestType as RequestType.Catalog).catalog),
                    SupportRequestsBackend.Sap,
                )
            ),
            BottomSheetChild01Activate2(),
        )
    }
}
