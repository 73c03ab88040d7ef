/*
 * Generic unwrapper used by BagWrapperFlow; it forwards each resource's data to the wrapped
 * collector without checking the resource's state.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.core.network.NetworkBoundResource

class ResourceDataCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<NetworkBoundResource.Resource<T>> {
    override suspend fun emit(value: NetworkBoundResource.Resource<T>) {
        collector.emit(value.data)
    }
}
