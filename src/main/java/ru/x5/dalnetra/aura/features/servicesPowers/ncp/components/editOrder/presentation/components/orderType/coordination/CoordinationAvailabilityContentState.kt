/*
 * Emits lazy-list items for a screen gated by order availability: an optional banner item first,
 * then the caller's content only when the availability state allows it.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.Banner
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityBanner
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityComponent

data class CoordinationAvailabilityContentState(
    private val state: OrderAvailabilityComponent.State,
) {
    /**
     * Call inside a lazy list builder; the banner, when present, always comes before the caller's
     * items.
     */
    fun content(lazyListScope: LazyListScope, content: LazyListScope.() -> Unit) {
        state.availabilityBanner?.let { banner ->
            with(lazyListScope) {
                // A fixed key keeps the banner's identity across recompositions so animateItem can
                // animate it.
                item(key = "AvailabilityBannerKey") {
                    banner.Banner(modifier = Modifier.animateItem())
                }
            }
        }
        // When displayContent is false, only the banner, or nothing, is shown.
        if (state.displayContent) {
            lazyListScope.content()
        }
    }
}
