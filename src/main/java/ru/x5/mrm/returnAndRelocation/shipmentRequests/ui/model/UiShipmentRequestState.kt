package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model

/**
 * Состояние заявки на перемещение
 *
 * @property DECLINED заявка отклонена
 * @property CONFIRMED заявка согласована
 * @property OPENED открыта
 * @property PROGRESS в обработке
 * @property CANCELED заявка отменена
 * @property CLOSED заявка завершена
 * @property UNKNOWN неизвестное состояние
 */
enum class UiShipmentRequestState {
    /**
     * Declaration order sets each ordinal and the natural ordering; inserting or reordering
     * constants shifts both.
     */
    DECLINED,
    CONFIRMED,
    OPENED,
    PROGRESS,
    CANCELED,
    CLOSED,
    UNKNOWN
}
