/*
 * Maps a scanned code type and an optional verification verdict to the target item status. Only
 * price tag scans depend on the verdict; item barcodes and manual PLUs always resolve the same
 * way.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.rule

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceTagVerdictStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.ScannedCodeType

/**
 * Сведение (тип кода + verdict) -> целевой статус позиции:
 *
 *  - сканирование штрихкода/PLU -> `PRODUCT_WITHOUT_TAG`;
 *  - ценник + `PRICE_TAG_CORRECT` -> `CORRECT_TAG`;
 *  - ценник + `PRICE_TAG_INCORRECT` -> `CHANGE_TAG`;
 *  - ценник + verdict не получен/NOT_FOUND -> `CHANGE_TAG`.
 */
object ResolveTargetStatus {
    operator fun invoke(
        codeType: ScannedCodeType,
        verdict: PriceTagVerdictStatus?,
    ): PriceCheckItemStatus = when (codeType) {
        // The verdict argument is ignored here, even when it is present.
        ScannedCodeType.ITEM_BARCODE, ScannedCodeType.PLU_MANUAL ->
            PriceCheckItemStatus.PRODUCT_WITHOUT_TAG
        ScannedCodeType.PRICE_TAG -> when (verdict) {
            PriceTagVerdictStatus.PRICE_TAG_CORRECT -> PriceCheckItemStatus.CORRECT_TAG
            PriceTagVerdictStatus.PRICE_TAG_INCORRECT -> PriceCheckItemStatus.CHANGE_TAG
            // A null verdict is handled like NOT_FOUND, so only an explicit PRICE_TAG_CORRECT
            // yields CORRECT_TAG.
            PriceTagVerdictStatus.NOT_FOUND, null -> PriceCheckItemStatus.CHANGE_TAG
        }
    }
}
