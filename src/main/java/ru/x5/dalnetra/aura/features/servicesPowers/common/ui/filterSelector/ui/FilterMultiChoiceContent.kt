/*
 * Renders a multi-choice filter as a checkbox list inside FilterContainer. The component owns the
 * selection: each checkbox change sends an Update intent carrying a copy of the filter with the
 * option added or removed, and the apply button sends ApplyClick. Nothing is stored locally, so a
 * checkbox shows its new value only after the filter passed in changes.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloCheckboxListSelect
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.FilterSelectorComponent
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.UiFilter

/**
 * The multi-choice form of [FilterSingleChoiceContent]: each option toggles its place in the
 * selection, and the choice is reported when apply is pressed.
 */
@Composable
fun <T> FilterMultiChoiceContent(
    modifier: Modifier = Modifier,
    title: String?,
    leadingContent: @Composable (T) -> Unit,
    filter: UiFilter.MultiChoice<T>,
    onIntent: (FilterSelectorComponent.Intent<T, UiFilter.MultiChoice<T>>) -> Unit,
) {
    // Remembered per onIntent, so the apply callback keeps its identity for as long as the same
    // handler is passed.
    val onClick = remember(onIntent) {
        { onIntent(FilterSelectorComponent.Intent.ApplyClick) }
    }
    FilterContainer(
        title = title,
        onApplyClick = onClick,
        modifier = modifier,
    ) {
        // Example: with A selected, checking B sends a filter whose selection holds A and B;
        // unchecking A after that sends one with B only. The index is used only to build the test
        // tag.
        filter.options.forEachIndexed { index, option ->
            HaloCheckboxListSelect(
                checked = option in filter.selected,
                onCheckedChange = { checked ->
                    val selected = if (checked) filter.selected + option else filter.selected - option
                    onIntent(FilterSelectorComponent.Intent.Update(filter.copy(selected = selected)))
                },
                modifier = Modifier.testTag("ConsumablesFilterSelector_OptionItem_$index"),
                titleContent = { leadingContent(option) },
            )
        }
    }
}
