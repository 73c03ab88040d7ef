/*
 * Decodes one named numeric parameter with a sort priority, reading JSON keys that differ from the
 * property names; any missing key leaves its field null.
 */
package ru.x5.dalnetra.reporting.data.ts5.resourceRequirement.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResourceParameterResponse(
    @SerialName("name_parametr")
    val nameParameter: String? = null,
    @SerialName("val") val value: Double? = null,
    @SerialName("sort_priority") val sortPriority: Int? = null
)
