package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail.model

import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector.ShipmentIncomingSelectorScreenData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position.ShipmentRequestPositionScreenData

/**
 * Событие навигации детали заявки на отгрузку
 */
sealed class ShipmentRequestDetailRouteEvent {
    /**
     * Просмотр позиции
     *
     * @property positionScreenData
     */
    class Position(
        val positionScreenData: ShipmentRequestPositionScreenData,
    ) : ShipmentRequestDetailRouteEvent()

    /**
     * Назад на список заявок
     */
    data object Back : ShipmentRequestDetailRouteEvent()

    /**
     * Переход на экран выбора входящих
     *
     * @property screenData
     */
    class IncomingSelector(
        val screenData: ShipmentIncomingSelectorScreenData,
    ) : ShipmentRequestDetailRouteEvent()

    /**
     * Открыть сканер
     */
    data object OpenScan : ShipmentRequestDetailRouteEvent()

    /**
     * Переход на результат по заявке на отгрузку
     *
     * @property shipmentRequestId
     * @property isShipmentRequestRelease
     */
    class Result(
        val shipmentRequestId: Long,
        val isShipmentRequestRelease: Boolean,
    ) : ShipmentRequestDetailRouteEvent()

    /**
     * Открытие галереи
     *
     * @property photos
     * @property position
     */
    class Gallery(
        val photos: List<String>,
        val position: Int,
    ) : ShipmentRequestDetailRouteEvent()

    /**
     * Переход на окно авторизации по скан-карте
     */
    data object GkAuthScreen : ShipmentRequestDetailRouteEvent()
}
