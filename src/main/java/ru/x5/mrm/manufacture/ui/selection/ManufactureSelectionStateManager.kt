/*
 * Turns a load result into the selection screen's state: either an error marker, or a snapshot
 * list of id and name items. update replaces only manufactureListData through copy, keeps any
 * other fields, stores the result in state and returns it, so each call builds on the latest
 * state.
 */
package ru.x5.mrm.manufacture.ui.selection

import androidx.compose.runtime.toMutableStateList

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.manufacture.domain.Manufacture
import ru.x5.mrm.manufacture.ui.selection.model.ManufactureListData
import ru.x5.mrm.manufacture.ui.selection.model.ManufactureSelectionUIState
import ru.x5.mrm.manufacture.ui.selection.model.UiManufactureItem

class ManufactureSelectionStateManager :
    BaseStateManager<ManufactureSelectionUIState>() {

    override var state = ManufactureSelectionUIState()

    fun update(
        items: List<Manufacture>, isLoadError: Boolean = false,
    ): ManufactureSelectionUIState {
        // isLoadError takes priority: with true, any items passed are dropped. Empty items with
        // false give a Success with an empty list, which the screen shows as its empty state.
        val listData = if (isLoadError) {
            ManufactureListData.Error
        } else {
            // toMutableStateList copies the mapped items into a new SnapshotStateList, so later
            // changes to the input list do not reach the state.
            val list = items.map { UiManufactureItem(it.id, it.name) }.toMutableStateList()
            ManufactureListData.Success(list)
        }
        state = state.copy(
            manufactureListData = listData,
        )
        return state
    }
}
