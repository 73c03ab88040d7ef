/*
 * Converts a widget response into the domain model by copying eleven values from result.data one
 * to one, with no renaming or arithmetic.
 */
package ru.x5.dalnetra.reporting.data.ts5.apelsinCard.widget.mapper

import ru.x5.dalnetra.reporting.data.ts5.apelsinCard.widget.model.ApelsinCardTS5Response
import ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.widget.model.ApelsinCardTS5Domain

/**
 * Because this object implements the function type, it can be passed as a value wherever a
 * response-to-domain function is expected.
 */
internal object ApelsinCardTS5DataToDomain :
    (ApelsinCardTS5Response) -> ApelsinCardTS5Domain {

    /**
     * If result or data is null, every field becomes null instead of throwing, so a domain object
     * is always produced.
     */
    override fun invoke(response: ApelsinCardTS5Response): ApelsinCardTS5Domain =
        ApelsinCardTS5Domain(
            monthFact = response.result?.data?.monthFact,
            monthPct = response.result?.data?.monthPct,
            monthPlan = response.result?.data?.monthPlan,
            weekFact = response.result?.data?.weekFact,
            weekPct = response.result?.data?.weekPct,
            weekPlan = response.result?.data?.weekPlan,
            yearFact = response.result?.data?.yearFact,
            yearPct = response.result?.data?.yearPct,
            yearPlan = response.result?.data?.yearPlan,
            updatedAt = response.result?.data?.updatedAt,
            period = response.result?.data?.period
        )
}
