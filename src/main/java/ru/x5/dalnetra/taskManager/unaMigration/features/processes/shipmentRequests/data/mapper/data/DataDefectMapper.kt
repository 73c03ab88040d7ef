/*
 * Converts a defect response into a DataDefect, turning a null code into an empty string and
 * passing the description through unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper.data

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model.ShipmentDefectResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.model.DataDefect

object DataDefectMapper {

    operator fun invoke(response: ShipmentDefectResponse) = DataDefect(
        code = response.code.orEmpty(),
        description = response.description,
    )
}
