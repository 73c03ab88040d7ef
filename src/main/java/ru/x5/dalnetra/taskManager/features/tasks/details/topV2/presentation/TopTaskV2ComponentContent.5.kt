package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import evmebex.features.tasks.details.topv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__filter_status_shelf_all
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__filter_status_shelf_check_shelf
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__filter_status_shelf_check_stock
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.filter.FilterByProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.mapper.toUiTopTask

/**
 * Must be called during composition because stringResource is composable. A new enum value needs
 * its own branch here.
 */
@Composable
private fun FilterByProductStatusShelf.text(): String = when (this) {
    FilterByProductStatusShelf.ALL -> stringResource(Res.string.features_tasks_details_top_v2__filter_status_shelf_all)
    FilterByProductStatusShelf.CHECK_SHELF -> stringResource(Res.string.features_tasks_details_top_v2__filter_status_shelf_check_shelf)
    FilterByProductStatusShelf.CHECK_STOCK -> stringResource(Res.string.features_tasks_details_top_v2__filter_status_shelf_check_stock)
}

/**
 * Shows the task info slot above a list of placeholder products. The placeholder is built once per
 * composition entry under remember, so recomposition keeps the same list and keys.
 */
@Composable
internal fun LoadingContent(
    taskInfoComponentContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Placeholder task rendered while the real one is loading
    val value = remember { generateDataForLoading().toUiTopTask() }
    Column(modifier) {
        // The info slot sits outside the padded column, so the m8 padding applies only to the
        // list.
        taskInfoComponentContent()
        Column(
            Modifier
                .fillMaxSize()
                .padding(HaloTheme.spacings.m8)
        ) {
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            ) {
                // Keys must be unique across the placeholder products, since LazyColumn rejects
                // duplicate keys.
                items(
                    items = value.products,
                    key = { it.id },
                ) { item ->
                    ProductItem(item = item)
                }
            }
        }
    }
}
