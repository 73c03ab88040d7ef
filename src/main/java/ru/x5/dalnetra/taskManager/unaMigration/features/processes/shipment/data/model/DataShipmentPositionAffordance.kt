package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model

/**
 * Deprecated with an empty message, so every use raises a compiler warning that names no
 * replacement. Stamp entries come in add/remove pairs.
 */
@Deprecated("")
enum class DataShipmentPositionAffordance {
    /**
     * Обновить дату ветеринарного сертификата
     */
    UPDATE_VETERINARY_CERTIFICATE_DATES,
    ADD_ALCOHOL_STAMP,
    REMOVE_ALCOHOL_STAMP,
    ADD_ALCOHOL_SET_STAMP,
    REMOVE_ALCOHOL_SET_STAMP,

    /**
     * Добавить дату розлива для вина и игристого вина (шампанского)
     */
    ADD_BOTTLING_DATES,

    /**
     * Удалить дату розлива для вина и игристого вина (шампанского)
     */
    REMOVE_BOTTLING_DATES,

    /**
     * Задание количества только в УОЕ
     */
    INPUT_QUANTITY_ONLY_BY_PACKAGE_UOM,
    UNKNOWN
}
