/*
 * Chooses, for one price check item and its new status, between printing a tag now on the mobile
 * printer, forbidding it, queuing it, or not applying. Checks run in a fixed order: status, the
 * item's print permission, saved settings, active mobile printer, paper colour against promo, then
 * layout. The first failed check decides the result.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.useCase

import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrintSettings
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Printer
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterPaper
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterType
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.repository.PrintSettingsRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.MobilePrintDecision
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItem
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemEnrichment
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatus

/**
 * Only these two statuses can lead to printing. Any other status returns NotApplicable before the
 * repository is called.
 */
private val PRINTABLE_STATUSES = setOf(
    PriceCheckItemStatus.CHANGE_TAG,
    PriceCheckItemStatus.PRODUCT_WITHOUT_TAG,
)

/**
 * Решает, где печатать ценник для цен-чека: сразу на мобильном принтере или поставить в очередь печати.
 */
internal class ResolveMobilePrintDecisionUseCase(
    private val printSettingsRepository: PrintSettingsRepository,
) {
    suspend operator fun invoke(
        item: PriceCheckItem,
        status: PriceCheckItemStatus,
        hasPromo: Boolean,
    ): MobilePrintDecision {
        if (status !in PRINTABLE_STATUSES) return MobilePrintDecision.NotApplicable
        val enrichment = item.enrichment
        // A missing enrichment does not block printing; only an enrichment that disallows it does.
        if (enrichment != null && !enrichment.priceTagPrintingAllowed) {
            return MobilePrintDecision.Forbidden(enrichment.priceTagPrintingRestrictReason)
        }
        // Having no saved settings or no active mobile printer sends the tag to the queue rather
        // than forbidding it.
        val settings = printSettingsRepository.getSettings()
            ?: return MobilePrintDecision.Queue
        val printer = settings.activeMobilePrinter()
            ?: return MobilePrintDecision.Queue
        // Example: hasPromo true with a printer holding WHITE paper returns Queue.
        val requiredPaper = if (hasPromo) PrinterPaper.YELLOW else PrinterPaper.WHITE
        if (printer.paperType != requiredPaper) return MobilePrintDecision.Queue
        // The item's own layout takes precedence, and the repository's default layouts are fetched
        // only when the item yields none.
        val layoutType = enrichment?.gkMobileLayoutType()
            ?: defaultLayoutType()
            ?: return MobilePrintDecision.Queue
        return MobilePrintDecision.Print(
            printer,
            Layout(layoutType, layoutType, true),
        )
    }

    /**
     * Шаблон мобильного принтера из обогащения позиции: заданный по умолчанию, иначе первый непустой.
     */
    private fun PriceCheckItemEnrichment.gkMobileLayoutType(): String? {
        // Example: with layouts ["", "A", "B"] and default "b" the result is "B", while with
        // default "C" it falls back to "A".
        val layouts = layoutsForMobilePrinter.filter(String::isNotBlank)
        val requested = defaultLayoutForMobilePrinter
            ?.takeIf(String::isNotBlank)
            ?.let { requested -> layouts.firstOrNull { it.equals(requested, ignoreCase = true) } }
        return requested ?: layouts.firstOrNull()
    }

    // Returns the type of the first non-blank layout flagged as default, or null when there is
    // none.
    private suspend fun defaultLayoutType(): String? =
        printSettingsRepository.fetchLayouts()
            .filter { it.type.isNotBlank() }
            .firstOrNull { it.isDefault }
            ?.type

    // When several active mobile printers exist, the first one in list order is used.
    private fun PrintSettings.activeMobilePrinter(): Printer? =
        printers.firstOrNull { it.type == PrinterType.MOBILE && it.isActive }
}
