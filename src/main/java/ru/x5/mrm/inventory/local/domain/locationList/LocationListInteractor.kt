/*
 * Starts planogram loading for a position and streams that position with its planogram, mapping
 * repository wrappers to domain objects.
 */
package ru.x5.mrm.inventory.local.domain.locationList

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.inventory.local.data.locationList.LocationListRepository

class LocationListInteractor(private val repository: LocationListRepository) {

    suspend fun loadPlanogram(positionId: Long) {
        repository.loadPlanogram(positionId)
    }

    /**
     * The mapper runs on each emitted wrapper, and only while the returned flow is collected.
     */
    fun subscribeOnInventoryPositionWithPlanogramList(positionId: Long): Flow<InventoryPositionWithPlanogramList> {
        return repository.subscribeOnInventoryPositionWithPlanogramList(positionId)
            .map(InventoryPositionWithPlanogramListMapper)
    }

}
