/*
 * Flattens a nested widget response into the flat domain model, taking fields from three sections
 * of result: config.base, data and detailHeaderConfig.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.ebitdarPrev.widget

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.widget.model.EbitdarPrevClusterDomain

/**
 * Because this object implements a function type, callers invoke it directly, as
 * EbitdarPrevClusterMapper(response).
 */
object EbitdarPrevClusterMapper : (EbitdarPrevClusterResponse) -> EbitdarPrevClusterDomain {

    override fun invoke(response: EbitdarPrevClusterResponse): EbitdarPrevClusterDomain {
        // Every lookup uses safe calls, so a null result or a missing section yields null fields
        // instead of an exception; data.description is mapped to descriptionText.
        return EbitdarPrevClusterDomain(
            hasDetail = response.result?.config?.base?.hasDetail,
            period = response.result?.data?.period,
            primaryText = response.result?.data?.primaryText,
            secondaryText = response.result?.data?.secondaryText,
            descriptionText = response.result?.data?.description,
            mainColor = response.result?.data?.mainColor,
            detailPeriodText = response.result?.data?.detailPeriodText,
            detailUpdatedAtText = response.result?.data?.detailUpdatedAtText,
            detailFactPctColor = response.result?.data?.detailFactPctColor,
            detailPlanPctColor = response.result?.data?.detailPlanPctColor,
            factFmt = response.result?.data?.factFmt,
            factPctFmt = response.result?.data?.factPctFmt,
            planFmt = response.result?.data?.planFmt,
            planPctFmt = response.result?.data?.planPctFmt,
            updateFrequency = response.result?.detailHeaderConfig?.updateFrequency,
            banner = response.result?.data?.banner,
        )
    }

}
