/*
 * Represents one observer of a support request for the UI, with four required fields and six
 * optional ones.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model

import kotlinx.serialization.Serializable

/**
 * The optional fields default to null, so serialized input may leave them out.
 */
@Serializable
data class UiSupportRequestObserver(
    val id: Long,
    val email: String,
    val fullName: String,
    val personNumber: String,
    val photo: String? = null,
    val position: String? = null,
    val phoneNumber: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val middleName: String? = null
)
