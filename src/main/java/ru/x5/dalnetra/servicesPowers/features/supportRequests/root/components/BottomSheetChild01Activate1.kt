/*
 * Works like BottomSheetChild00Activate1: it ignores the current sheet config and returns the
 * stored one; BottomSheetChild0Dismiss4 navigates with it to open a SAP catalog.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components.DefaultSupportRequestsRootComponent.BottomSheetConfig

internal class BottomSheetChild01Activate1(
    private val configuration: BottomSheetConfig
) : (BottomSheetConfig?) -> BottomSheetConfig {
    override fun invoke(it: BottomSheetConfig?) = configuration
}
