package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.model

/**
 * Статус мобильного принтера.
 */
enum class MobilePrinterStatus {

    /** Принтер выключен. */
    PRINTER_OFF,

    /** Бумага не выбрана. */
    PAPER_NOT_SELECTED,

    /** Жёлтая бумага. */
    PAPER_YELLOW,

    /** Белая бумага. */
    PAPER_WHITE,
}
