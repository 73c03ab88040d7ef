/*
 * Immutable domain model of one detailed support request, with nested value types for its contact,
 * creator, client and subscribers; data-class equality compares every field, nested ones included.
 */
package ru.x5.una.features.supportRequests.detailed.domain.model

import java.time.LocalDateTime
import ru.x5.una.features.supportRequests.common.domain.model.SupportRequestStatus

/**
 * Only id, status, subscribers and the two flags are required; every other field is nullable, so
 * consumers must handle absent text, times, counts and parties.
 */
data class SupportRequestDetailed(
    val id: Long,
    val briefDescription: String?,
    val status: SupportRequestStatus,
    val closureCode: String?,
    val registrationTime: LocalDateTime?,
    val slaDate: LocalDateTime?,
    val description: String?,
    val commentCount: Long?,
    val suspendReason: String?,
    val resolution: String?,
    val contact: Contact?,
    val creator: Creator?,
    val client: Client?,
    val subscribers: List<Subscriber>,
    val disableComplaintAndReturnToWork: Boolean,
    val answerRequired: Boolean
){
    data class Contact(
        val id: Long,
        val accountId: Long,
        val name: String,
        val phoneNumber: String,
        val email: String
    )

    data class Creator(
        val lastName: String,
        val firstName: String,
        val userName: String
    )

    data class Client(
        val displayName: String
    )

    /**
     * Unlike Creator, each subscriber also carries a department name.
     */
    data class Subscriber(
        val lastName: String,
        val firstName: String,
        val userName: String,
        val departmentName: String
    )
}
