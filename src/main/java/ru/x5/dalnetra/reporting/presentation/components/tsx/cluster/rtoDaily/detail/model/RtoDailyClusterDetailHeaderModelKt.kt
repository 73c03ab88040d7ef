/*
 * Builds the header model from the cluster domain object. Each formatted value goes through toUi,
 * and the update time goes through toUiWithTime.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.widget.RtoDailyClusterDomain

/**
 * The header names differ from the source names: fact and factPct come from the today and
 * fact-to-plan fields, while remain and remainPct come from the plan difference fields.
 */
fun RtoDailyClusterDomain.toHeaderUi() = RtoDailyClusterDetailHeaderModel(
    plan = rtoPlanFmt.toUi(),
    fact = rtoTodayFmt.toUi(),
    factPct = rtoFactPlanPctFmt.toUi(),
    remain = rtoPlanDiffFmt.toUi(),
    remainPct = rtoPlanDiffPctFmt.toUi(),
    updatedAt = updatedAt.toUiWithTime()
)
