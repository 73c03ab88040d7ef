package ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.widget.mapper

import ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.widget.model.ResourceRequirementTsxResponse
import ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.widget.model.ManHours
import ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.widget.model.ResourceRequirementTsx

/**
 * A missing result or data never fails the mapping: month falls back to an empty string and every
 * other field becomes null. Working-hour fact and plan go into ManHours as fact and target, and
 * covResPeqPct becomes coverage.
 */
fun ResourceRequirementTsxResponse.toDomain() = ResourceRequirementTsx(
    month = this.result?.data?.month.orEmpty(),
    coveringPercent = this.result?.data?.covResPeqPct,
    manHours = ManHours(
        fact = this.result?.data?.workingHourFact,
        target = this.result?.data?.workingHourPlan
    ),
    updatedAt = this.result?.data?.updatedAt,
    hoursPlanRetail = this.result?.data?.hoursPlanRetail,
    hoursFactRetail = this.result?.data?.hoursFactRetail,
    hoursPlanOnline = this.result?.data?.hoursPlanOnline,
    hoursFactOnline = this.result?.data?.hoursFactOnline,
    hoursPlanCafe = this.result?.data?.hoursPlanCafe,
    hoursFactCafe = this.result?.data?.hoursFactCafe,
    mainColor = this.result?.data?.mainColor,
    period = this.result?.data?.period,
    retailColor = this.result?.data?.retailColor,
    cafeColor = this.result?.data?.cafeColor,
    onlineColor = this.result?.data?.onlineColor
)
