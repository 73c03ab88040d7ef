package ru.x5.mrm.returnAndRelocation.shipment.data.model

/**
 * Возможность, разрешающая выполнить пользователю определенное действие в
 * рамках "Отгрузки/Перемещения".
 */
enum class DataShipmentDocumentAffordance {

    /**
     * Завершить документ, сохранив текущее состояние.
     * */
    FINISH,

    /**
     * Запросить созданные ветеринарные сертификаты.
     * */
    REQUEST_VETERINARY_CERTIFICATES,

    /**
     * Подтвердить EGAIS
     */
    CONFIRM_EGAIS,

    /**
     * Все остальные возможности.
     * */
    UNKNOWN,
}
