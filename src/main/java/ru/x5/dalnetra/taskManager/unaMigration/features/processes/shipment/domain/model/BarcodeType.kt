package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model

/**
 * Класс перечисление типов штрихкода полученного при сканировании
 */
@Deprecated("")
enum class BarcodeType {
    CIS,
    ALCOHOL_BOX,
    ALCOHOL_STAMP,
    /**
     * Catch-all for a scanned code that matches none of the three kinds above.
     */
    OTHER
}
