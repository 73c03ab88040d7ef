package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model

/**
 * Тип сканированного кода после классификации через [PriceCheckCodeIndex].
 */
enum class ScannedCodeType {
    /** Кода нет в индексе; считается ценником. */
    PRICE_TAG,
    /** Код есть в индексе и это штрихкод позиции (по умолчанию). */
    ITEM_BARCODE,
    /** Код есть в индексе, это PLU позиции и он введён вручную. */
    PLU_MANUAL,
}
