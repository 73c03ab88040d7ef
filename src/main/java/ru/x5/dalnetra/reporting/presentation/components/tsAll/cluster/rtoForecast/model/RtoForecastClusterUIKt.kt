/*
 * Converts the RTO forecast domain model into its display model by formatting each value as
 * percentage or money text.
 */
@file:JvmName("RtoForecastClusterUIKt")

package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.model

import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.RtoForecastClusterDomain

/**
 * A null hasDetail becomes false. Money values pass through toUiRounded before toMoneyWithSign,
 * and percentages pass through toUi before toPercentageWithSign. descriptionText1 prefixes the
 * plan money with "план: ". descriptionText2 prefixes "факт: " and joins the fact percentage and
 * fact money with a "・" separator.
 */
fun RtoForecastClusterDomain.toUi() = RtoForecastClusterUI(
    hasDetail = hasDetail ?: false,
    period = period.toUi(),
    primaryText = turnoverMotivationPlanPrc.toUi().toPercentageWithSign(),
    secondaryText = turnoverForecastRub.toUiRounded().toMoneyWithSign(),
    descriptionText1 = "план: ${motivationPlanRub.toUiRounded().toMoneyWithSign()}",
    descriptionText2 = "факт: ${turnoverPrc.toUi().toPercentageWithSign()} ・ ${turnoverRub.toUiRounded().toMoneyWithSign()}",
    mainColor = mainColor.toUi()
)
