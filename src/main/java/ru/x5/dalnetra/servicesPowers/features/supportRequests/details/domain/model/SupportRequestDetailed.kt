/*
 * Holds the details of one support request, with nested types for the contact, creator, client and
 * subscribers linked to it.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.SupportRequestStatus

/**
 * Most text and time fields are nullable, but subscribers is a non-null list, so having none means
 * an empty list; canSolve, canCancel and canPrintAct are false unless a caller sets them.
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
    val answerRequired: Boolean,
    val canSolve: Boolean = false,
    val canCancel: Boolean = false,
    val canPrintAct: Boolean = false
) {

    /**
     * Every field is non-null, so a contact is either complete or the whole contact property is
     * null.
     */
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
     * Unlike Creator, each subscriber also carries a departmentName.
     */
    data class Subscriber(
        val lastName: String,
        val firstName: String,
        val userName: String,
        val departmentName: String
    )
}
