package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model

/**
 * Результат разрешения отсканированного кода позиции.
 */
sealed interface PriceCheckScanTarget {

    /**
     * Код разрешён в позицию задачи.
     */
    data class Resolved(
        val itemId: String,
        val plu: String,
        val currentStatus: PriceCheckItemStatus,
        val scannedCodeType: ScannedCodeType,
        val verdict: PriceTagVerdictStatus?,
        val targetStatus: PriceCheckItemStatus,
        val idempotencyKey: String,
        val hasPromo: Boolean,
    ) : PriceCheckScanTarget

    /** Распознанный код отсутствует в списке позиций задачи. */
    data object NotInTask : PriceCheckScanTarget
}
