/*
 * Draws one chip per entry of chips, in the list's order, inside a row that scrolls sideways. Each
 * chip takes its selected and enabled state from its UiPriceCheckFilterChip, shows its filter's
 * label and count, and reports a tap as that chip's PriceCheckFilter through onFilterSelected. The
 * caller owns the selection: the row keeps none of its own, so a tap changes nothing until new
 * chips arrive.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.composables

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.Res
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__filter_all
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__filter_correct
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__filter_incorrect
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__filter_no_product
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__filter_scan
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChipSingle
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.UiPriceCheckFilterChip

/**
 * The filter tabs of the price check list: one chip per filter with its count, scrolling
 * horizontally; a tap selects that chip's filter.
 */
@Composable
internal fun PriceCheckFilterChipsRow(
    chips: List<UiPriceCheckFilterChip>,
    onFilterSelected: (PriceCheckFilter) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    // The scroll modifier comes before the padding, so contentPadding is part of the scrolled
    // content and moves with the chips instead of staying fixed at the edges.
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState())
            .padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        // An empty list gives an empty row. Each chip's click lambda captures its own filter, so a
        // tap reports the filter of the chip that was tapped.
        chips.forEach { chip ->
            HaloFilterChipSingle(
                selected = chip.isSelected,
                onClick = { onFilterSelected(chip.filter) },
                enabled = chip.isEnabled,
            ) {
                // The when passes its value straight to stringResource, so it must cover every
                // PriceCheckFilter; a new filter value will not compile until it gets a label
                // branch here.
                Text(
                    text = stringResource(
                        when (chip.filter) {
                            PriceCheckFilter.ALL -> Res.string.features_tasks_details_price_check__filter_all
                            PriceCheckFilter.SCAN -> Res.string.features_tasks_details_price_check__filter_scan
                            PriceCheckFilter.INCORRECT -> Res.string.features_tasks_details_price_check__filter_incorrect
                            PriceCheckFilter.CORRECT -> Res.string.features_tasks_details_price_check__filter_correct
                            PriceCheckFilter.NO_PRODUCT -> Res.string.features_tasks_details_price_check__filter_no_product
                        }
                    )
                )
                // The count is printed as a plain integer with no grouping or cap: a count of 0
                // shows "0" and a count of 1500 shows "1500".
                Text(text = chip.count.toString())
            }
        }
    }
}
