/*
 * Presents a flow of inventory resources as a flow of the entities they carry, unwrapping every
 * element through InventoryEntityCollector.
 */
package ru.x5.mrm.fivepost.ui.inventory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostInventoryEntity

class InventoryEntityFlow(
        val flow: Flow<NetworkBoundResource.Resource<FivePostInventoryEntity?>>
) : Flow<FivePostInventoryEntity?> {

    override suspend fun collect(collector: FlowCollector<FivePostInventoryEntity?>) {
        // Each collect call starts a new collection of the upstream flow and suspends until that
        // flow completes.
        flow.collect(InventoryEntityCollector(collector))
    }
}
