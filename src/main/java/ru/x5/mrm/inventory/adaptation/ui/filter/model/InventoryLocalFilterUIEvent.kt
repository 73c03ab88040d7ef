/*
 * Sealed set of UI events for the local filter: Init seeds it from an existing filter,
 * SetCondition toggles one condition by id, and SetCategories replaces the selected category ids
 * wholesale. The remaining objects carry no data and stand for resets and clicks.
 */
package ru.x5.mrm.inventory.adaptation.ui.filter.model

import ru.x5.mrm.inventory.adaptation.ui.filter.InventoryLocalFilter

sealed class InventoryLocalFilterUIEvent {
    object ResetAll : InventoryLocalFilterUIEvent()
    class SetCondition(val id: Int, val isChecked: Boolean) : InventoryLocalFilterUIEvent()
    object ResetCategories : InventoryLocalFilterUIEvent()
    object ConfirmClick : InventoryLocalFilterUIEvent()
    class Init(val filter: InventoryLocalFilter) : InventoryLocalFilterUIEvent()

    object BackClick : InventoryLocalFilterUIEvent()
    object EmptyCategoriesClick : InventoryLocalFilterUIEvent()
    class SetCategories(val selectedIds: List<Int>) : InventoryLocalFilterUIEvent()
}
