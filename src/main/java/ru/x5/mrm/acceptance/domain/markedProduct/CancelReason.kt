package ru.x5.mrm.acceptance.domain.markedProduct

/**
 * Constants follow declaration order, so reordering changes their ordinal values.
 */
enum class CancelReason {
    /**
     * Недопоставка
     */
    UNDER_DELIVERY,

    /**
     * Не читается ДМ код
     */
    BROKEN_DM,

    /**
     * Дублирование ДМ кода в партии
     */
    DOUBLED_DM,

    /**
     * Сканирование марки позже
     */
    SCAN_LATER
}
