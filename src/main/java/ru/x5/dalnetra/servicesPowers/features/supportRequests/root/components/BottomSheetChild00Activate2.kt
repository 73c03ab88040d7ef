/*
 * No-op completion callback paired with BottomSheetChild00Activate1 in BottomSheetChild0Dismiss2's
 * navigate call; it ignores both the new and old config.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components.DefaultSupportRequestsRootComponent.BottomSheetConfig

internal class BottomSheetChild00Activate2 : (BottomSheetConfig?, BottomSheetConfig?) -> Unit {
    override fun invoke(newConfiguration: BottomSheetConfig?, oldConfiguration: BottomSheetConfig?) = Unit
}
