/*
 * Coordinates old-price tasks across two repositories. load fetches the task by id, then refreshes
 * its item list. subscribeOnOldPrice turns each value the repository emits into a FullOldPrice
 * through FullOldPriceMapper. State and executor updates pass straight through to the task
 * repository.
 */
package ru.x5.mrm.oldPrice.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.oldPrice.data.OldPriceProductRepository
import ru.x5.mrm.oldPrice.data.OldPriceRepository

class OldPriceInteractor(
    private val oldPriceRepository: OldPriceRepository,
    private val oldPriceProductRepository: OldPriceProductRepository
) {

    suspend fun load(id: String) {
        // The task is loaded before its items are refreshed. If this call throws, the item refresh
        // does not run.
        oldPriceRepository.load(id)
        oldPriceProductRepository.updateItemListFromGk(id)
    }

    fun subscribeOnOldPrice(id: String): Flow<FullOldPrice> {
        return oldPriceRepository
            .subscribeOnOldPrice(id)
            .map { value ->
                FullOldPriceMapper(value)
            }
    }


    /**
     * isForce defaults to null and is forwarded unchanged.
     */
    suspend fun updateTaskState(taskId: String, newState: StateType, isForce: Boolean? = null) {
        oldPriceRepository.updateState(taskId, newState, isForce)
    }

    suspend fun updateExecutor(taskId: String, employeeId: Int) {
        oldPriceRepository.updateExecutor(taskId, employeeId)
    }

}
