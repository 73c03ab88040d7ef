package ru.x5.mrm.writeOffGk.ui.enterDates

/**
 * An exhaustive when over this enum needs both branches.
 */
enum class EnterDatesMode {
    /**
     * Ввод срока годности
     */
    EXPIRATION_DATE,

    /**
     * Ввод даты производства
     */
    PRODUCTION_DATE
}
