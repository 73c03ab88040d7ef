/*
 * Turns one serialized detail page into the domain page by mapping each row through the item
 * mapper and reading whether this is the last page.
 */
package ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.detail.model.ResourceRequirementTsxDetailResponse
import ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.detail.model.ResourceRequirementTsxDetail

object ResourceRequirementTsxDetailMapper : (ResourceRequirementTsxDetailResponse) -> ResourceRequirementTsxDetail {
    override fun invoke(response: ResourceRequirementTsxDetailResponse): ResourceRequirementTsxDetail {
        val result = response.result
        // A missing result or pagination counts as the last page, so paging stops; missing data
        // gives an empty list. For example, a null result yields isLast true and no items.
        return ResourceRequirementTsxDetail(
            isLast = result?.pagination?.isLast ?: true,
            items = result?.data?.map { ResourceRequirementTsxDetailItemMapper(it) } ?: emptyList()
        )
    }

}
