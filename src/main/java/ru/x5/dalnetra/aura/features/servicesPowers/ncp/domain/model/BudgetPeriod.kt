package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

import kotlinx.datetime.LocalDate

/**
 * Период бюджета.
 *
 * @property date дата периода
 * @property remainderValue остаток на периоде
 */
class BudgetPeriod(
    val date: LocalDate?,
    val remainderValue: Double
)
