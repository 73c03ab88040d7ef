/*
 * Domain layer over the roll cage repository. The observing functions map data models to domain
 * models, then sort the cage list or filter and sort the detail products before emitting. The
 * suspend functions pass fetch, status-update and delete requests through to the repository,
 * converting status enums to and from their raw values.
 */
package ru.x5.mrm.rollcages.layout.domain.rollcage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.rollcages.layout.data.repository.rollcage.RollCageRepository
import ru.x5.mrm.rollcages.layout.domain.product.model.ProductLayoutStatus
import ru.x5.mrm.rollcages.layout.domain.rollcage.mapper.DataRollCageToRollCageMapper
import ru.x5.mrm.rollcages.layout.domain.rollcage.mapper.DataRollCageWithProductsToRollCageWithProductsMapper
import ru.x5.mrm.rollcages.layout.domain.rollcage.model.RollCage
import ru.x5.mrm.rollcages.layout.domain.rollcage.model.RollCageIdentity
import ru.x5.mrm.rollcages.layout.domain.rollcage.model.RollCageStatus
import ru.x5.mrm.rollcages.layout.domain.rollcage.model.RollCageWithProducts

class RollCageInteractor(
    private val repository: RollCageRepository
) {

    /**
     * The position in this list is the sort rank. A status missing from it gets indexOf -1, so it
     * sorts before IN_PROGRESS.
     */
    private val sortPriority = listOf(
        RollCageStatus.IN_PROGRESS,
        RollCageStatus.NEW,
        RollCageStatus.FREE,
        RollCageStatus.ON_STOCK
    )

    fun getRollCagesFlow(departmentId: Int): Flow<List<RollCage>> {
        return repository
            .getRollCagesFlow(departmentId)
            .map { it.map(DataRollCageToRollCageMapper) }
            .map { it.sortedWith(
                compareBy(
                    { sortPriority.indexOf(it.status) },
                    { it.daysOnStock }
                )
            ) }
    }

    fun getDetailsFlow(rollCageId: String): Flow<RollCageWithProducts> {
        return repository
            .getDetailsFlow(rollCageId)
            .map(DataRollCageWithProductsToRollCageWithProductsMapper)
            .map { rollCageWithProducts ->
                rollCageWithProducts.copy(
                    products = rollCageWithProducts.products
                        .filter { it.layoutStatus != ProductLayoutStatus.DELETED }
                        .sortedBy { it.merchGroupId }
                )
            }
    }

    suspend fun fetchRollCageDetails(rollCageNumber: String) {
        repository.fetchDetails(rollCageNumber = rollCageNumber)
    }

    suspend fun fetchRollCages(departmentId: Int) {
        // Only these three statuses are requested; FREE is not, even though it has a sort rank.
        val statuses = listOf(
            RollCageStatus.NEW,
            RollCageStatus.IN_PROGRESS,
            RollCageStatus.ON_STOCK
        )
            .map { it.value }
        repository.fetchRollCages(departmentId, statuses)
    }

    suspend fun updateStatus(number: String, status: RollCageStatus) {
        repository.updateRollCageStatus(rollCageNumber = number, status = status.value)
    }

    suspend fun fetchRollCage(number: String): RollCageIdentity {
        val rollCage = repository.fetchRollCage(number)
        return rollCage.run {
            RollCageIdentity(
                id = id,
                number = this.number,
                status = RollCageStatus.of(status)
            )
        }
    }

    suspend fun deleteRollCage(rollCageId: String) {
        repository.deleteRollCage(rollCageId)
    }


}
