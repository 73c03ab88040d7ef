/*
 * Passes the cargo list inside each resource to the wrapped collector. Resources whose data is
 * null are dropped without emitting. An empty list is not null, so it is still forwarded
 * downstream.
 */
package ru.x5.mrm.fivepost.ui.obtainCargoes

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostCargoToObtainEntity

class CargoesNotNullCollector(private val collector: FlowCollector<List<FivePostCargoToObtainEntity>>) :
    FlowCollector<NetworkBoundResource.Resource<List<FivePostCargoToObtainEntity>?>> {
    override suspend fun emit(value: NetworkBoundResource.Resource<List<FivePostCargoToObtainEntity>?>) {
        value.data?.let { collector.emit(it) }
    }
}
