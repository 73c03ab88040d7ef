/*
 * Forwards each resource's data downstream and drops any emission whose data is null, so the
 * downstream collector only ever receives non-null values.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.core.network.NetworkBoundResource

internal class NotNullDataCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<NetworkBoundResource.Resource<T?>> {

    override suspend fun emit(value: NetworkBoundResource.Resource<T?>) {
        value.data?.let {
            downstream.emit(it)
        }
    }
}
