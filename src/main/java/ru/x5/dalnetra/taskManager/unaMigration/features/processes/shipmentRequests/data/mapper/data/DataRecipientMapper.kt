/*
 * Copies each field of a recipient response one-to-one into DataRecipient, with no conversion or
 * defaults, so whatever the response holds reaches the data model unchanged, including any nulls
 * its types allow.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper.data

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model.ShipmentRecipientResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.model.DataRecipient

object DataRecipientMapper {

    operator fun invoke(response: ShipmentRecipientResponse) = DataRecipient(
        id = response.id,
        name = response.name,
        type = response.type,
        returnType = response.returnType,
        internal = response.internal,
        recyclable = response.recyclable,
        salmon = response.salmon,
        affordances = response.affordances,
    )
}
