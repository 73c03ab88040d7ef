/*
 * Builds the lazy grid rows for a manual order request screen from a fixed component state
 * snapshot and a product list content state. content appends rows in a set order: an optional
 * availability banner, then a budget attention banner that is always added, then the product rows,
 * which appear only when the state allows content to be shown. The bottom bar composable is only
 * stored and exposed here, for the caller to place.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrderRequest

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__if_not_sufficient_budget_message

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBannerType
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.maxLineItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityBanner
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.Banner
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ProductListContentState

/**
 * The state is a plain value given at construction, so the rows reflect only the snapshot passed
 * in.
 */
class EditManualOrderRequestContentState(
    private val state: EditManualOrderRequestComponent.State,
    private val productListContentState: ProductListContentState,
    val bottomBar: @Composable () -> Unit
) {

    /**
     * Runs inside a LazyGridScope builder. itemsPadding goes to both banners and to the product
     * list, while containerColor goes only to the product list.
     */
    fun content(
        lazyGridScope: LazyGridScope,
        itemsPadding: PaddingValues,
        containerColor: Color
    ) {
        // When availabilityBanner is null, no row is added. Otherwise the row gets a fixed key, so
        // the grid keeps its identity across updates and animateItem can animate it.
        state.availabilityBanner?.let { banner: OrderAvailabilityBanner ->
            lazyGridScope.maxLineItem(key = "AVAILABILITY_BANNER_KEY") {
                banner.Banner(
                    modifier = Modifier
                        .testTag("ConsumablesOrderAvailability_Banner")
                        .padding(itemsPadding)
                        .padding(bottom = HaloTheme.spacings.m4)
                        .animateItem()
                )
            }
        }
        // This banner has no key and is added even when displayContent is false, so it stays above
        // an empty list.
        lazyGridScope.maxLineItem {
            HaloBanner(
                HaloBannerType.ATTENTION,
                null,
                stringResource(Res.string.features_services_powers_ncp__if_not_sufficient_budget_message),
                modifier = Modifier
                    .testTag("ConsumablesBudget_Banner")
                    .padding(itemsPadding)
                    .padding(bottom = HaloTheme.spacings.m4)
                    .animateItem()
            )
        }

        // The early return skips only the product rows, because both banners have already been
        // emitted.
        if (!state.displayContent) return

        // items is called as an extension on LazyGridScope inside ProductListContentState's scope,
        // so it needs this with block.
        with(productListContentState) {
            lazyGridScope.items(
                contentPadding = itemsPadding,
                containerColor = containerColor
            )
        }
    }

}
