/*
 * Holds the configuration API's JSON record for one supermarket, decoded by kotlinx.serialization,
 * with @SerialName mapping snake_case keys onto the Kotlin property names.
 */
package ru.x5.dalnetra.aura.features.configuration.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so a missing name, sap_id, email or contact list fails
 * decoding, and a nullable field accepts null but its key is still required unless the Json
 * instance relaxes this.
 */
@Serializable
data class SupermarketResponse(
    val id: Long?,
    @SerialName("ou_source_id")
    val sourceId: String?,
    val name: String,
    @SerialName("sap_id")
    val sapCode: String,
    val address: String?,
    val email: String,
    @SerialName("phone_num")
    val phone: String?,
    @SerialName("phone_num_add")
    val additionalNumber: String?,
    @SerialName("important_contacts")
    val importantContacts: List<ContactResponse>,
    @SerialName("other_contacts")
    val otherContacts: List<ContactResponse>,
    val portals: List<PortalResponse>?,
    @SerialName("commercial_network")
    val commercialNetwork: String?,
)
