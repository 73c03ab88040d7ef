/*
 * Implements LocalInventoryRepository by sending each call to one of two remote APIs:
 * gkLocalInventoryApi for inventories, their positions and item information, and
 * backendLocalInventoryApi for participant statuses and finishing the count. Each method moves
 * onto Dispatchers.IO, builds a request object where the API needs one, and turns the response
 * into data-layer models through the mapper objects. The class keeps no state besides the two API
 * references, so its methods need no particular call order. No exceptions are caught here, so API
 * failures reach the caller as thrown.
 */
package ru.x5.mrm.inventory.local.v2.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventory
import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryItemInformation
import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryParticipant
import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryParticipantState
import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryPosition
import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryState
import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryType
import ru.x5.mrm.inventory.local.v2.data.model.api.backend.LocalInventoryChangeEmployeeStatusRequest
import ru.x5.mrm.inventory.local.v2.data.model.api.gk.AddLocalInventoryPositionRequest
import ru.x5.mrm.inventory.local.v2.data.model.api.gk.ChangeLocalInventoryRequest
import ru.x5.mrm.inventory.local.v2.data.model.api.gk.CreateLocalInventoryRequest
import ru.x5.mrm.inventory.local.v2.data.model.api.gk.UpdateLocalInventoryPositionRequest
import ru.x5.mrm.inventory.local.v2.data.model.mapper.DataLocalInventoryItemInformationMapper
import ru.x5.mrm.inventory.local.v2.data.model.mapper.DataLocalInventoryMapper
import ru.x5.mrm.inventory.local.v2.data.model.mapper.DataLocalInventoryParticipantMapper
import ru.x5.mrm.inventory.local.v2.data.model.mapper.DataLocalInventoryParticipantStateMapper
import ru.x5.mrm.inventory.local.v2.data.model.mapper.DataLocalInventoryPositionMapper
import ru.x5.mrm.inventory.local.v2.data.model.mapper.DataLocalInventoryWithPositionMapper

class LocalInventoryRepositoryImpl(
    private val gkLocalInventoryApi: GkLocalInventoryApi,
    private val backendLocalInventoryApi: BackendLocalInventoryApi,
) : LocalInventoryRepository {

    /**
     * Each state is sent by its enum name, so a list of states A and B becomes the strings "A" and
     * "B". Each returned item goes through DataLocalInventoryMapper, not the with-position mapper
     * used for a single inventory.
     */
    override suspend fun getLocalInventories(
        states: List<DataLocalInventoryState>,
    ): List<DataLocalInventory> =
        withContext(Dispatchers.IO) {
            // An empty state list is sent as null, i.e. without a status filter
            gkLocalInventoryApi
                .getLocalInventoriesV2(states.map { it.name }.takeIf(List<String>::isNotEmpty))
                .map(DataLocalInventoryMapper::invoke)
        }

    override suspend fun getLocalInventory(inventoryId: Long): DataLocalInventory =
        withContext(Dispatchers.IO) {
            // Only this method and changeLocalInventoryName map through
            // DataLocalInventoryWithPositionMapper. The list and create calls use
            // DataLocalInventoryMapper instead.
            gkLocalInventoryApi
                .getLocalInventoryV2(inventoryId)
                .let(DataLocalInventoryWithPositionMapper::invoke)
        }

    override suspend fun createLocalInventory(name: String): DataLocalInventory =
        withContext(Dispatchers.IO) {
            // The origin is always "MANUAL", since uppercasing that literal leaves it the same.
            // Every inventory created through this method therefore carries that origin.
            gkLocalInventoryApi
                .createLocalInventoryV2(
                    CreateLocalInventoryRequest(
                        name = name,
                        origin = "MANUAL".uppercase(),
                    )
                )
                .let(DataLocalInventoryMapper::invoke)
        }

    override suspend fun changeLocalInventoryName(inventoryId: Long, name: String): DataLocalInventory =
        withContext(Dispatchers.IO) {
            // status is always sent as null, so this call changes only the name; the result is
            // mapped with its positions.
            gkLocalInventoryApi
                .changeLocalInventoryV2(
                    inventoryId,
                    ChangeLocalInventoryRequest(
                        name = name,
                        status = null,
                    )
                )
                .let(DataLocalInventoryWithPositionMapper::invoke)
        }

    override suspend fun addLocalInventoryPosition(
        inventoryId: Long,
        plu: String,
        quantity: Float?,
    ): DataLocalInventoryPosition =
        withContext(Dispatchers.IO) {
            // The position is keyed by plu inside the given inventory. quantity may be null here
            // and is passed through as countQty as it is, unlike updateLocalInventoryPosition,
            // which requires a value.
            gkLocalInventoryApi
                .addLocalInventoryPositionV2(
                    inventoryId,
                    AddLocalInventoryPositionRequest(
                        plu = plu,
                        countQty = quantity,
                    )
                )
                .let(DataLocalInventoryPositionMapper::invoke)
        }

    override suspend fun updateLocalInventoryPosition(
        inventoryId: Long,
        plu: String,
        quantity: Float,
    ): DataLocalInventoryPosition =
        withContext(Dispatchers.IO) {
            // This sends the same plu and countQty shape as adding a position, but to the update
            // endpoint. The returned position goes through the same mapper as in
            // addLocalInventoryPosition.
            gkLocalInventoryApi
                .updateLocalInventoryPositionV2(
                    inventoryId,
                    UpdateLocalInventoryPositionRequest(
                        plu = plu,
                        countQty = quantity,
                    )
                )
                .let(DataLocalInventoryPositionMapper::invoke)
        }

    override suspend fun deleteLocalInventoryPosition(inventoryId: Long, plu: String) {
        // The call's result, if any, is not returned. withContext only moves the delete onto the
        // IO dispatcher.
        withContext(Dispatchers.IO) {
            gkLocalInventoryApi.deleteLocalInventoryPositionV2(inventoryId, plu)
        }
    }

    override suspend fun getLocalInventoryItemInformation(
        itemCode: String,
        inventoryId: Long,
    ): DataLocalInventoryItemInformation =
        withContext(Dispatchers.IO) {
            // itemCode and inventoryId are passed positionally, in the same order this method
            // receives them.
            gkLocalInventoryApi
                .getLocalInventoryItemInformation(
                    itemCode,
                    inventoryId,
                )
                .let(DataLocalInventoryItemInformationMapper::invoke)
        }

    override suspend fun loadLocalInventoryParticipants(inventoryId: Long): List<DataLocalInventoryParticipant> =
        withContext(Dispatchers.IO) {
            // Participants come from the backend API rather than the gk API. Each employee status
            // entry becomes one DataLocalInventoryParticipant.
            backendLocalInventoryApi
                .getLocalInventoryEmployeeStatuses(inventoryId)
                .map(DataLocalInventoryParticipantMapper::invoke)
        }

    override suspend fun changeParticipantState(
        inventoryId: Long,
        state: DataLocalInventoryParticipantState,
        localInventoryType: DataLocalInventoryType,
        participantId: Int,
    ): DataLocalInventoryParticipantState =
        withContext(Dispatchers.IO) {
            // Only the status field of the response is used, and it is mapped back into a
            // participant state. participantId is sent as employeeId, and the new state goes by
            // its enum name.
            backendLocalInventoryApi
                .changeLocalInventoryEmployeeStatus(
                    inventoryId,
                    LocalInventoryChangeEmployeeStatusRequest(
                        status = state.name,
                        // The backend expects automatic inventories under the "SAP" type
                        type = when (localInventoryType) {
                            // Every type except AUTO sends its own enum name, so a type named X is
                            // sent as "X".
                            DataLocalInventoryType.AUTO -> "SAP"
                            else -> localInventoryType.name
                        },
                        employeeId = participantId,
                    )
                )
                .status
                .let(DataLocalInventoryParticipantStateMapper::invoke)
        }

    override suspend fun finishLocalInventoryCounting(inventoryId: Long) {
        withContext(Dispatchers.IO) {
            // Counting is finished through the backend API, and nothing is returned to the caller.
            backendLocalInventoryApi.finishLocalInventoryCounting(inventoryId)
        }
    }

}
