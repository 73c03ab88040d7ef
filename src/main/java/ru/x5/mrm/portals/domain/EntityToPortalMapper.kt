/*
 * Function object that turns PortalEntity rows into Portal models, keeping their order and copying
 * only name and url.
 */
package ru.x5.mrm.portals.domain

import ru.x5.mrm.database.entities.PortalEntity

object EntityToPortalMapper : (List<PortalEntity>) -> List<Portal> {

    override fun invoke(entityList: List<PortalEntity>): List<Portal> =
        entityList.map { Portal(it.name, it.url) }
}
