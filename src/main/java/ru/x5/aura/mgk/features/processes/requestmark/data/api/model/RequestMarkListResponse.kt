/*
 * Decodes a JSON object whose "queries" array becomes items, alongside a list of affordances
 * strings; both can be null.
 */
package ru.x5.aura.mgk.features.processes.requestmark.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RequestMarkListResponse (
    @SerialName("queries")
    val items: List<RequestMarkResponse>?,
    val affordances: List<String>?
)
