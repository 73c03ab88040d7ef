/*
 * Adapts each kind of reporting widget component to its matching content composable, one private
 * entry per widget. Every entry takes the component as Any, casts it to the concrete component
 * type, adds a widget-specific test tag to the caller's modifier and passes a click callback. All
 * entries share the same signature (component, navigateToDetails, modifier), so they are
 * interchangeable wherever one is chosen per widget. Being private top-level functions, they are
 * visible only inside this file.
 */
package ru.x5.dalnetra.reporting.presentation.components.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.widget.component.LocalInventoryWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.widget.content.Content as LocalInventoryContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.component.BakeryTSXWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.content.Content as BakeryTSXContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.coffeeCupsSold.widget.component.CoffeeCupsSoldWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.coffeeCupsSold.widget.content.Content as CoffeeCupsSoldContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.widget.component.CafeFrontMarginWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.widget.content.Content as CafeFrontMarginContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.widget.component.CafeLossesWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.widget.content.Content as CafeLossesContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.widget.component.RtoCompleteWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.widget.content.Content as RtoCompleteContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.shareCafe.widget.component.ShareCafeWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.shareCafe.widget.content.Content as ShareCafeContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.traffic.widget.component.CafeTrafficWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.traffic.widget.content.Content as CafeTrafficContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.widget.component.DefaultExpiresProductsWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.widget.content.Content as ExpiresProductsContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.widget.component.GoodsStockWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.widget.content.Content as GoodsStockContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.widget.component.GoodsWithoutMovementWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.widget.content.Content as GoodsWithoutMovementContent
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.widget.component.VirtualStockWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.widget.content.Content as VirtualStockContent

// Composable entries that place each widget component into its content view,
// wiring its test tag and its navigation callback.

@Composable
private fun GoodsWithoutMovementWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    // The cast is unchecked at compile time: a component of any other type throws
    // ClassCastException here rather than rendering. Wrapping navigateToDetails in a new lambda
    // creates a fresh instance on each recomposition, unlike the entries that pass the callback
    // through directly.
    GoodsWithoutMovementContent(component as GoodsWithoutMovementWidgetComponent, modifier.testTag("WidgetEntry_GOODS_WITHOUT_MOVEMENT_TSX"), { navigateToDetails() })
}

/**
 * Same shape as the entry above: cast, tag, then forward the navigation callback.
 */
@Composable
private fun GoodsStockWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    // The lambda only delegates, so the callback runs exactly when the content invokes its click
    // handler; it is rebuilt on each recomposition like the one above.
    GoodsStockContent(component as GoodsStockWidgetComponent, modifier.testTag("WidgetEntry_GOODS_STOCK_TSX"), { navigateToDetails() })
}

/**
 * Passes navigateToDetails itself, keeping the caller's instance identity across recompositions.
 */
@Composable
private fun VirtualStockWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    // testTag is applied after the caller's modifier chain, so the tag lands on the node the whole
    // modifier is attached to.
    VirtualStockContent(component as VirtualStockWidgetComponent, modifier.testTag("WidgetEntry_VIRTUAL_STOCK_TSX"), navigateToDetails)
}

/**
 * Casts to the local inventory component although the tag suffix matches the other widget entries.
 */
@Composable
private fun LocalInventoryWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    // The tag string is the key that testTag-based node finders match on, so changing it changes
    // which node such a search finds.
    LocalInventoryContent(component as LocalInventoryWidgetComponent, modifier.testTag("WidgetEntry_LOCAL_INVENTORY_TSX"), navigateToDetails)
}

@Composable
private fun ShareCafeWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    // A component that is not a ShareCafeWidgetComponent fails the cast here.
    ShareCafeContent(component as ShareCafeWidgetComponent, modifier.testTag("WidgetEntry_SHARE_CAFE_TSX"), navigateToDetails)
}

@Composable
private fun ExpiresProductsWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    // The cast targets DefaultExpiresProductsWidgetComponent specifically, so only that concrete
    // type passes.
    ExpiresProductsContent(component as DefaultExpiresProductsWidgetComponent, modifier.testTag("WidgetEntry_EXPIRES_PRODUCTS_TSX"), navigateToDetails)
}

@Composable
private fun CafeTrafficWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    // Same pattern: cast, tag, direct callback pass-through.
    CafeTrafficContent(component as CafeTrafficWidgetComponent, modifier.testTag("WidgetEntry_CAFE_TRAFFIC_TSX"), navigateToDetails)
}

@Composable
private fun CafeLossesWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    // Forwards navigateToDetails unchanged.
    CafeLossesContent(component as CafeLossesWidgetComponent, modifier.testTag("WidgetEntry_CAFE_LOSSES_TSX"), navigateToDetails)
}

/**
 * The tag below carries a CAFE_ prefix that the function name does not.
 */
@Composable
private fun RtoCompleteWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    // Any node search must use the full tag including the CAFE_ prefix.
    RtoCompleteContent(component as RtoCompleteWidgetComponent, modifier.testTag("WidgetEntry_CAFE_RTO_COMPLETE_TSX"), navigateToDetails)
}

/**
 * The navigateToDetails parameter is accepted for the shared signature but not used in the body.
 */
@Composable
private fun CoffeeCupsSoldWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    // remember keeps one empty lambda across recompositions, so the content gets a stable no-op
    // click handler and navigateToDetails is never invoked from this entry.
    CoffeeCupsSoldContent(component as CoffeeCupsSoldWidgetComponent, modifier.testTag("WidgetEntry_COFFEE_CUPS_SOLD_TSX"), remember { {} })
}

@Composable
private fun CafeFrontMarginWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    // Forwards navigateToDetails unchanged.
    CafeFrontMarginContent(component as CafeFrontMarginWidgetComponent, modifier.testTag("WidgetEntry_CAFE_FRONT_MARGIN_TSX"), navigateToDetails)
}

@Composable
private fun BakeryTSXWidgetEntry(component: Any, navigateToDetails: () -> Unit, modifier: Modifier) {
    // Casts to BakeryTSXWidgetComponent; any other component type throws here.
    BakeryTSXContent(component as BakeryTSXWidgetComponent, modifier.testTag("WidgetEntry_BAKERY_TSX"), navigateToDetails)
}
