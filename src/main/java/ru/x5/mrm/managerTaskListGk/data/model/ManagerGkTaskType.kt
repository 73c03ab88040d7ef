package ru.x5.mrm.managerTaskListGk.data.model

/**
 * Тип задания
 */

enum class ManagerGkTaskType {
    FRESH_CONTROL,

    FROB_CONTROL,

    PRINT_PRICE,

    CHECK_MARKABLE_CIS,

    CHECK_MARKABLESTATUS_REPORT,

    UNKNOWN;

    /**
     * Lookup uppercases the input, so "fresh_control" matches; null or unknown strings give
     * UNKNOWN.
     */
    companion object {
        /**
         * Возвращает значение enum по его строковому представлению, либо [UNKNOWN].
         */
        fun of(value: String?): ManagerGkTaskType =
            entries.firstOrNull { it.name == value?.uppercase() } ?: UNKNOWN
    }
}
