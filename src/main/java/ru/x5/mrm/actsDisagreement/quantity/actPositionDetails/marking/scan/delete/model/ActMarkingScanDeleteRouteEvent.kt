package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.delete.model

import androidx.compose.runtime.Stable

/**
 * Событие маршрутизации экрана сканирования для удаления
 */
sealed class ActMarkingScanDeleteRouteEvent {

    /**
     * Завершить сканирование
     */
    @Stable
    class Complete(
        /**
         * Результат удаления
         */
        val quantity: Float?,
    ) : ActMarkingScanDeleteRouteEvent()

    /**
     * Переход в настройки
     */
    @Stable
    data object Settings : ActMarkingScanDeleteRouteEvent()

    /**
     * Переход к авторизации в ГК
     */
    @Stable
    data object GkAuth : ActMarkingScanDeleteRouteEvent()

    /**
     * Назад
     */
    @Stable
    data object Back : ActMarkingScanDeleteRouteEvent()

}
