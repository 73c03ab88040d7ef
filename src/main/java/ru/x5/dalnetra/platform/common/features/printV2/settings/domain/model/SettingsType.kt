/*
 * Enumerates setting kinds, each tied to a fixed integer id taken from a private file-level
 * constant below; of turns an id back into its entry.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model

enum class SettingsType(val id: Int) {
    DELEGATION(DELEGATION_ID),
    RESET_EMPLOYEES(RESET_EMPLOYEES_ID),
    RESET_DEPARTMENTS(RESET_DEPARTMENTS_ID),
    REASSIGNMENT(REASSIGNMENT_ID),
    QR_PRINTER(QR_PRINTER_ID),
    ATTACHMENT_PRINTER(ATTACHMENT_PRINTER_ID),
    ACTS_DISAGREEMENT(ACTS_DISAGREEMENT_ID),
    TASK_LIST_FILTER_CLOSED(TASK_LIST_FILTER_STORE_ID),
    TASK_LIST_FILTER_OPEN(TASK_LIST_FILTER_MY_ID),
    PRINTER_SETTINGS(PRINTER_SETTINGS_ID),
    LOCAL_INVENTORY_PERCENT_DEVIATION(LOCAL_INVENTORY_PERCENT_DEVIATION_ID),
    PASSPORT_DTO_PRINTER_SETTINGS(PASSPORT_DTO_PRINTER_SETTINGS_ID);

    companion object {
        fun of(id: Int): SettingsType {
            // Scans the entries in order and returns the first match; an id outside 1 to 12, such
            // as 0 or 13, makes first throw NoSuchElementException.
            return entries.first { it.id == id }
        }
    }
}

/**
 * Ids run from 1 to 12 with no gaps; each must stay unique, since of returns only the first entry
 * holding a given id.
 */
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
