/*
 * Intents the selection list component handles: replace the items with an optional selected index,
 * toggle one index, or clear the selection.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.selectionList

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed class SelectionListIntent : UiIntent {
    data class SetItems(
        val items: SelectionList,
        val selectedItemIndex: Int?
    ) : SelectionListIntent()

    data class SelectItem(val index: Int) : SelectionListIntent()
    object DeselectAll : SelectionListIntent()
}
