/*
 * Converts a database PortalEntity into the domain Portal, copying only its name and url.
 */
package ru.x5.una.features.portals.data.mapper

import ru.x5.mrm.database.entities.PortalEntity
import ru.x5.una.features.portals.domain.model.Portal

object EntityToPortalMapper: (PortalEntity) -> Portal {
    override fun invoke(entity: PortalEntity): Portal {
        return Portal(
            name = entity.name, url = entity.url
        )
    }
}
