/*
 * Shows a single-choice list in a bottom sheet. The config supplies the items, loading flag,
 * preset selection, button text and optional per-item callback, while the component's state
 * decides whether apply is enabled. Rendering stops early when the config is not a selection-list
 * config.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apply
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SelectionBottomSheet
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionItem
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionList
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionListComponent
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionListContent

@Composable
internal fun SelectionListSheet(
    component: SelectionListComponent,
    config: SheetConfig?,
    title: String?,
    onClose: () -> Unit,
    onApply: () -> Unit,
) {
    val state by component.state.collectAsState()
    // A null config or any other config kind renders nothing.
    val singleConfig = config as? SheetConfig.SelectionList ?: return
    val isLoading = singleConfig.isLoading
    val selectedItemIndex = singleConfig.selectedItemIndex
    val widgetType = singleConfig.widgetType
    // Apply uses the component's live selection, not the config's preset index, and stays disabled
    // while loading.
    val enableButton = state.selectedItemIndex != null && !isLoading
    // The caller's title wins, then the config title if non-empty, else no title.
    val sheetTitle = title ?: singleConfig.title.takeIf { it.isNotEmpty() }

    SelectionBottomSheet(
        title = sheetTitle,
        onClose = onClose,
    ) {
        SelectionListContent(
            component = component,
            items = singleConfig.selectionItems?.let { SelectionList(it) }
                ?: SelectionList(singleConfig.items.map { item -> SelectionItem(title = item) }),
            selectedItemIndex = selectedItemIndex,
            applyEnabled = enableButton,
            onApply = onApply,
            widgetType = widgetType,
            applyText = singleConfig.applyText ?: stringResource(resource = Res.string.apply),
            isLoading = isLoading,
            enabledItems = singleConfig.enabledItems,
            onSelectItem = singleConfig.onItemSelected?.let { onItemSelected -> { index -> index?.let(onItemSelected) } },
        )
    }
}
