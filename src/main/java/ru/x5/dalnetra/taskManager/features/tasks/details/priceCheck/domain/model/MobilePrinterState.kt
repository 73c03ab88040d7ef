package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model

/**
 * Состояние терминального принтера (тип MOBILE) для сценариев проверки ценников.
 */
sealed interface MobilePrinterState {
    /** Активного принтера MOBILE нет. */
    data object Disabled : MobilePrinterState

    /** Принтер для терминала включён, но бумага не выбрана. */
    data object PaperNotSelected : MobilePrinterState

    /** Принтер включён и бумага [paper] выбрана. */
    data class Ready(val paper: PriceTagPaper) : MobilePrinterState

    /** Состояние ещё не загружено. */
    data object Loading : MobilePrinterState
}
