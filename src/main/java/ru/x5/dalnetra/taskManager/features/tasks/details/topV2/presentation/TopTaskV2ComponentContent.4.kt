package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import evmebex.features.tasks.details.topv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__empty_data
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__empty_data_with_status_check
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__empty_data_with_status_put_on_shelf
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.boxX
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.filter.FilterByProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.filter.ProductCountByFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.UiTopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiProductIntents

/**
 * Forwards only the filter carried by the count entry. The count itself is not passed on.
 */
private fun handleFilterClick(
    onFilterClick: (FilterByProductStatusShelf) -> Unit,
    productCount: ProductCountByFilter
) {
    onFilterClick(productCount.filterByProductStatusShelf)
}

@Composable
private fun ListContent(
    uiTopTask: UiTopTask,
    uiProductIntents: UiProductIntents,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {

        // Keys come from product ids, so row state follows its product when the list reorders. Ids
        // must be unique within products, because LazyColumn throws on duplicate keys.
        items(
            items = uiTopTask.products,
            key = { it.id },
        ) { product ->
            TopTaskProductItem(
                uiProduct = product,
                uiProductIntents = uiProductIntents,
                uiTopTask = uiTopTask
            )
        }
    }
}

@Composable
private fun ColumnScope.EmptyListContent(
    filterByProductStatusShelf: FilterByProductStatusShelf,
    onGoToAllProductsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // weight(1f) is why this is a ColumnScope extension. The empty state takes the height the
    // parent Column has left instead of shrinking to its content.
    HaloEmptyState(
        modifier = modifier.fillMaxWidth().weight(1f),
        icon = HaloIcons.X24.boxX,
    ) {

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        ) {

            Text(
                text = emptyListText(shelf = filterByProductStatusShelf),
                textAlign = TextAlign.Center,
            )

            // The button only appears while a narrowing filter is active. Under ALL the list is
            // already unfiltered, so there is nothing broader to return to.
            if (filterByProductStatusShelf != FilterByProductStatusShelf.ALL) {
                HaloPrimarySmallButton(
                    onClick = onGoToAllProductsClick,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = HaloTheme.colors.surfaceContainerLow,
                        contentColor = HaloTheme.colors.onSurface
                    ),
                ) {
                    AllProductsButtonLabel()
                }
            }
        }
    }
}

/**
 * The when has no else branch, so adding a FilterByProductStatusShelf value stops compilation
 * until an empty-list text is chosen for it.
 */
@Composable
private fun emptyListText(shelf: FilterByProductStatusShelf): String = when (shelf) {
    FilterByProductStatusShelf.ALL -> stringResource(Res.string.features_tasks_details_top_v2__empty_data)
    FilterByProductStatusShelf.CHECK_SHELF -> stringResource(Res.string.features_tasks_details_top_v2__empty_data_with_status_check)
    FilterByProductStatusShelf.CHECK_STOCK -> stringResource(Res.string.features_tasks_details_top_v2__empty_data_with_status_put_on_shelf)
}
