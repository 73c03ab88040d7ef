/*
 * Adapts a store-summary collector to receive resource wrappers, forwarding only resources whose
 * data is non-null.
 */
package ru.x5.mrm.fivepost.ui.menu

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.core.network.NetworkBoundResource.Resource
import ru.x5.mrm.database.entities.FivePostStoreSummaryEntity

internal class StoreSummaryNotNullCollector(
    private val downstream: FlowCollector<FivePostStoreSummaryEntity>
) : FlowCollector<Resource<FivePostStoreSummaryEntity>> {

    override suspend fun emit(value: Resource<FivePostStoreSummaryEntity>) {
        // Null data is skipped rather than emitted as null.
        value.data?.let { downstream.emit(it) }
    }
}
