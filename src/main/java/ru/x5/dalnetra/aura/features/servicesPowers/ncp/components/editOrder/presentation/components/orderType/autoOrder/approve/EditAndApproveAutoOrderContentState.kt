/*
 * Builds the body and bottom bar of the approve-auto-order screen from shared sub-states. content
 * hands availabilityContentState a block of lazy-grid items, and availabilityContentState decides
 * when that block is used. The block adds, in order, the price and budgets card, an optional
 * budget-exceeded banner taken from state, and the product list rows. BottomBar is gated by the
 * same availability state's displayContent flag, so the bar and the body follow one source of
 * visibility.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approve

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBanner
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.maxLineItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.approve.BottomBarContent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.approve.ApproveOrderActionComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability.OrderAvailabilityContentState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ProductListContentState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.ContentExtended

class EditAndApproveAutoOrderContentState(
    private val component: EditAndApproveAutoOrderComponent,
    private val state: EditAndApproveAutoOrderComponent.State,
    private val availabilityContentState: OrderAvailabilityContentState,
    private val productListContentState: ProductListContentState,
    private val bottomBarComponent: ApproveOrderActionComponent,
) {
    @Composable
    fun BottomBar(modifier: Modifier = Modifier) {
        // When displayContent is false the bar emits nothing at all, and no placeholder keeps its
        // space.
        if (availabilityContentState.state.displayContent) {
            bottomBarComponent.BottomBarContent(modifier = modifier)
        }
    }

    fun content(
        lazyGridScope: LazyGridScope,
        itemsPadding: PaddingValues,
        containerColor: Color,
    ) {
        availabilityContentState.content(lazyGridScope, itemsPadding) {
            // Fixed keys let the grid keep each item's identity across recompositions, which
            // animateItem relies on to animate placement; each key must stay unique within the
            // grid.
            maxLineItem(key = "AutoOrderCatalogComponentContent_CatalogBudgetComponentKey") {
                component.priceAndBudgetsComponent.ContentExtended(
                    modifier = Modifier
                        .padding(itemsPadding)
                        .padding(bottom = HaloTheme.spacings.m4)
                        .animateItem(),
                )
            }

            // A null banner adds no grid item, so the product rows follow the budget card
            // directly.
            state.budgetExceedBanner?.let { banner ->
                maxLineItem(key = "AutoOrderCatalogComponentContent_BudgetExceedBannerKey") {
                    HaloNegativeBanner(
                        title = "",
                        description = banner.description,
                        modifier = Modifier
                            .testTag(banner.testTag)
                            .padding(itemsPadding)
                            .padding(
                                bottom = HaloTheme.spacings.m4
                            )
                            .animateItem(),
                    )
                }
            }

            // Product rows come last, after the budget card and banner; with brings the items
            // extension of the product list state into scope inside this grid builder.
            with(productListContentState) { items(itemsPadding, containerColor) }
        }
    }
}
