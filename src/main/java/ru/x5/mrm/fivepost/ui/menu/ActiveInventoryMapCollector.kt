/*
 * Adapts a collector of inventory entities so it can receive resource wrappers, passing each
 * wrapper's data downstream.
 */
package ru.x5.mrm.fivepost.ui.menu

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.core.network.NetworkBoundResource.Resource
import ru.x5.mrm.database.entities.FivePostInventoryEntity

internal class ActiveInventoryMapCollector(
    private val downstream: FlowCollector<FivePostInventoryEntity?>
) : FlowCollector<Resource<FivePostInventoryEntity>> {

    override suspend fun emit(value: Resource<FivePostInventoryEntity>) {
        // Null data is forwarded as null, not dropped.
        downstream.emit(value.data)
    }
}
