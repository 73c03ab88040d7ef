package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.print

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer

/**
 * Данные для печати ценников для всех продуктов
 */
data class PrintData(
    val selectedPrinter: Printer? = null,
    val selectedLayout: Layout? = null,
    val items: List<ItemPrintData>? = null,
)
