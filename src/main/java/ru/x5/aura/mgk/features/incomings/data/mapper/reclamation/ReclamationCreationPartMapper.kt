/*
 * Builds the outgoing request for creating a reclamation from its domain creation part. It maps in
 * the repository direction, from domain to request, rather than from a response.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper.reclamation

import ru.x5.aura.mgk.common.data.mapper.RepositoryMapper
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationCreationPartRequest
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationCreationPart
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationItemsType
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationStatus

class ReclamationCreationPartMapper : RepositoryMapper<ReclamationCreationPart, ReclamationCreationPartRequest> {

    /**
     * The status is always ReclamationStatus.CREATED, whatever the input holds. The type is sent
     * as its type string. The items type is sent as its name, or as null when none is set.
     */
    override fun mapForRepository(t: ReclamationCreationPart): ReclamationCreationPartRequest =
        ReclamationCreationPartRequest(
            incomingId = t.incomingId,
            status = ReclamationStatus.CREATED.status,
            type = t.type.type,
            driverInvolved = t.driverInvolved,
            itemsType = t.itemsType?.name
        )
}
