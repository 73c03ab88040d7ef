package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.rule

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckCodeIndex
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.ScannedCodeType

/**
 * Классификатор сканированного кода: по индексу определить тип ([ScannedCodeType]).
 *
 * Правило:
 *  - код НЕ в индексе (find = null) → ценник (PRICE_TAG);
 *  - код в индексе, введён вручную и сам является PLU позиции (`ref.plu == scannedCode.trim()`) →
 *    вручную введённый PLU (PLU_MANUAL);
 *  - иначе → штрихкод позиции (ITEM_BARCODE).
 */
object ClassifyScannedCode {
    operator fun invoke(
        scannedCode: String,
        isManuallyEntered: Boolean,
        index: PriceCheckCodeIndex,
    ): ScannedCodeType {
        // Any code absent from the index counts as a price tag.
        val ref = index.find(scannedCode) ?: return ScannedCodeType.PRICE_TAG
        // Only the PLU comparison uses the trimmed code, so a typed PLU with surrounding spaces
        // still matches, while a scanned PLU stays ITEM_BARCODE.
        return if (isManuallyEntered && ref.plu == scannedCode.trim()) ScannedCodeType.PLU_MANUAL
        else ScannedCodeType.ITEM_BARCODE
    }
}
