/*
 * Converts the data-layer losses widget response into the domain Losses model by copying each
 * field across one to one, with no arithmetic, defaults or null handling of its own.
 */
package ru.x5.dalnetra.reporting.data.tsx.losses.widget.mapper

import ru.x5.dalnetra.reporting.data.tsx.losses.widget.model.LossesResponse
import ru.x5.dalnetra.reporting.domain.tsx.losses.widget.model.Losses

/**
 * Because it implements the function type, callers can write LossesMapper(response) or pass it
 * wherever a (LossesResponse) -> Losses is expected.
 */
internal object LossesMapper : (LossesResponse) -> Losses {
    override fun invoke(response: LossesResponse): Losses {
        return Losses(
            storeLosses = response.totalLossesStore,
            storeLossesRatio = response.totalLossesRatioStore,
            storeLossesDelta = response.totalLossesDeltaStore,
            clusterLossesRatio = response.totalLossesRatioCluster,
            clusterLossesDelta = response.totalLossesDeltaCluster,
            storeLossesCurrentMonthPlan = response.totalLossesStoreCurrentMonthPlan,
            storeLossesFactPlanRatio = response.totalLossesStoreFactPlanRatio,
            storeLossesPlanRatioCurrentMonth = response.totalLossesPlanRatioStoreCurrentMonth,
            month = response.month,
            updatedAt = response.updatedAt
        )
    }
}
