/*
 * Holds optional contact details whose four fields all default to null.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.domain.model

data class Contact(
    val name: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val id: Int? = null
)
