/*
 * Top-level wrapper for one detail page; a body without "result" decodes with result null.
 */
package ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResourceRequirementTsxDetailResponse(
    @SerialName("result") val result: ResourceRequirementTsxDetailResultResponse? = null
)
