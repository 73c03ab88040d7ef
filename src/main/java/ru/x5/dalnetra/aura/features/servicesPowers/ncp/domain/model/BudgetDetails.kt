package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

/**
 * Подробности по бюджету.
 *
 * @property id идентификатор бюджета
 * @property name название бюджета
 * @property periods периоды бюджета
 * @property periodState информация о периоде
 */
class BudgetDetails(
    val id: String,
    val name: String,
    val periods: List<BudgetPeriod>,
    val periodState: OrderPeriodState
)
