/*
 * Maps a supermarket API response, with its contact and portal lists, to the domain
 * SupermarketInfo. The private helpers convert each contact and portal one to one.
 */
package ru.x5.dalnetra.aura.features.configuration.data.mapper

import ru.x5.dalnetra.aura.features.configuration.data.api.model.ContactResponse
import ru.x5.dalnetra.aura.features.configuration.data.api.model.PortalResponse
import ru.x5.dalnetra.aura.features.configuration.data.api.model.SupermarketResponse
import ru.x5.dalnetra.aura.features.configuration.domain.model.Configuration

/**
 * Each elvis return leaves the whole function when id, portals or commercialNetwork is missing, so
 * no partial object is ever built. An empty portals list is still accepted. Both contact lists are
 * mapped without a null check.
 */
internal fun mapSupermarketInfo(response: SupermarketResponse): Configuration.SupermarketInfo? {
    return Configuration.SupermarketInfo(
        id = response.id ?: return null,
        sourceId = response.sourceId,
        name = response.name,
        sapCode = response.sapCode,
        address = response.address,
        email = response.email,
        phone = response.phone,
        additionalNumber = response.additionalNumber,
        importantContacts = response.importantContacts.map { mapContact(it) },
        otherContacts = response.otherContacts.map { mapContact(it) },
        portals = response.portals?.map { mapPortal(it) } ?: return null,
        commercialNetwork = response.commercialNetwork ?: return null,
    )
}

/**
 * Copies the four contact fields unchanged and is shared by the important and other contact lists.
 */
private fun mapContact(response: ContactResponse): Configuration.SupermarketInfo.Contact {
    return Configuration.SupermarketInfo.Contact(
        name = response.name,
        email = response.email,
        phone = response.phone,
        position = response.position,
    )
}

/**
 * Copies the portal name and url as they are. The url is not checked or parsed here.
 */
private fun mapPortal(response: PortalResponse): Configuration.SupermarketInfo.Portal {
    return Configuration.SupermarketInfo.Portal(
        name = response.name,
        url = response.url,
    )
}
