/*
 * Defines the marked-product operations for one arrival. The position stream is a plain Flow that
 * callers collect. Checking a code, clearing codes and setting a cancel reason are suspend calls
 * keyed by the arrival id.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedProduct.CancelReason
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedProduct.MarkedProduct

@Deprecated("")
interface MarkedProductRepository {
    /**
     * Every input except the arrival id is nullable, so a caller can send only the values it has.
     */
    suspend fun checkCis(arrivalId: Long, ean: String?, productionDate: LocalDate?, dataMatrix: String?)

    fun subscribeOnPositionWithArrival(itemId: String): Flow<MarkedProduct>

    suspend fun clearCises(arrivalId: Long, positionId: String)

    suspend fun setCancelReason(arrivalId: Long, cancelReason: CancelReason)
}
