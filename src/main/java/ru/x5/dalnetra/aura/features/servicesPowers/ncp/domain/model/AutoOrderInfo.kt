package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

import kotlinx.datetime.LocalDate

/**
 * Информация об авто-заказе для карточки магазина.
 *
 * @property id id авто заказа
 * @property totalCost итоговая сумма
 * @property exceeding превышение
 * @property deliveryDate дата доставки
 * @property status статус авто-заказа
 * @property budget исходный остаток бюджета
 */
class AutoOrderInfo(
    val id: String,
    val totalCost: Double?,
    val exceeding: Double?,
    val deliveryDate: LocalDate?,
    val status: AutoOrderStatus,
    val budget: Double,
    val periodState: OrderPeriodState
)
