/*
 * Holds one page's rows and its pagination info. Either key may be absent and then decodes as
 * null, which the page mapper reads as no rows or last page.
 */
package ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.common.PaginationDetailResponse

@Serializable
data class ResourceRequirementTsxDetailResultResponse(
    @SerialName("data") val data: List<ResourceRequirementTsxDetailDataResponse>? = null,
    @SerialName("pagination") val pagination: PaginationDetailResponse? = null,
)
