package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

import kotlinx.datetime.LocalDate

/**
 * Open is not a data class, so two Open instances with the same dates are not equal; the other
 * variants compare by value. ClosedSaved defaults isGk to false.
 */
sealed interface OrderPeriodState {

    /**
     * Период ещё не открыт.
     */
    data object NotStarted : OrderPeriodState

    /**
     * Окно заказа открыто: с [startDate] по [endDate].
     */
    class Open(
        val startDate: LocalDate?,
        val endDate: LocalDate?
    ) : OrderPeriodState

    /**
     * Окно заказа закрыто.
     */
    data object Closed : OrderPeriodState

    /**
     * Окно заказа закрыто, но у пользователя уже есть сохранённый заказ.
     */
    data class ClosedSaved(
        val isGk: Boolean = false
    ) : OrderPeriodState

    /**
     * Период заказа отсутствует.
     */
    data object Absent : OrderPeriodState

    /**
     * Заказ отклонён СМ.
     */
    data object RejectedBySm : OrderPeriodState

    /**
     * Заказ отклонён ТМ.
     */
    data object RejectedByTm : OrderPeriodState
}
