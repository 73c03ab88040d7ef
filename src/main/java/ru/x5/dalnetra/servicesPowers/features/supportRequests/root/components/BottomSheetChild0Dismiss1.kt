/*
 * Returns null for any input, so navigating with it leaves the bottom-sheet slot empty; the
 * incoming config is never read.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components.DefaultSupportRequestsRootComponent.BottomSheetConfig

// Slot transformer that clears the bottom sheet.
internal object BottomSheetChild0Dismiss1: (BottomSheetConfig?) -> BottomSheetConfig? {
    override fun invoke(it: BottomSheetConfig?): BottomSheetConfig? = null
}
