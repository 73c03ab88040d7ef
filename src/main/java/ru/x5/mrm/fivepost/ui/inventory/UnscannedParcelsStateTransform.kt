/*
 * Flattens an optional unscanned-parcel resource into the states it emits.
 */
package ru.x5.mrm.fivepost.ui.inventory

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostInventoryUnscannedParcelEntity
import ru.x5.mrm.fivepost.data.api.response.UnscannedInventoryParcelResponse

suspend fun FlowCollector<NetworkBoundResource.Resource<List<FivePostInventoryUnscannedParcelEntity>>>.transformUnscannedParcels(
    it: NetworkBoundResource<List<UnscannedInventoryParcelResponse>, List<FivePostInventoryUnscannedParcelEntity>>?
) {
    // A null resource becomes a single Loading state. Otherwise every state the resource emits is
    // forwarded, and this call suspends until the resource's collection ends.
    if (it != null) {
        it.collect {
            emit(it)
        }
    } else {
        emit(NetworkBoundResource.Resource.Loading())
    }
}
