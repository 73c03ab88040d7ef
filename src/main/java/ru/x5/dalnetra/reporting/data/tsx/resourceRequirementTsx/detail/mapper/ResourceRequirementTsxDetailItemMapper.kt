package ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.detail.model.ResourceRequirementTsxDetailDataResponse
import ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.detail.model.ResourceRequirementTsxDetailItem

/**
 * Implements the function type, so it can be passed straight to map or called like a function.
 * Fields are only renamed and values pass through unchanged, e.g. relevanceDateT2 becomes
 * monthDateRelevant.
 */
object ResourceRequirementTsxDetailItemMapper : (ResourceRequirementTsxDetailDataResponse) -> ResourceRequirementTsxDetailItem {
    override fun invoke(response: ResourceRequirementTsxDetailDataResponse): ResourceRequirementTsxDetailItem {
        return ResourceRequirementTsxDetailItem(
            monthDate = response.monthDt,
            monthDateRelevant = response.relevanceDateT2,
            position = response.position,
            workingHoursNorm = response.workingHourPlan,
            workingHoursActual = response.workingHourFact,
            workingHoursLeftover = response.workingHourLeftover,
            needInResources = response.resourceCoverage,
            needInExternalStaff = response.externalStaff,
            channel = response.businessChannel,
            updatedAt = response.updatedAt,
            resourceCoverageColor = response.resourceCoverageColor
        )
    }

}
