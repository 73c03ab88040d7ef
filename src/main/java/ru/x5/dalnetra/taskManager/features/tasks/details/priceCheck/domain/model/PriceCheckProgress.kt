package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model

/**
 * Прогресс сверки цен — счётчики позиций задачи.
 */
data class PriceCheckProgress(
    val total: Int = 0,
    val scanTag: Int = 0,
    val correctTag: Int = 0,
    val changeTag: Int = 0,
    val productWithoutTag: Int = 0,
    val printedTag: Int = 0,
    val noProduct: Int = 0,
) {
    /** Проверенные = total − scanTag. */
    val checked: Int get() = total - scanTag

    /** Процент выполнения по задаче: checked / total × 100. 0, если total = 0. */
    val percent: Int get() = if (total == 0) 0 else checked * 100 / total
}
