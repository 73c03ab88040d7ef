/*
 * Forwards each resource's data to the wrapped collector, whatever the resource's state;
 * ParcelsFlow uses it for parcel lists.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.core.network.NetworkBoundResource

class ParcelsResourceCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<NetworkBoundResource.Resource<T>> {
    override suspend fun emit(value: NetworkBoundResource.Resource<T>) {
        collector.emit(value.data)
    }
}
