/*
 * No-op completion callback that ignores both the new and old bottom-sheet configs and triggers no
 * further navigation.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components.DefaultSupportRequestsRootComponent.BottomSheetConfig

internal class BottomSheetChild1DismissDefault2 : (BottomSheetConfig?, BottomSheetConfig?) -> Unit {
    override fun invoke(
        newConfiguration: BottomSheetConfig?,
        oldConfiguration: BottomSheetConfig?
    )  = Unit
}
