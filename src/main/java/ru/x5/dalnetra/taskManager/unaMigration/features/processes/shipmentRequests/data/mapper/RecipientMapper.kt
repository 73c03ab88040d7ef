/*
 * Maps a data-layer recipient to the domain Recipient, turning raw type codes into enums via their
 * of factories and the affordance list into a set. ShipmentRequestMapper calls it for a request's
 * recipient only when one is present.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.model.DataRecipient
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.recipient.Recipient
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.recipient.RecipientAffordance
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.recipient.RecipientReturnType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.recipient.RecipientType

@Deprecated("")
object RecipientMapper {

    operator fun invoke(data: DataRecipient): Recipient {
        // id is dereferenced with !!, so a DataRecipient with a null id throws
        // NullPointerException and aborts mapping of the whole shipment request. Affordance values
        // for which RecipientAffordance.of returns null are dropped, equal values collapse into
        // one set element, and a null list yields an empty set.
        return Recipient(
            id = data.id!!,
            name = data.name,
            type = RecipientType.of(data.type),
            returnType = RecipientReturnType.of(data.returnType),
            internal = data.internal,
            recyclable = data.recyclable,
            salmon = data.salmon,
            affordances = data.affordances?.mapNotNull { RecipientAffordance.of(it) }?.toSet() ?: emptySet() //FIXME нужно ли всетаки проверить на Null и выбросить исключение?
        )
    }
}
