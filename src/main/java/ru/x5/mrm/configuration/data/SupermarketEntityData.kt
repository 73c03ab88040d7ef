/*
 * Pairs one supermarket entity with lists of its contact and portal entities.
 */
package ru.x5.mrm.configuration.data

import ru.x5.mrm.database.entities.ContactEntity
import ru.x5.mrm.database.entities.PortalEntity
import ru.x5.mrm.database.entities.SupermarketEntity

data class SupermarketEntityData(
    val supermarketEntity: SupermarketEntity,
    val contacts: List<ContactEntity>,
    val portals: List<PortalEntity>
)
