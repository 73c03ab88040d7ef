package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model

import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Printer

/** Решение по печати на терминальном принтере. */
sealed interface MobilePrintDecision {
    /** Печатать на [printer] с готовым [layout]. */
    data class Print(val printer: Printer, val layout: Layout) : MobilePrintDecision

    /** Поставить задачу в очередь. */
    data object Queue : MobilePrintDecision

    /** Печать запрещена, [reason] — причина. */
    data class Forbidden(val reason: String?) : MobilePrintDecision

    /**
     * Carries no data, like Queue. Forbidden's reason may be null, so callers cannot rely on it
     * for a message.
     */
    data object NotApplicable : MobilePrintDecision
}
