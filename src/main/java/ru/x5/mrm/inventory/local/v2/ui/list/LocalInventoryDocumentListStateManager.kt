/*
 * Holds the document list screen's state and rebuilds it from domain inventories. update replaces
 * the cards and sorting and clears the error flag, while loadInventoriesError sets the flag and
 * drops the cards. Both methods store the new state and return it, so each later copy starts from
 * the last result. Each inventory becomes a card: missing fields get defaults, and its type and
 * state are mapped to UI values.
 */
package ru.x5.mrm.inventory.local.v2.ui.list

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import java.time.LocalDateTime
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryCardV2Data
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryListSorting
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryState
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryV2Type
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventory
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryState
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryType
import ru.x5.mrm.inventory.local.v2.ui.list.model.LocalInventoryDocumentListUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

/**
 * Поддержка состояния экрана списка документов локальной инвентаризации.
 */
class LocalInventoryDocumentListStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<LocalInventoryDocumentListUIState>() {
    override var state: LocalInventoryDocumentListUIState = LocalInventoryDocumentListUIState()

    val thisLocalInventoryCalculatedIsCompleted: String by resourceDelegate.lazyString(R.string.this_local_inventory_calculated_is_completed)

    val workContinuationWithLocalInventoryAvailableInGK: String by resourceDelegate.lazyString(R.string.work_continuation_with_local_inventory_available_in_gk)

    val localInventoryCalculatedIsCompleted: String by resourceDelegate.lazyString(R.string.local_inventory_calculated_is_completed)

    fun update(inventories: List<LocalInventory>, sorting: UiLocalInventoryListSorting): LocalInventoryDocumentListUIState {
        // copy keeps every field not named here, and resetting loadInventoriesError means a
        // successful load after a failure hides the error.
        state = state.copy(inventories = mapLocalInventoriesCardData(inventories), sorting = sorting, loadInventoriesError = false)
        return state
    }

    fun loadInventoriesError(): LocalInventoryDocumentListUIState {
        // The cards go back to null, the same value as before any load, so cards from an earlier
        // update do not stay next to the error.
        state = state.copy(loadInventoriesError = true, inventories = null)
        return state
    }

    /**
     * A new snapshot list is built on every call. A missing number or name becomes an empty string
     * and a missing count becomes 0. A missing creation date becomes the time of mapping, so the
     * date on such a card changes with each update.
     */
    private fun mapLocalInventoriesCardData(inventories: List<LocalInventory>): SnapshotStateList<UiLocalInventoryCardV2Data> =
        inventories.map { inventory ->
            UiLocalInventoryCardV2Data(
                id = inventory.id,
                docNumber = inventory.documentNumber.orEmpty(),
                name = inventory.name.orEmpty(),
                creationDateTime = inventory.creationDate ?: LocalDateTime.now(),
                positionsCounted = inventory.positionsNumber ?: 0,
                type = mapLocalInventoryType(inventory.type),
                state = mapLocalInventoryState(inventory.state)
            )
        }.toMutableStateList()

    /**
     * The when has no else, so each domain type maps one to one, and adding a LocalInventoryType
     * constant breaks compilation here until it is mapped.
     */
    private fun mapLocalInventoryType(type: LocalInventoryType): UiLocalInventoryV2Type = when (type) {
        LocalInventoryType.SCHEDULE -> UiLocalInventoryV2Type.SCHEDULE
        LocalInventoryType.MANUAL -> UiLocalInventoryV2Type.MANUAL
        LocalInventoryType.SAP -> UiLocalInventoryV2Type.SAP
        LocalInventoryType.UNKNOWN -> UiLocalInventoryV2Type.UNKNOWN
    }

    /**
     * OPEN and REOPENED both show as NEW. Any state not listed, including one added later, falls
     * through else to UNKNOWN without a compile error.
     */
    private fun mapLocalInventoryState(state: LocalInventoryState): UiLocalInventoryState = when (state) {
        LocalInventoryState.OPEN, LocalInventoryState.REOPENED -> UiLocalInventoryState.NEW
        LocalInventoryState.STARTED -> UiLocalInventoryState.IN_PROGRESS
        LocalInventoryState.COUNTED -> UiLocalInventoryState.COUNTED
        else -> UiLocalInventoryState.UNKNOWN
    }
}
