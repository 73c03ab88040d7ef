/*
 * Shows a single-choice list inside a selection bottom sheet, and allows Apply only after the list
 * component reports a selected index. The list component's state drives whether Apply is enabled.
 * The group-selection config supplies the items, the preselected index and the widget type.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SelectionBottomSheet
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionItem
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionList
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionListComponent
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionListContent

@Composable
fun GroupSelectionListSheet(
    component: SelectionListComponent,
    config: SheetConfig?,
    title: String? = null,
    onClose: () -> Unit,
    onApply: () -> Unit
) {
    val listState by component.state.collectAsState()
    // Enablement follows the component's live selection, not the config's initial
    // selectedItemIndex.
    val canApply = listState.selectedItemIndex != null
    val itemsMap = (config as? SheetConfig.GroupsSelectionList)?.itemsMap
    val selectedItemIndex = (config as? SheetConfig.GroupsSelectionList)?.selectedItemIndex
    // This plain cast requires config to be a non-null GroupsSelectionList; null or any other
    // SheetConfig throws here.
    val widgetType = (config as SheetConfig.GroupsSelectionList).widgetType

    SelectionBottomSheet(
        title = title,
        onClose = onClose,
        content = {
            val selectionList = itemsMap?.map { SelectionItem(it.key, it.value) }?.let { SelectionList(it) }
            SelectionListContent(
                component = component,
                items = selectionList,
                selectedItemIndex = selectedItemIndex,
                applyEnabled = canApply,
                onApply = onApply,
                widgetType = widgetType
            )
        }
    )
}
