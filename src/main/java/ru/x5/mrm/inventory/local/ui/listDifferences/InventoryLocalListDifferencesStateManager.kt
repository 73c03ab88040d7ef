/*
 * Holds the state of the local inventory differences list and builds the texts shown around
 * releasing and completing it. update swaps in a new product list and sort type and returns the
 * new state. updateInventoryInformation sets the inventory id, document number and release flag,
 * and each call keeps whatever the other one stored. The two formatted messages read
 * state.inventoryDocNumber on every access, so they carry the real number only after
 * updateInventoryInformation has run.
 */
package ru.x5.mrm.inventory.local.ui.listDifferences

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.inventory.local.ui.listDifferences.model.DifferenceSortType
import ru.x5.mrm.inventory.local.ui.listDifferences.model.InventoryLocalListDifferencesUIState
import ru.x5.mrm.inventory.local.ui.listDifferences.model.UiDetailPositionDifferences
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class InventoryLocalListDifferencesStateManager(
    private val resourceDelegate: ResourceDelegate,
) : BaseStateManager<InventoryLocalListDifferencesUIState>() {

    override var state: InventoryLocalListDifferencesUIState = InventoryLocalListDifferencesUIState()

    val questionMessage: String by resourceDelegate.lazyString(R.string.are_you_sure)
    val release: String by resourceDelegate.lazyString(R.string.release)
    val cancel: String by resourceDelegate.lazyString(R.string.cancel)
    val completed: String by resourceDelegate.lazyString(R.string.completed)

    /**
     * This is a getter, not a cached value: it formats again on each read, so it follows later
     * changes to the document number.
     */
    val inventoryBeRelease: String
        get() = resourceDelegate.getString(R.string.local_inventory_will_be_release, state.inventoryDocNumber)

    val inventorySuccessfullyCompleted: String
        get() = resourceDelegate.getString(R.string.local_inventory_successfully_completed, state.inventoryDocNumber)

    fun update(
        detail: List<UiDetailPositionDifferences>,
        sortingType: DifferenceSortType,
    ): InventoryLocalListDifferencesUIState {
        // Nothing is reordered here: the list keeps its incoming order, and sortingType is only
        // stored in state. Null stock and a stock of 0.0 are dropped, while 2.5 is kept. The map
        // copies each field into a new instance.
        val sortedList = detail
            // only positions with a positive stock are shown
            .filter { difference -> difference.stock != null && difference.stock > 0.0f }
            .map { difference ->
                UiDetailPositionDifferences(
                    id = difference.id,
                    name = difference.name,
                    plu = difference.plu,
                    stock = difference.stock,
                    photoUrl = difference.photoUrl,
                    fullSizePhotoUrl = difference.fullSizePhotoUrl,
                    count = difference.count,
                    difference = difference.difference,
                    differenceAmount = difference.differenceAmount,
                    unit = difference.unit,
                    isCountedQuantityNull = difference.isCountedQuantityNull
                )
            }
        // copy keeps inventoryId, inventoryDocNumber and isAvailableRelease from earlier calls.
        state = state.copy(products = sortedList, sortingType = sortingType)
        return state
    }

    /**
     * Only these three fields change; products and sortingType stay as the last update left them.
     */
    fun updateInventoryInformation(inventoryId: Long, inventoryDocNumber: String, isAvailableRelease: Boolean) {
        state = state.copy(
            inventoryId = inventoryId,
            inventoryDocNumber = inventoryDocNumber,
            isAvailableRelease = isAvailableRelease
        )
    }
}
