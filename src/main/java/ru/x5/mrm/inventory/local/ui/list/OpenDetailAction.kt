/*
 * A no-argument callback that asks the screen to open details for the captured item's id on each
 * call.
 */
package ru.x5.mrm.inventory.local.ui.list

import ru.x5.mrm.inventory.local.ui.list.model.InventoryLocalListUIEvent
import ru.x5.mrm.inventory.local.ui.model.UiInventoryItem

private class OpenDetailAction(
    private val screen: InventoryLocalListScreen,
    private val item: UiInventoryItem,
) : () -> Unit {
    override fun invoke() {
        screen.postEvent(InventoryLocalListUIEvent.OpenDetail(item.id))
    }
}
