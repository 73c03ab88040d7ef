/*
 * Lists the sort orders for write-off positions, each pairing a field with an ascending or
 * descending direction.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.model

enum class UiPositionsListSorting {
    CREATION_DATE_ASC,
    CREATION_DATE_DESC,

    SUM_ASC,
    SUM_DESC,

    COUNT_ASC,
    COUNT_DESC,

    NAME_ASC,
    NAME_DESC;

    /**
     * True only for the four DESC values; every ASC value returns false.
     */
    fun isDescending(): Boolean = this in arrayOf(
        CREATION_DATE_DESC,
        SUM_DESC,
        COUNT_DESC,
        NAME_DESC
    )
}
