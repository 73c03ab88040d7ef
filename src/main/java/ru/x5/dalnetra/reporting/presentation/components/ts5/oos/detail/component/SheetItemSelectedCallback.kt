/*
 * Adapts a selection-list tap into a call to onItemSelected: the PLU items, coroutine scope, title
 * and list data are fixed at construction and only the tapped position varies.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component

import kotlinx.coroutines.CoroutineScope
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.PluItemForTask
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionItem

/**
 * Коллбэк выбора пункта в SheetConfig.SelectionList.
 */
internal class SheetItemSelectedCallback(
    private val component: DefaultOosDetailComponent,
    private val pluItemsForTask: List<PluItemForTask>,
    private val scope: CoroutineScope,
    private val taskCreateTitle: String,
    private val items: List<String>,
    private val enabledItems: List<Boolean>,
    private val selectionItems: List<SelectionItem>,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // Passes the position unchecked and in last place, matching the argument order used by the
        // handler in OnItemSelectedSheetUpdate.
        onItemSelected(
            component,
            pluItemsForTask,
            scope,
            taskCreateTitle,
            items,
            enabledItems,
            selectionItems,
            position,
        )
    }
}
