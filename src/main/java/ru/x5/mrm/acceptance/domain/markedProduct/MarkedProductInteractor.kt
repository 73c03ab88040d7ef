/*
 * Handles marked-product acceptance for an arrival: it streams one position as a MarkedProduct,
 * checks a CIS code and reports the position's scan counters, and passes cancel reasons and CIS
 * clearing to the repositories. The check turns known GkHttpException codes into an info code in
 * the result and rethrows unknown ones.
 */
package ru.x5.mrm.acceptance.domain.markedProduct

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.acceptance.data.markedProduct.MarkedProductRepository
import ru.x5.mrm.acceptance.data.orderDetails.OrderDetailsRepository
import ru.x5.mrm.core.exception.network.gk.GkHttpException

class MarkedProductInteractor(
    private val repository: MarkedProductRepository,
    private val orderDetailsRepository: OrderDetailsRepository
) {

    fun subscribeOnItem(itemId: String): Flow<MarkedProduct> {
        return repository.subscribeOnPositionWithArrival(itemId).map(EntityToMarkedProductMapper)
    }

    suspend fun checkCis(
        arrivalId: Long,
        positionId: String?,
        ean: String?,
        productionDate: LocalDate? = null,
        dataMatrix: String? = null
    ): CheckCisResult {
        // Stays null when the check succeeds and is set only for a recognised error code.
        var criticalInfoCode: CheckCisInfoCode? = null
        try {
            repository.checkCis(arrivalId, ean, productionDate, dataMatrix)
        } catch (e: GkHttpException) {
            // Known error codes are reported in the result; anything else is rethrown
            criticalInfoCode = CheckCisInfoCode.of(e.errorCode)
            if (criticalInfoCode == null) throw e
        }

        // Positions are loaded after the check, even when a known error was caught; first throws
        // NoSuchElementException if no position id equals positionId.
        val position = orderDetailsRepository.loadPositions(arrivalId)
            .first {
                it.id == positionId
            }

        return CheckCisResult(
            controlCisRequiredQuantity = position.controlCisRequiredQuantity,
            controlCisScannedQuantity = position.controlCisScannedQuantity,
            isControlCisScanRequired = position.isControlCisScanRequired,
            isEditAfterSingleScan = position.isEditAfterSingleScan,
            affordances = position.affordances,
            infoCode = criticalInfoCode
        )
    }

    suspend fun setCancelReason(arrivalId: Long, cancelReason: CancelReason) {
        repository.setCancelReason(
            arrivalId = arrivalId,
            cancelReason = cancelReason
        )
    }

    /**
     * Clears the position's CIS codes first, then reloads the arrival's positions.
     */
    suspend fun clearPositionCises(arrivalId: Long, positionId: String) {
        repository.clearCises(arrivalId = arrivalId, positionId = positionId)
        orderDetailsRepository.loadPositions(arrivalId)
    }
}
