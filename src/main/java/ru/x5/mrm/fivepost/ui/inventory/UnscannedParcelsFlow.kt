/*
 * Presents a flow of unscanned parcel resources as a flow of the plain lists they carry.
 */
package ru.x5.mrm.fivepost.ui.inventory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostInventoryUnscannedParcelEntity

class UnscannedParcelsFlow(
        val flow: Flow<NetworkBoundResource.Resource<List<FivePostInventoryUnscannedParcelEntity>?>>
) : Flow<List<FivePostInventoryUnscannedParcelEntity>?> {

    override suspend fun collect(collector: FlowCollector<List<FivePostInventoryUnscannedParcelEntity>?>) {
        // Each collect call starts a new collection of the upstream flow and wraps the caller's
        // collector in UnscannedParcelsCollector to unwrap every element.
        flow.collect(UnscannedParcelsCollector(collector))
    }
}
