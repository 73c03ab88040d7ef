/*
 * Converts a stored PortalEntity into the domain Portal by copying its name and url.
 */
package ru.x5.dalnetra.servicesPowers.features.portals.data.mappers

import ru.x5.dalnetra.aura.common.database.entities.PortalEntity
import ru.x5.dalnetra.servicesPowers.features.portals.domain.model.Portal

internal object EntityToPortalMapper {

    /**
     * Being an invoke operator, the object can be called like a function and passed as
     * EntityToPortalMapper::invoke.
     */
    operator fun invoke(entity: PortalEntity): Portal = with(entity) {
        Portal(
            name = name,
            url = url,
        )
    }

}
