/*
 * Holds a stored supermarket row together with its contact and portal rows, so all three travel as
 * one value.
 */
package ru.x5.mrm.supermarket.general.data.model

import ru.x5.mrm.database.entities.ContactEntity
import ru.x5.mrm.database.entities.PortalEntity
import ru.x5.mrm.database.entities.SupermarketEntity

data class SupermarketEntityData(
    val supermarketEntity: SupermarketEntity,
    val contacts: List<ContactEntity>,
    val portals: List<PortalEntity>,
)
