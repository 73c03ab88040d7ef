package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.print

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer

/**
 * Данные для печати ценника для конкретного продукта
 */
data class ItemPrintData(
    val plu: String,
    val printer: Printer?,
    var layout: Layout?
)
