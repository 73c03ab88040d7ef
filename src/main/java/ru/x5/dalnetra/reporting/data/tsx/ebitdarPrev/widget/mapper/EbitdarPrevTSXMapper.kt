/*
 * Converts the network response into the domain model by copying its fields one to one.
 */
package ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.widget.mapper

import ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.widget.model.EbitdarPrevTSXResponse
import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.widget.model.EbitdarPrevTSXModel

/**
 * The arguments are positional, so their order must match the model constructor's parameter order.
 */
fun EbitdarPrevTSXResponse.toDomain() = EbitdarPrevTSXModel(
        monthDt,
        periodDelta,
        monthPlan,
        lastMonthPlan,
        lastMonthFact,
        lastMonthFactPercent,
        lastMonthPlanPercent,
        updatedAt,
)
