/*
 * Converts the network response into the domain model by copying each of the eleven values from
 * the nested result.data object unchanged. As a function object, it can be passed wherever a
 * response-to-domain mapper is expected.
 */
package ru.x5.dalnetra.reporting.data.tsx.apelsinCard.widget.mapper

import ru.x5.dalnetra.reporting.data.tsx.apelsinCard.widget.model.ApelsinCardTSXResponse
import ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.widget.model.ApelsinCardTSXDomain

object ApelsinWidgetDataToDomain : (ApelsinCardTSXResponse) -> ApelsinCardTSXDomain {

    /**
     * The safe calls mean a missing result or data yields a domain object with every field null
     * instead of an exception. That object looks the same as one built from a payload whose values
     * are all absent.
     */
    override fun invoke(response: ApelsinCardTSXResponse): ApelsinCardTSXDomain =
        ApelsinCardTSXDomain(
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
