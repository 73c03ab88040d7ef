/*
 * Defines the data-layer contract for local inventories in terms of the Data* models rather than
 * request and response types. Its methods fall into two groups: calls marked for the GK API, and
 * calls marked for the backend API. The GK group lists, reads, creates and renames inventories,
 * looks up items, and adds, updates and deletes positions. The backend group finishes counting,
 * loads participants and changes a participant's state.
 */
package ru.x5.mrm.inventory.local.v2.data

import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventory
import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryItemInformation
import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryParticipant
import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryParticipantState
import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryPosition
import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryState
import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryType

interface LocalInventoryRepository {

    //GK api

    suspend fun getLocalInventories(
        states: List<DataLocalInventoryState>,
    ): List<DataLocalInventory>

    suspend fun getLocalInventory(
        inventoryId: Long,
    ): DataLocalInventory

    suspend fun createLocalInventory(
        name: String,
    ): DataLocalInventory

    suspend fun changeLocalInventoryName(
        inventoryId: Long,
        name: String,
    ): DataLocalInventory

    suspend fun getLocalInventoryItemInformation(
        itemCode: String,
        inventoryId: Long,
    ): DataLocalInventoryItemInformation

    /**
     * `quantity` is nullable here but not in `updateLocalInventoryPosition`, so a position may be
     * added without a quantity.
     */
    suspend fun addLocalInventoryPosition(
        inventoryId: Long,
        plu: String,
        quantity: Float?,
    ): DataLocalInventoryPosition

    suspend fun updateLocalInventoryPosition(
        inventoryId: Long,
        plu: String,
        quantity: Float,
    ): DataLocalInventoryPosition

    /**
     * A position is addressed by inventory id plus PLU, matching the add and update calls.
     */
    suspend fun deleteLocalInventoryPosition(
        inventoryId: Long,
        plu: String,
    )

    //Backend api

    suspend fun finishLocalInventoryCounting(
        inventoryId: Long,
    )

    suspend fun loadLocalInventoryParticipants(
        inventoryId: Long,
    ): List<DataLocalInventoryParticipant>

    /**
     * Participants are addressed by an Int id, whereas inventories use Long. The call returns a
     * state rather than Unit, so callers receive the resulting state.
     */
    suspend fun changeParticipantState(
        inventoryId: Long,
        state: DataLocalInventoryParticipantState,
        localInventoryType: DataLocalInventoryType,
        participantId: Int,
    ): DataLocalInventoryParticipantState
}
