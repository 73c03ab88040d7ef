/*
 * Carries supermarket details decoded by kotlinx.serialization, mapping snake_case JSON keys such
 * as sap_id and phone_num onto Kotlin property names.
 */
package ru.x5.dalnetra.mrm_una.bridge.configuration.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only address and the two phone fields may be null; both contact lists and email must be present.
 */
@Serializable
class DistributionCenterSupermarketResponse(
    val name: String,
    @SerialName("sap_id") val sapCode: String,
    val address: String?,
    val email: String,
    @SerialName("phone_num") val phone: String?,
    @SerialName("phone_num_add") val additionalNumber: String?,
    @SerialName("important_contacts") val importantContacts: List<ContactResponse>,
    @SerialName("other_contacts") val otherContacts: List<ContactResponse>,
)
