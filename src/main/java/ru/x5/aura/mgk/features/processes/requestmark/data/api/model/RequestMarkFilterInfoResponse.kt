/*
 * Decodes a JSON object with three list fields, mapping each renamed key to a property whose items
 * are all ExciseMarkTypeResponse; a JSON null decodes to null, not an empty list.
 */
package ru.x5.aura.mgk.features.processes.requestmark.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RequestMarkFilterInfoResponse(
    @SerialName("alcoholStampGroupStatuses")
    val statusGroups: List<ExciseMarkTypeResponse>?,
    @SerialName("egaisQueryTypes")
    val requestTypes: List<ExciseMarkTypeResponse>?,
    @SerialName("alcoholStampTypes")
    val exciseStampTypes: List<ExciseMarkTypeResponse>?,
)
