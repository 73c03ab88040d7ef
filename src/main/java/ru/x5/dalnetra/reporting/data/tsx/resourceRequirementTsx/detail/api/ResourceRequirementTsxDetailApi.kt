/*
 * Declares the call that fetches one page of resource requirement detail for a store, optionally
 * filtered by business channels. When no channels are given, the list defaults to empty.
 */
package ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.detail.api

import ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.detail.model.ResourceRequirementTsxDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

interface ResourceRequirementTsxDetailApi {
    suspend fun getResourceRequirementTsxDetail(
        sapCode: String,
        paging: PagingParams,
        businessChannel: List<String> = emptyList(),
    ):ResourceRequirementTsxDetailResponse
}
