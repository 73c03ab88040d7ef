/*
 * Top-level response wrapper; an absent "result" key decodes to null rather than failing.
 */
package ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResourceRequirementTsxResponse(
    @SerialName("result")
    val result: ResourceRequirementTsxResultResponse? = null
)
