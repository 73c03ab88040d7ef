/*
 * Renders a single-choice filter as radio rows inside FilterContainer. Tapping a row sends an
 * Update carrying a copy of the filter with that option selected, so the component holds the edit.
 * The container's apply action sends ApplyClick.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.FilterSelectorComponent
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.UiFilter

@Composable
fun <T> FilterSingleChoiceContent(
    modifier: Modifier = Modifier,
    title: String?,
    leadingContent: @Composable (T) -> Unit,
    filter: UiFilter.SingleChoice<T>,
    onIntent: (FilterSelectorComponent.Intent<T, UiFilter.SingleChoice<T>>) -> Unit,
) {
    // Keyed on onIntent, so the apply lambda keeps its identity across recompositions until
    // onIntent changes.
    val onClick = remember(onIntent) {
        { onIntent(FilterSelectorComponent.Intent.ApplyClick) }
    }
    FilterContainer(
        title = title,
        onApplyClick = onClick,
        modifier = modifier,
    ) {
        // A row is marked selected when its option equals filter.selected, so every equal
        // duplicate is marked too. Each test tag ends with the row index; for example, the third
        // option gets suffix 2.
        filter.options.forEachIndexed { index, option ->
            HaloRadioButtonListSelect(
                selected = option == filter.selected,
                onClick = {
                    onIntent(FilterSelectorComponent.Intent.Update(filter.copy(selected = option)))
                },
                modifier = Modifier.testTag("ConsumablesFilterSelector_OptionItem_$index"),
                titleContent = { leadingContent(option) },
            )
        }
    }
}

@Preview
@Composable
private fun FilterSingleChoiceContentPreview() {
    HaloTheme {
    }
}
