/*
 * Lists the shelf life units, each tagged with an integer id.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.model

/**
 * Ids do not follow declaration order, so HOUR has ordinal 0 but id 3.
 */
enum class ShelfLifeUnit(val id: Int) {
    HOUR(HOUR_ID),
    DAY(DAY_ID),
    MONTH(MONTH_ID),
    YEAR(YEAR_ID),
}
