/*
 * Serializable request body listing certificate ids to unbind and to bind, plus a force flag.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class BoundVeterinaryCertificatesRequest(
    val certificateIdsToUnbind: List<String>,
    val certificateIdsToBind: List<String>,
    val forceBindEvsd: Boolean
)
