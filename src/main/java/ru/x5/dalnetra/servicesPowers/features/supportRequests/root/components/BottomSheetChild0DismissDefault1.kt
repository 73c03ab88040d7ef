/*
 * Returns null for every input, which clears the bottom-sheet slot when it is used as a navigation
 * transformer.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components.DefaultSupportRequestsRootComponent.BottomSheetConfig

internal object BottomSheetChild0DismissDefault1: (BottomSheetConfig?) -> BottomSheetConfig? {
    override fun invoke(it: BottomSheetConfig?): BottomSheetConfig? = null
}
