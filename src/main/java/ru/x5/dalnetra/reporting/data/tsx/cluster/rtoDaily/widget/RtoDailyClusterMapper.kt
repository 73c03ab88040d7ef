/*
 * Converts the backend widget response into the domain model field by field, so the repository can
 * hand the UI layer a domain object instead of the raw reply.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.rtoDaily.widget

import ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.widget.RtoDailyClusterDomain

object RtoDailyClusterMapper : (RtoDailyClusterResponse) -> RtoDailyClusterDomain {

    /**
     * Every domain field is read through response.result, so a null result gives a model whose
     * fields are all null. primaryText and descriptionText1 reuse the formatted today and plan
     * values, while secondaryText and descriptionText2 are always null.
     */
    override fun invoke(response: RtoDailyClusterResponse) =
        RtoDailyClusterDomain(
            primaryText = response.result?.rtoTodayFmt,
            secondaryText = null,
            descriptionText1 = response.result?.rtoPlanFmt,
            descriptionText2 = null,
            mainColor = response.result?.mainColor,
            rtoToday = response.result?.rtoToday,
            rtoPlan = response.result?.rtoPlan,
            rtoPlanDiff = response.result?.rtoPlanDiff,
            rtoPlanDiffPct = response.result?.rtoPlanDiffPct,
            rtoFactPlanPct = response.result?.rtoFactPlanPct,
            updatedAt = response.result?.updatedAt,
            rtoPlanFmt = response.result?.rtoPlanFmt,
            rtoTodayFmt = response.result?.rtoTodayFmt,
            rtoPlanDiffFmt = response.result?.rtoPlanDiffFmt,
            rtoPlanDiffPctFmt = response.result?.rtoPlanDiffPctFmt,
            rtoFactPlanPctFmt = response.result?.rtoFactPlanPctFmt,
        )
}
