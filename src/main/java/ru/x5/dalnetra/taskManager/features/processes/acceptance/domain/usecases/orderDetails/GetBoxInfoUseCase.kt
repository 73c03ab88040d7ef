/*
 * Fetches box details for one arrival and box number through the order details repository and
 * returns them unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails.BoxInfo
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.OrderDetailsRepository

@Deprecated(message = "")
class GetBoxInfoUseCase(
    private val repository: OrderDetailsRepository
) {
    /**
     * Both arrivalId and boxNumber are passed through unchanged as the lookup keys.
     */
    suspend operator fun invoke(arrivalId: Long, boxNumber: String): BoxInfo {
        return repository.getBox(arrivalId, boxNumber)
    }

}
