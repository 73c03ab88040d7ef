package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

import kotlinx.datetime.LocalDate

/**
 * Бюджет, привязанный к магазину.
 *
 * @property id идентификатор бюджета
 * @property name название бюджета
 * @property category категория бюджета
 * @property remainder остаток бюджета
 * @property orderType тип заказа
 * @property periodState информация о периоде
 * @property nextPeriodStartAt дата начала следующего периода
 * @property isOrderAvailable доступность перехода к заказу
 */
data class Budget(
    val id: String,
    val name: String,
    val category: BudgetCategory,
    val remainder: Double?,
    val orderType: OrderType,
    val periodState: OrderPeriodState?,
    val nextPeriodStartAt: LocalDate?,
    val isOrderAvailable: Boolean
)
