/*
 * Builds the catalog's product grid from the list component's state. contentState collects that
 * state with lifecycle awareness, registers an append effect on the grid that asks for the next
 * page, and wraps the state, a remembered paging item list and the component itself in a
 * ProductListContentState. Inside the grid, that holder's items extension emits one cell per
 * paging entry: a placeholder card for null entries and a ProductCard otherwise. Card clicks go
 * back to the component as intents through postIntent.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.productList

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.x5.dalnetra.aura.common.pagination.presentation.AppendEffect
import ru.x5.dalnetra.aura.common.pagination.presentation.rememberPagingItems
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.gridContentPadding
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductAction
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductCardActionAddToCart
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductCardActionCounter
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.productList.model.UiProduct
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.productList.ui.CapexProductCard
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.productList.ui.CapexProductCardPlaceholder

/**
 * Placeholder counts handed to rememberPagingItems: the value here is used while refreshing, and
 * the append value two lines below while loading a further page.
 */
private const val PRODUCT_CARD_PLACEHOLDERS_NUMBER = 4
/**
 * Passed to AppendEffect as appendDistance, its threshold for deciding that the grid is near
 * enough to the end to ask for more products.
 */
private const val PRODUCT_CARD_APPEND_DISTANCE = 5
private const val PRODUCT_CARD_APPEND_PLACEHOLDERS_NUMBER = 2
private const val PRODUCT_CARD_PLACEHOLDERS_KEY = "PRODUCT_CARD_PLACEHOLDERS_KEY"

@Composable
fun ProductListComponent.contentState(
    lazyGridState: LazyGridState,
): ProductListContentState {
    // Every new state value emitted while the lifecycle is active recomposes this function, so the
    // paging state used below stays current.
    val componentState by state.collectAsStateWithLifecycle()

    // The effect does not load pages itself; it only posts AppendDistanceReached, and the
    // component decides whether and how to fetch.
    lazyGridState.AppendEffect(
        pagingUiState = componentState.productsPagingState,
        appendDistance = PRODUCT_CARD_APPEND_DISTANCE,
        onAppend = { postIntent(ProductListComponent.Intent.AppendDistanceReached) },
    )

    // The component is kept in the holder so that grid cells can post intents through it later.
    return ProductListContentState(
        componentState = componentState,
        productsPagingItems = rememberPagingItems(
            pagingUiState = componentState.productsPagingState,
            placeholdersOnRefresh = PRODUCT_CARD_PLACEHOLDERS_NUMBER,
            placeholdersOnAppend = PRODUCT_CARD_APPEND_PLACEHOLDERS_NUMBER,
        ),
        component = this,
    )
}

/**
 * Maps one UiProduct onto CapexProductCard and turns each user action on the card into a
 * ProductListComponent intent.
 */
@Composable
private fun ProductCard(
    model: UiProduct,
    postIntent: (ProductListComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    CapexProductCard(
        images = model.images,
        title = model.title,
        plu = model.plu,
        price = model.price,
        quantumPrice = model.quantumPrice,
        quantum = model.quantum,
        unitName = model.unitName,
        onZoomInClick = remember(postIntent, model) { { imageIndex -> postIntent(ProductListComponent.Intent.ZoomInClick(model, imageIndex)) } },
        onCardClick = remember(postIntent, model) { { postIntent(ProductListComponent.Intent.CardClick(model.id, model.plu, model.title)) } },
        action = {
            when (val action = model.action) {
                is ProductAction.AddToCart -> {
                    ProductCardActionAddToCart(
                        model = action,
                        onClick = remember(postIntent, model) { { postIntent(ProductListComponent.Intent.AddClick(model)) } },
                        modifier = Modifier.testTag("ProductListComponentContentState_AddToCartAction")
                    )
                }

                is ProductAction.AmountCounter -> {
                    // No callback is passed to the counter, so this function posts no intent for
                    // it.
                    ProductCardActionCounter(
                        model = action,
                        modifier = Modifier.fillMaxWidth().testTag("ProductListComponentContentState_CounterAction"),
                    )
                }
            }
        },
        modifier = modifier,
    )
}

/**
 * What the catalog grid shows of the product list: the product cards of the current page state,
 * with placeholder cards (null entries of productsPagingItems) while a page loads.
 */
class ProductListContentState(
    private val componentState: ProductListComponent.State,
    private val productsPagingItems: SnapshotStateList<UiProduct>,
    private val component: ProductListComponent,
) {
    /**
     * Called inside the catalog's grid; columnsCount is the grid's column count, which the card
     * paddings follow.
     */
    fun LazyGridScope.items(contentPadding: PaddingValues, columnsCount: Int) {
        // Entries are typed as nullable because the paging list uses null for placeholder slots.
        // The index feeds the padding helper below.
        itemsIndexed(productsPagingItems) { index, item: UiProduct? ->
            val modifier = Modifier
                .gridContentPadding(index = index, contentPadding = contentPadding, divisor = columnsCount)
                .padding(bottom = HaloTheme.spacings.m4)
            // A placeholder gets the same modifier as a real card, so it fills the same space in
            // the grid.
            if (item == null) {
                CapexProductCardPlaceholder(modifier = modifier)
            } else {
                ProductCard(model = item, postIntent = component::postIntent, modifier = modifier)
            }
        }
    }
}
