package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.mapper

import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrintSettings
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterPaper
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterType
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.MobilePrinterState
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceTagPaper

/**
 * Маппинг настроек печати в состояние «принтер для терминала».
 *
 * Правило:
 *  - активного принтера MOBILE нет → [MobilePrinterState.Disabled];
 *  - принтер активен и бумага выбрана («Бел./Желт.») → [MobilePrinterState.Ready];
 *  - активен, но бумага не выбрана → [MobilePrinterState.PaperNotSelected].
 */
object MobilePrinterStateMapper {

    operator fun invoke(settings: PrintSettings): MobilePrinterState {
        // Only the first printer that is both MOBILE and active is used, so an inactive MOBILE
        // printer still gives Disabled. This mapper never returns Loading.
        val mobile = settings.printers.firstOrNull { it.type == PrinterType.MOBILE && it.isActive }
            ?: return MobilePrinterState.Disabled
        // This when has no else branch, so a new PrinterPaper value will not compile until it is
        // mapped here.
        return when (mobile.paperType) {
            PrinterPaper.WHITE -> MobilePrinterState.Ready(PriceTagPaper.WHITE)
            PrinterPaper.YELLOW -> MobilePrinterState.Ready(PriceTagPaper.YELLOW)
            // DEFAULT means no paper was chosen, so the printer is active but not ready.
            PrinterPaper.DEFAULT -> MobilePrinterState.PaperNotSelected
        }
    }
}
