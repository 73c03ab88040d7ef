/*
 * Serializable result of a veterinary certificate binding check; either list may be null, which
 * callers must treat apart from an empty list.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class VeterinaryCertificatesBindingCheckResponse(
    val affordances: List<String>?,
    val articlesWithoutVeterinaryCertificates: List<String>?
)
