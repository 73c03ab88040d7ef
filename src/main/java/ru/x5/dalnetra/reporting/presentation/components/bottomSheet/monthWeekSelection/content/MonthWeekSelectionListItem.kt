/*
 * Renders one period of the month/week selection sheet as a selectable row. It sits under a
 * placeholder while loading and reports a tap by passing its own item to onSelectPeriod.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.content

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionItemContent

/**
 * One period of the list: its label, checked when it is [selectedPeriod]; the first period of a
 * section carries [firstVariantDescription] under its label.
 */
@Composable
fun MonthWeekSelectionListItem(
    item: CalendarItemUi,
    index: Int,
    firstVariantDescription: String?,
    selectedPeriod: CalendarItemUi?,
    isLoading: Boolean,
    widgetType: WidgetType,
    onSelectPeriod: (CalendarItemUi) -> Unit,
) {
    // item == selectedPeriod uses CalendarItemUi's equals, and a null selection checks no row.
    // takeIf keeps the subtitle only at index 0: index 0 with a description shows it, index 3 gets
    // null. Padding precedes placeholder, so the placeholder covers the inset content and not the
    // margins.
    SelectionItemContent(
        modifier = Modifier
            .padding(horizontal = HaloTheme.spacings.m8)
            .placeholder(visible = isLoading),
        text = item.auraStyle,
        isChecked = item == selectedPeriod,
        widgetType = widgetType,
        index = index,
        onClick = { onSelectPeriod(item) },
        subtitle = firstVariantDescription.takeIf { index == 0 },
    )
}
