/*
 * Copies the number and type of a veterinary risk category response into
 * DataVeterinaryRiskCategory; the position and product mappers both call it for their optional
 * risk category.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper.data

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model.ShipmentRequestsVeterinaryRiskCategoryResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.model.DataVeterinaryRiskCategory

object DataVeterinaryRiskCategoryMapper {

    operator fun invoke(response: ShipmentRequestsVeterinaryRiskCategoryResponse) = DataVeterinaryRiskCategory(
        number = response.number,
        type = response.type,
    )
}
