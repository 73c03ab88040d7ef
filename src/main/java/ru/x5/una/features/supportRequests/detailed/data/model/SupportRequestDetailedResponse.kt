/*
 * Holds the JSON body of a detailed support request, decoded with kotlinx.serialization into this
 * class and its nested subscriber, client, creator and contact types; many outer fields are
 * nullable, so callers must handle absent values.
 */
package ru.x5.una.features.supportRequests.detailed.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportRequestDetailedResponse(
    val id: Long,
    val briefDescription: String?,
    val status: String,
    val closureCode: String?,
    val registrationTime: Long?,
    val slaDate: Long?,
    val description: String?,
    val commentCount: Long?,
    val suspendReason: String?,
    val resolution: String?,
    val contact: Contact?,
    val client: ClientResponse?,
    val creator: CreatorResponse?,
    @SerialName("subscribersViews")
    val subscribers: List<SubscribersViewResponse>?,
    val disableComplaintAndReturnToWork: Boolean?,
) {
    /**
     * Each element of the JSON subscribersViews array decodes into one of these; the JSON key
     * username fills userName.
     */
    @Serializable
    data class SubscribersViewResponse(
        val id: Long,
        val lastName: String,
        val firstName: String,
        @SerialName("username")
        val userName: String,
        val departmentName: String,
    )

    @Serializable
    data class ClientResponse(
        val id: Long,
        val displayName: String
    )

    /**
     * lastName and firstName default to null, so a creator whose JSON lacks those keys still
     * decodes.
     */
    @Serializable
    data class CreatorResponse(
        val id: Long,
        val lastName: String? = null,
        val firstName: String? = null,
        @SerialName("username")
        val userName: String,
    )

    /**
     * email defaults to null, so a contact without an email key still decodes.
     */
    @Serializable
    data class Contact(
        val id: Long,
        val accountId: Long,
        val name: String,
        val phoneNumber: String,
        val email: String? = null,
    )
}
