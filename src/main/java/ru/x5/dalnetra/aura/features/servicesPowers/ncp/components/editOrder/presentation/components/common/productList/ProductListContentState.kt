/*
 * Builds the rows of a lazy product grid from a component's state, its child filters component and
 * a snapshot list of product items. A refresh load swaps all content for a placeholder filter row
 * and placeholder cards. Otherwise a pinned filters header comes first. Then comes either an empty
 * state, when the filters match nothing, or one card per item. The reset button and every card
 * send their user actions back through the component's postIntent, so the grid holds no state of
 * its own.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChip
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.upDown
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.gridContentPadding
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.maxLineItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.utils.verticalFadingGradient
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.catalogFilters.CatalogFiltersComponentContent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.UiProductItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.ui.ConsumablesProductCardPlaceholder

/**
 * Every input is a read-only constructor value, so the rows reflect the state this instance was
 * built with. A newer state needs a new instance, which also renews the remembered reset callback.
 */
@OptIn(ExperimentalFoundationApi::class)
class ProductListContentState(
    private val state: ProductListComponent.State,
    private val component: ProductListComponent,
    private val pagingItems: SnapshotStateList<UiProductItem>,
) {
    /**
     * Being a member extension on LazyGridScope, this can only be called inside a grid content
     * block where this instance is in scope. Because of the early return, each call emits either
     * the placeholder set or the real content, never both.
     */
    fun LazyGridScope.items(
        contentPadding: PaddingValues,
        containerColor: Color
    ) {
        // While a refresh is loading, only a placeholder header and four placeholder cards are
        // emitted. Each key must stay distinct from the real items' keys.
        if (state.productsPagingState.event.isRefreshLoading) {
            // As a sticky header, the placeholder row stays pinned at the top while the
            // placeholder cards scroll beneath it, as the real filters header does.
            stickyHeader(key = "productListContent.FiltersPlaceholder.Key") {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(contentPadding)
                        .padding(bottom = HaloTheme.spacings.m8)
                        .animateItem(),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The chips are disabled and their click handler does nothing. They only
                    // reproduce the shape of the filter row, the first with the up-down trailing
                    // icon.
                    HaloFilterChip(
                        selected = false,
                        onClick = {},
                        enabled = false,
                        trailingIcon = HaloIcons.X16.upDown,
                        content = {
                            Text("ываывываывы")
                        },
                    )
                    HaloFilterChip(
                        selected = false,
                        onClick = {},
                        enabled = false,
                        content = {
                            Text("ываывываывы")
                        },
                    )
                }
            }
            // The key lambda receives indexes 0 to 3, giving keys ending in "Key0" to "Key3". Each
            // index also goes to gridContentPadding with divisor 2, just as the real cards do, so
            // the placeholders take the same positions.
            items(4, key = { "productListContent.CardPlaceholder.Key$it" }) {
                ConsumablesProductCardPlaceholder(
                    modifier = Modifier
                        .gridContentPadding(
                            index = it,
                            contentPadding = contentPadding,
                            divisor = 2,
                        )
                        .padding(bottom = HaloTheme.spacings.m4)
                        .animateItem(),
                )
            }
            // Leaving here keeps the real filters header, empty state and cards from being added
            // under the placeholders.
            return
        }
        // The filters header is emitted in every state except a refresh load, so the filters stay
        // reachable even when nothing matches them.
        stickyHeader(key = "productListContent.Filters.Key") {
            // The filters UI is driven by the component's own filtersComponent. The grid's
            // containerColor feeds the fading gradient behind the header.
            CatalogFiltersComponentContent(
                component = component.filtersComponent,
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalFadingGradient(containerColor)
                    .padding(bottom = HaloTheme.spacings.m8)
                    .animateItem(),
                contentPadding = contentPadding
            )
        }
        // This flag is checked before pagingItems. While it is true, the empty state is shown
        // instead of the cards, even when the list still holds items.
        if (state.isNotFoundByFilters) {
            maxLineItem("productListContent.ProductListEmptyState.Key") {
                ProductListEmptyState(
                    onResetClick = remember(this@ProductListContentState) { {
                        component.postIntent(ProductListComponent.Intent.ResetClick)
                    } },
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .animateItem()
                        .testTag(tag = "ConsumablesProductList_NotFoundByFilters")
                )
            }
        } else {
            // No key is given, so each cell is identified by its position in pagingItems. Each
            // index is passed to gridContentPadding with divisor 2, so a card's padding depends on
            // where it sits in the list.
            itemsIndexed(pagingItems) { index, item ->
                Box(
                    modifier = Modifier
                        .gridContentPadding(
                            index = index,
                            contentPadding = contentPadding,
                            divisor = 2
                        )
                        .wrapContentHeight()
                        .animateItem()
                ) {
                    // Passing the method reference lets each card post its own intents straight to
                    // the component.
                    ConsumablesProductCard(
                        model = item,
                        postIntent = component::postIntent,
                        modifier = Modifier.padding(bottom = HaloTheme.spacings.m4),
                    )
                }
            }

            if (state.productsPagingState.event.isAppendError) {
                maxLineItem(
                    content = {
                        // todo добавить обработку спиннера и ошибки;
                    }
                )
            }
        }
    }
}
