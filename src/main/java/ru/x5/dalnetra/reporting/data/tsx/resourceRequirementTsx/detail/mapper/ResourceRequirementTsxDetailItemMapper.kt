/*
 * Converts one serialized detail row into the domain item by copying every field across unchanged,
 * with no conversion, defaulting or validation. As an object implementing a function type, it is
 * called like a plain function, which is how the page mapper applies it to each row.
 */
package ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.detail.model.ResourceRequirementTsxDetailDataResponse
import ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.detail.model.ResourceRequirementTsxDetailItem

/**
 * Stateless singleton, so one shared instance serves every call.
 */
object ResourceRequirementTsxDetailItemMapper : (ResourceRequirementTsxDetailDataResponse) -> ResourceRequirementTsxDetailItem {
    override fun invoke(response: ResourceRequirementTsxDetailDataResponse): ResourceRequirementTsxDetailItem {
        return ResourceRequirementTsxDetailItem(
            monthDt = response.monthDt,
            relevanceDateT2 = response.relevanceDateT2,
            position = response.position,
            workingHourPlan = response.workingHourPlan,
            workingHourFact = response.workingHourFact,
            workingHourLeftover = response.workingHourLeftover,
            resourceCoverage = response.resourceCoverage,
            externalStaff = response.externalStaff,
            businessChannel = response.businessChannel,
            updatedAt = response.updatedAt,
            resourceCoverageColor = response.resourceCoverageColor
        )
    }

}
