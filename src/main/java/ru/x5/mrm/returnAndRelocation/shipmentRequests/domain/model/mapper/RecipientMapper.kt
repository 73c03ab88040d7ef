/*
 * Maps a data recipient to a domain Recipient, converting the raw type, return type and affordance
 * values to domain types through their of functions.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.mapper

import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataRecipient
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.recipient.Recipient
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.recipient.RecipientAffordance
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.recipient.RecipientReturnType
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.recipient.RecipientType

object RecipientMapper : (DataRecipient) -> Recipient {

    /**
     * The id is asserted non-null, so a recipient without an id throws NullPointerException;
     * affordances drop any value whose RecipientAffordance.of lookup gives null, lose duplicates
     * through toSet, and become an empty set when the list is missing.
     */
    @Suppress("NullableBooleanElvis")
    override fun invoke(data: DataRecipient) = Recipient(
        id = data.id!!,
        name = data.name,
        type = RecipientType.of(data.type),
        returnType = RecipientReturnType.of(data.returnType),
        internal = data.internal,
        recyclable = data.recyclable,
        salmon = data.salmon,
        affordances = data.affordances?.mapNotNull { RecipientAffordance.of(it) }?.toSet().orEmpty()
    )
}
