package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model

/** Фильтр табов экрана проверки цен; [count] читается из [PriceCheckProgress]. */
enum class PriceCheckFilter {
    /**
     * Each tab may group several statuses. matches and count must keep the same grouping:
     * INCORRECT with changeTag 3 and productWithoutTag 2 shows 5.
     */
    ALL, SCAN, INCORRECT, CORRECT, NO_PRODUCT;

    /** Соответствует ли статус товара выбранному табу. */
    fun matches(status: PriceCheckItemStatus): Boolean = when (this) {
        ALL -> true
        SCAN -> status == PriceCheckItemStatus.SCAN_TAG
        INCORRECT -> status == PriceCheckItemStatus.CHANGE_TAG || status == PriceCheckItemStatus.PRODUCT_WITHOUT_TAG
        CORRECT -> status == PriceCheckItemStatus.CORRECT_TAG || status == PriceCheckItemStatus.PRINTED_TAG
        NO_PRODUCT -> status == PriceCheckItemStatus.NO_PRODUCT
    }

    /** Число счётчика таба по [progress]. */
    fun count(progress: PriceCheckProgress): Int = when (this) {
        // ALL reads progress.total rather than summing the other tabs.
        ALL -> progress.total
        SCAN -> progress.scanTag
        INCORRECT -> progress.changeTag + progress.productWithoutTag
        CORRECT -> progress.correctTag + progress.printedTag
        NO_PRODUCT -> progress.noProduct
    }
}
