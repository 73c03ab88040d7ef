/*
 * Adds order-availability rows to a lazy grid based on a component state. An optional full-width
 * banner comes first, followed by the caller's own grid items, but only when the state allows
 * content to be shown.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.maxLineItem

class OrderAvailabilityContentState(val state: OrderAvailabilityComponent.State) {

    fun content(
        lazyGridScope: LazyGridScope,
        itemsPadding: PaddingValues,
        content: LazyGridScope.() -> Unit,
    ) {
        with(lazyGridScope) {
            // With no banner in the state, no item is added, so the caller's items start at the
            // top of the grid.
            state.availabilityBanner?.also { banner ->
                maxLineItem(key = "AvailabilityBannerKey") {
                    banner.Banner(
                        modifier = Modifier
                            .testTag("ConsumablesOrderAvailability_Banner")
                            .padding(itemsPadding)
                            .padding(bottom = HaloTheme.spacings.m4)
                            .animateItem(),
                    )
                }
            }

            // When displayContent is false, the caller's lambda is never invoked, and the banner,
            // if any, is the only thing left in the grid.
            if (state.displayContent) content()
        }
    }
}
