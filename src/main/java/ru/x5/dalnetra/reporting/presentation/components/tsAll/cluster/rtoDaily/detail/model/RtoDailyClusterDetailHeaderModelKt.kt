/*
 * Maps the cluster domain object to header display strings.
 */
@file:JvmName("RtoDailyClusterDetailHeaderModelKt")

package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model

import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.widget.RtoDailyClusterDomain

/**
 * Each amount is rounded and then formatted as money with a sign, and each percentage is rounded
 * and formatted with a sign. The update time gets the time formatter. Every field is set here, so
 * none of the model's defaults apply.
 */
fun RtoDailyClusterDomain.toHeaderUi(): RtoDailyClusterDetailHeaderModel = RtoDailyClusterDetailHeaderModel(
    plan = turnoverMotivationPlanRubAmt.toUiRounded().toMoneyWithSign(),
    fact = turnoverVatRubAmt.toUiRounded().toMoneyWithSign(),
    factPct = turnoverPct.toUiRounded().toPercentageWithSign(),
    remain = remainAmt.toUiRounded().toMoneyWithSign(),
    remainPct = remainPct.toUiRounded().toPercentageWithSign(),
    updatedAt = updatedAt.toUiWithTime(),
)
