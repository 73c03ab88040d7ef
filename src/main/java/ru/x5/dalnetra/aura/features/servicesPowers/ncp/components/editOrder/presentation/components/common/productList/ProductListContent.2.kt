/*
 * Compose glue for a paged product list built on ProductListComponent. The subscribe function
 * collects the component's state with lifecycle awareness, reacts to its effects by opening a
 * bottom sheet with a product title, posts an append intent as the grid nears the end of loaded
 * items, and wraps state, component and paging items into a ProductListContentState for the screen
 * to render. The other two functions supply the "no matching products" view with a reset button
 * and an adapter that maps a UiProductItem onto the design card, turning its clicks into component
 * intents.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp_ResetTheFilter
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__no_matching_products

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.pagination.presentation.AppendEffect
import ru.x5.dalnetra.aura.common.pagination.presentation.rememberPagingItems
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductAction
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductCardActionAddToCart
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductCardActionCounter
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.common.ProductCardNameBottomSheet
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ProductListComponent.Effect
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ProductListComponent.Intent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.UiProductItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ui.ConsumablesProductCard
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

private const val FILTERS_KEY = "productListContent.Filters.Key"

private const val FILTERS_PLACEHOLDER_KEY = "productListContent.FiltersPlaceholder.Key"

/**
 * Passed to AppendEffect as appendDistance, the threshold it uses for posting
 * Intent.AppendDistanceReached.
 */
private const val PRODUCT_CARD_APPEND_DISTANCE = 5

/**
 * Placeholder cards requested at the end of the paging items, alongside the start count below.
 */
private const val PRODUCT_CARD_APPEND_PLACEHOLDERS_NUMBER = 2

private const val PRODUCT_CARD_COLUMNS_NUMBER = 2

private const val PRODUCT_CARD_PLACEHOLDERS_KEY = "productListContent.CardPlaceholder.Key"

private const val PRODUCT_CARD_PLACEHOLDERS_NUMBER = 4

private const val PRODUCT_LIST_EMPTY_STATE_KEY = "productListContent.ProductListEmptyState.Key"

/**
 * Must be called from composition on the component; the grid state is shared with the caller's
 * LazyVerticalGrid so AppendEffect can watch its scroll position.
 */
@Composable
fun ProductListComponent.subscribeOnContentState(
    lazyGridState: LazyGridState,
): ProductListContentState {
    val componentState by state.collectAsStateWithLifecycle()

    // Local UI state: null means the title sheet is hidden, and a non-null value is the title
    // being shown. It is set only by the ShowDetailSheet effect and cleared by the sheet's close
    // button.
    var productTitle by remember {
        mutableStateOf<String?>(null)
    }

    // Effects arrive through MviComponentContent; the when covers one effect type.
    MviComponentContent(this) {
        UiEffect { effect ->
            when (effect) {
                is Effect.ShowDetailSheet -> productTitle = effect.title
            }
        }
    }

    lazyGridState.AppendEffect(
        pagingState = componentState.productsPagingState,
        appendDistance = PRODUCT_CARD_APPEND_DISTANCE,
        onAppend = remember(this) {
            {
                postIntent(Intent.AppendDistanceReached)
            }
        },
    )
    // Built from the same paging state AppendEffect observes, so the appended pages and the
    // rendered items come from one source.
    val pagingItems = componentState.productsPagingState.rememberPagingItems(
        placeholdersNumberInEnd = PRODUCT_CARD_APPEND_PLACEHOLDERS_NUMBER,
        placeholdersNumberInStart = PRODUCT_CARD_PLACEHOLDERS_NUMBER,
    )

    // The sheet is emitted inside this function, not by the caller, so it appears wherever the
    // content state is subscribed.
    productTitle?.let {
        ProductCardNameBottomSheet(
            title = it,
            onCloseClick = { productTitle = null },
        )
    }

    return ProductListContentState(
        model = componentState,
        component = this,
        productsPagingItems = pagingItems,
    )
}

/**
 * Both texts come from the generated resources; onResetClick is wired to the action button.
 */
@Composable
fun ProductListEmptyState(
    onResetClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    HaloEmptyState(
        text = stringResource(Res.string.features_services_powers_ncp__no_matching_products),
        onClick = onResetClick,
        modifier = modifier,
        actionButtonText = {
            Text(
                text = stringResource(Res.string.features_services_powers_ncp_ResetTheFilter),
            )
        },
    )
}

/**
 * Keeps the grid item code free of intent wiring: the caller supplies only the model and the
 * component's postIntent.
 */
@Composable
internal fun ConsumablesProductCard(
    model: UiProductItem,
    postIntent: (Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Resolves to the imported ui overload by its named parameters, not to this function, so there
    // is no recursion.
    ConsumablesProductCard(
        image = model.image,
        label = model.label,
        title = model.title,
        article = model.plu,
        quantum = model.quantumWithUnit,
        quantumPrice = model.quantumPrice,
        normState = model.normState,
        onZoomClick = remember(postIntent, model) {
            {
                // Each callback is remembered with postIntent and model as keys, so it is rebuilt
                // only when the item or the sink changes.
                postIntent(Intent.ZoomInClick(item = model))
            }
        },
        onCardClick = remember(postIntent, model) {
            {
                // Sends only the title, not the whole item.
                postIntent(Intent.CardClick(title = model.title))
            }
        },
        actionButtons = {
            when (val action = model.action) {
                is ProductAction.AddToCart -> {
                    // AddClick carries the full model so the component knows which item was added.
                    ProductCardActionAddToCart(
                        action = action,
                        onAddClick = remember(postIntent, model) {
                            {
                                postIntent(Intent.AddClick(item = model))
                            }
                        },
                    )
                }

                is ProductAction.AmountCounter -> {
                    // The counter gets only its action and a full-width modifier; no intent
                    // callback is passed from here.
                    ProductCardActionCounter(
                        action = action,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        },
        modifier = modifier,
    )
}
