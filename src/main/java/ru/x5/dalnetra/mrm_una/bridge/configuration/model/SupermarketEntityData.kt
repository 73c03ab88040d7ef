/*
 * Pairs a nullable supermarket entity and nullable contact list with a portals list that is never
 * null.
 */
package ru.x5.dalnetra.mrm_una.bridge.configuration.model

import ru.x5.mrm.database.entities.ContactEntity
import ru.x5.mrm.database.entities.PortalEntity
import ru.x5.mrm.database.entities.SupermarketEntity

data class SupermarketEntityData(
    val supermarketEntity: SupermarketEntity?,
    val contacts: List<ContactEntity>?,
    val portals: List<PortalEntity>
)
