/*
 * Serializable contact in which every property is nullable and defaults to null, so any subset can
 * be set.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ContactRequest(
    val name: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val id: Int? = null
)
