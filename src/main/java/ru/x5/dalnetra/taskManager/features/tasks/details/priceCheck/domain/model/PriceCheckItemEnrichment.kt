package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model

/**
 * Дополнительные данные по позиции задачи, связанные по `plu`.
 */
data class PriceCheckItemEnrichment(
    val plu: String,
    val itemIds: List<String>,
    val hasPromo: Boolean,
    val priceTagPrintingAllowed: Boolean,
    val priceTagPrintingRestrictReason: String?,
    val stock: Double?,
    val layoutsForMobilePrinter: List<String>,
    val defaultLayoutForMobilePrinter: String?,
)
