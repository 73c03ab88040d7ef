/*
 * Gives each settings kind a fixed integer id and maps ids back to kinds. The id constants are
 * private, so other code reaches them only through the enum and its of lookup.
 */
package ru.x5.dalnetra.features.settings.domain.model

private const val DELEGATION_ID = 1
private const val RESET_EMPLOYEES_ID = 2
private const val RESET_DEPARTMENTS_ID = 3
private const val REASSIGNMENT_ID = 4
private const val QR_PRINTER_ID = 5
private const val ATTACHMENT_PRINTER_ID = 6
private const val ACTS_DISAGREEMENT_ID = 7
private const val TASK_LIST_FILTER_STORE_ID = 8
private const val TASK_LIST_FILTER_MY_ID = 9
private const val PRINTER_SETTINGS_ID = 10
private const val LOCAL_INVENTORY_PERCENT_DEVIATION_ID = 11
private const val PASSPORT_DTO_PRINTER_SETTINGS_ID = 12

enum class UnaMigrationSettingsType(val id: Int) {
    DELEGATION(DELEGATION_ID),
    RESET_EMPLOYEES(RESET_EMPLOYEES_ID),
    RESET_DEPARTMENTS(RESET_DEPARTMENTS_ID),
    REASSIGNMENT(REASSIGNMENT_ID),
    QR_PRINTER(QR_PRINTER_ID),
    ATTACHMENT_PRINTER(ATTACHMENT_PRINTER_ID),
    ACTS_DISAGREEMENT(ACTS_DISAGREEMENT_ID),
    /**
     * Lookup goes by id value, not by name, so this entry matches id 8 from
     * TASK_LIST_FILTER_STORE_ID.
     */
    TASK_LIST_FILTER_CLOSED(TASK_LIST_FILTER_STORE_ID),
    TASK_LIST_FILTER_OPEN(TASK_LIST_FILTER_MY_ID),
    PRINTER_SETTINGS(PRINTER_SETTINGS_ID),
    LOCAL_INVENTORY_PERCENT_DEVIATION(LOCAL_INVENTORY_PERCENT_DEVIATION_ID),
    PASSPORT_DTO_PRINTER_SETTINGS(PASSPORT_DTO_PRINTER_SETTINGS_ID);

    companion object {
        /**
         * This is a linear search over entries. An id with no entry, such as 0 or 13, makes first
         * throw NoSuchElementException instead of returning null.
         */
        fun of(id: Int) = UnaMigrationSettingsType.entries.first { it.id == id }
    }
}
