package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail.model

import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position.ShipmentRequestPositionScreenResult
import ru.x5.una.features.scan.common.ui.model.UiBarcode

/**
 * События детали документа
 */
sealed class ShipmentRequestDetailUIEvent {
    /**
     * Инициализация
     *
     * @property shipmentRequestId
     * @property afterCreation
     */
    class Init(
        val shipmentRequestId: Long,
        val afterCreation: Boolean,
    ) : ShipmentRequestDetailUIEvent()

    /**
     * Клик на назад
     */
    data object BackClick : ShipmentRequestDetailUIEvent()

    /**
     * Клик на загрузку документа
     */
    data object ScanClick : ShipmentRequestDetailUIEvent()

    /**
     * Клик на завершение загрузки документа
     */
    data object ReadyClick : ShipmentRequestDetailUIEvent()

    /**
     * Повторное получение данных
     */
    data object Retry : ShipmentRequestDetailUIEvent()

    /**
     * Клик на позицию
     *
     * @property positionId
     */
    class CardClick(
        val positionId: Long,
    ) : ShipmentRequestDetailUIEvent()

    /**
     * Статус позиции был изменен на другом экране
     *
     * @property positionId
     * @property changedAction
     */
    class PositionChanged(
        val positionId: Long,
        val changedAction: ShipmentRequestPositionScreenResult.ChangedAction,
    ) : ShipmentRequestDetailUIEvent()

    /**
     * Результат сканирования
     *
     * @property scannedBarcode
     */
    class ScanResult(
        val scannedBarcode: UiBarcode,
    ) : ShipmentRequestDetailUIEvent()

    /**
     * Успешная авторизация
     */
    data object GkAuthSuccess : ShipmentRequestDetailUIEvent()

    /**
     * Возврат на заявку на отгрузку
     */
    data object Resume : ShipmentRequestDetailUIEvent()

    /**
     * Клик на фото
     *
     * @property positionId
     */
    class PhotoClick(
        val positionId: Long,
    ) : ShipmentRequestDetailUIEvent()

    /**
     * Изменение отображения элемента
     *
     * @property positionId
     * @property revealed
     */
    class Revealed(
        val positionId: Long,
        val revealed: Boolean,
    ) : ShipmentRequestDetailUIEvent()

    /**
     * Произошла высвет следующей карточки
     */
    data object PositionHighlighted : ShipmentRequestDetailUIEvent()

    /**
     * Клик на удалить
     *
     * @property positionId
     */
    class DeleteClick(
        val positionId: Long,
    ) : ShipmentRequestDetailUIEvent()

    /**
     * Запрос освобождения документа
     */
    data object ReleaseClick : ShipmentRequestDetailUIEvent()
}
