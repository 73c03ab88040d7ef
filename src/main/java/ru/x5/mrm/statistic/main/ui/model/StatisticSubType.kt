/*
 * Maps sub-statistic ids for the check-shelf and check-expiration groups to enum entries, with no
 * sort order. The ids "processed" and "to_process" also appear in StatisticCheckExpirationSubType,
 * so the same string resolves in both enums.
 */
package ru.x5.mrm.statistic.main.ui.model

private const val CHECK_EXPIRATION_DELETED_ID = "deleted"
private const val CHECK_EXPIRATION_PROCESSED_ID = "processed"
private const val CHECK_EXPIRATION_STACK_CREATED_ID = "stack_created"
private const val CHECK_EXPIRATION_TO_PROCESS_ID = "to_process"
private const val CHECK_SHELF_CHECKED_ID = "checked"
private const val CHECK_SHELF_MARK_SET_ID = "mark_set"
private const val CHECK_SHELF_OVERDUE_ID = "overdue"
private const val CHECK_SHELF_PUT_ON_SHELF_ID = "put_on_shelf"

enum class StatisticSubType(val type: String) {
    CHECK_SHELF_CHECKED(CHECK_SHELF_CHECKED_ID),
    CHECK_SHELF_PUT_ON_SHELF(CHECK_SHELF_PUT_ON_SHELF_ID),
    CHECK_SHELF_MARK_SET(CHECK_SHELF_MARK_SET_ID),
    CHECK_SHELF_OVERDUE(CHECK_SHELF_OVERDUE_ID),
    CHECK_EXPIRATION_PROCESSED(CHECK_EXPIRATION_PROCESSED_ID),
    CHECK_EXPIRATION_STACK_CREATED(CHECK_EXPIRATION_STACK_CREATED_ID),
    CHECK_EXPIRATION_DELETED(CHECK_EXPIRATION_DELETED_ID),
    CHECK_EXPIRATION_TO_PROCESS(CHECK_EXPIRATION_TO_PROCESS_ID);

    companion object {
        /**
         * Takes a nullable type, but first matches no entry for null or for an unknown id, so it
         * throws NoSuchElementException instead of returning null.
         */
        fun of(type: String?) = entries.first { it.type == type }
    }
}
