/*
 * Flattens the nested backend response into the domain widget model, reading every field from
 * result.data through safe calls so that a missing result or data gives nulls rather than an
 * exception.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoDaily.widget

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.widget.RtoDailyClusterDomain

/** Маппер: ответ бэка → доменная модель. */
internal object RtoDailyClusterMapper :
    (RtoDailyClusterResponse) -> RtoDailyClusterDomain {
    /**
     * Only the two descriptions are renamed (description1 and description2 become descriptionText1
     * and descriptionText2); the other eight fields keep their names, and a null result or data
     * yields a domain object with all ten fields null.
     */
    override fun invoke(response: RtoDailyClusterResponse): RtoDailyClusterDomain =
        RtoDailyClusterDomain(
            primaryText = response.result?.data?.primaryText,
            descriptionText1 = response.result?.data?.description1,
            descriptionText2 = response.result?.data?.description2,
            mainColor = response.result?.data?.mainColor,
            turnoverVatRubAmt = response.result?.data?.turnoverVatRubAmt,
            turnoverMotivationPlanRubAmt = response.result?.data?.turnoverMotivationPlanRubAmt,
            turnoverPct = response.result?.data?.turnoverPct,
            remainAmt = response.result?.data?.remainAmt,
            remainPct = response.result?.data?.remainPct,
            updatedAt = response.result?.data?.updatedAt,
        )
}
