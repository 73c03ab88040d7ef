package ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.widget

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.widget.model.EbitdarPrevClusterDomain

/**
 * Stateless function object, so it can be passed wherever a response-to-domain mapper is expected.
 */
object EbitdarPrevClusterMapper : (EbitdarPrevClusterResponse) -> EbitdarPrevClusterDomain {

    override fun invoke(response: EbitdarPrevClusterResponse): EbitdarPrevClusterDomain {
        // Safe calls throughout: a null result, data or config gives null fields instead of
        // throwing. Fact and plan take the percentage strings, not the plain formatted values.
        return EbitdarPrevClusterDomain(
            hasDetailButton = response.result?.config?.base?.hasDetail,
            date = response.result?.data?.period,
            mainTitle = response.result?.data?.primaryText,
            detailTitle = response.result?.data?.secondaryText,
            detailSubtitle = response.result?.data?.description,
            mainColor = response.result?.data?.mainColor,
            detailDate = response.result?.data?.detailPeriodText,
            detailUpdatedAtText = response.result?.data?.detailUpdatedAtText,
            detailFactPctColor = response.result?.data?.detailFactPctColor,
            detailPlanPctColor = response.result?.data?.detailPlanPctColor,
            mainFactValue = response.result?.data?.factFmt,
            fact = response.result?.data?.factPctFmt,
            mainPlanValue = response.result?.data?.planFmt,
            plan = response.result?.data?.planPctFmt,
            frequencyOfUpdate = response.result?.detailHeaderConfig?.updateFrequency,
            banner = response.result?.data?.banner,
        )
    }

}
