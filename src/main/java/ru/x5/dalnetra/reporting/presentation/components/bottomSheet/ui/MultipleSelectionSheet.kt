/*
 * Shows a bottom sheet for picking several options. It reads the item titles and preselected
 * indices from a multiple-selection config, numbers each title by its position, and passes them
 * with the apply and reset callbacks to the selection content inside the sheet frame, which
 * handles closing.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SelectionBottomSheet
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.multipleSelection.component.MultipleSelectionComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.multipleSelection.content.MultipleSelectionContent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.multipleSelection.model.MultipleSelectionItem

@Composable
internal fun MultipleSelectionSheet(
    component: MultipleSelectionComponent,
    config: SheetConfig?,
    title: String?,
    onClose: () -> Unit,
    onApply: () -> Unit,
    onReset: () -> Unit,
) {
    val state by component.state.collectAsState()
    // A null config or another config kind gives an empty item list and no preselected indices
    // here.
    val multiConfig = config as? SheetConfig.MultipleSelection
    val items = multiConfig?.items.orEmpty()
    val selectedIndices = multiConfig?.selectedIndices.orEmpty()
    // This plain cast needs config to be SheetConfig.MultipleSelection, or it throws.
    val widgetType = (config as SheetConfig.MultipleSelection).widgetType
    SelectionBottomSheet(
        title = title,
        onClose = onClose
    ) {
        MultipleSelectionContent(
            component = component,
            items = items.mapIndexed { index, title ->
                MultipleSelectionItem(title = title, index = index)
            },
            selectedIndices = selectedIndices,
            widgetType = widgetType,
            onApply = onApply,
            onReset = onReset
        )
    }
}
