/*
 * Turns a widget response into the domain model by copying the hasDetail flag from the result's
 * config branch and the display fields from its data branch, with nothing defaulted or validated.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.widget

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.LossesClusterDomain

/**
 * As a function object it can be passed wherever a (LossesClusterResponse) -> LossesClusterDomain
 * is expected.
 */
object LossesClusterMapper: (LossesClusterResponse) -> LossesClusterDomain {
    override fun invoke(response: LossesClusterResponse): LossesClusterDomain {
        // If result is null, every domain field becomes null and an all-null domain object is
        // returned instead of an exception.
        val result = response.result
        return LossesClusterDomain(
            hasDetail = result?.config?.base?.hasDetail,
            period = result?.data?.period,
            primaryText = result?.data?.primaryText,
            secondaryText = result?.data?.secondaryText,
            descriptionText = result?.data?.description,
            goalPct = result?.data?.goalPct,
            mainColor = result?.data?.mainColor,
            banner = result?.data?.banner,
            updatedAt = result?.data?.updatedAt
        )
    }
}
