/*
 * Turns a flow of cargo resources into a flow of plain cargo lists. Collecting it collects the
 * upstream flow through CargoesNotNullCollector, so each upstream resource with null data is
 * skipped, not emitted.
 */
package ru.x5.mrm.fivepost.ui.obtainCargoes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostCargoToObtainEntity

class CargoesFlow(private val flow: Flow<NetworkBoundResource.Resource<List<FivePostCargoToObtainEntity>?>>) :
    Flow<List<FivePostCargoToObtainEntity>> {
    override suspend fun collect(collector: FlowCollector<List<FivePostCargoToObtainEntity>>) {
        flow.collect(CargoesNotNullCollector(collector))
    }
}
