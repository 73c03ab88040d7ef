package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChipSingle
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.filter.FilterByProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.filter.ProductCountByFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.UiTopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiProductIntents

// Success layout: the task info slot, the filter chip row and the product list or empty state.
@Composable
private fun SuccessContent(
    uiTopTask: UiTopTask,
    uiProductIntents: UiProductIntents,
    filterByProductStatusShelf: FilterByProductStatusShelf,
    productCountByFilterList: List<ProductCountByFilter>,
    taskInfoComponentContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onFilterClick: (FilterByProductStatusShelf) -> Unit = {},
    onGoToAllProductsClick: () -> Unit = {},
){
    Column(modifier = modifier) {
        // The task info slot sits outside the padded column, so the m8 padding does not apply to
        // it.
        taskInfoComponentContent()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(
                space = HaloTheme.spacings.m4,
            )
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                verticalAlignment = Alignment.Top,
            ) {
                productCountByFilterList.forEach {
                    // A chip is checked only when its filter equals the current one, so no chip is
                    // checked if the current filter is absent from the list. The click lambda is
                    // remembered per item and onFilterClick, so the chip keeps the same callback
                    // across recompositions.
                    HaloFilterChipSingle(
                        checked = filterByProductStatusShelf == it.filterByProductStatusShelf,
                        onCheckChanged = remember(
                            onFilterClick,
                            it,
                        ){
                            {
                                onFilterClick(it.filterByProductStatusShelf)
                            }
                        },
                    ) {
                        Text(it.filterByProductStatusShelf.text())
                        Text(it.count.toString())
                    }
                }

            }
            // The chip row stays visible even when there are no products, so the user can still
            // switch filters from the empty state.
            if (uiTopTask.products.isNotEmpty()){
                ListContent(uiTopTask, uiProductIntents)
            } else {
                EmptyListContent(
                    filterByProductStatusShelf = filterByProductStatusShelf,
                    onGoToAllProductsClick = onGoToAllProductsClick
                )
            }
        }
    }
}
