/*
 * Lists the check-expiration event kinds, each pairing the string id stored on entities with a
 * numeric order, and looks up a kind from its stored string.
 */
package ru.x5.mrm.statistic.checkExpiration.domain

private const val STACK_CREATED_ID = "stack_created"
private const val STACK_CREATED_ORDER = 6

private const val QUANTITY_UPDATED_ID = "quantity_updated"
private const val QUANTITY_UPDATED_ORDER = 5

private const val MARKDOWN_ID = "markdown"
private const val MARKDOWN_ORDER = 3

private const val MARKDOWN_PROCESSED_ID = "markdown_processed"
/**
 * The two processed kinds take the lowest orders, 1 and 2.
 */
private const val MARKDOWN_PROCESSED_ORDER = 1

private const val WRITE_OFF_ID = "write_off"
private const val WRITE_OFF_ORDER = 4

private const val WRITE_OFF_PROCESSED_ID = "write_off_processed"
private const val WRITE_OFF_PROCESSED_ORDER = 2

private const val CHECK_EXPIRATION_TO_PROCESS_ID = "to_process"
private const val CHECK_EXPIRATION_TO_PROCESS_ORDER = 7

private const val CHECK_EXPIRATION_PROCESSED_ID = "processed"
private const val CHECK_EXPIRATION_PROCESSED_ORDER = 8

private const val CHECK_EXPIRATION_DELETED_ID = "deleted"
private const val CHECK_EXPIRATION_DELETED_ORDER = 9

/**
 * The orders 1 to 9 are distinct but do not follow declaration order: MARKDOWN_PROCESSED is
 * declared fourth yet has order 1, so sorting by order differs from sorting by ordinal.
 */
enum class StatisticCheckExpirationType(val type: String, val order: Int) {
    STACK_CREATED(STACK_CREATED_ID, STACK_CREATED_ORDER),
    QUANTITY_UPDATED(QUANTITY_UPDATED_ID, QUANTITY_UPDATED_ORDER),
    MARKDOWN(MARKDOWN_ID, MARKDOWN_ORDER),
    MARKDOWN_PROCESSED(MARKDOWN_PROCESSED_ID, MARKDOWN_PROCESSED_ORDER),
    WRITE_OFF(WRITE_OFF_ID, WRITE_OFF_ORDER),
    WRITE_OFF_PROCESSED(WRITE_OFF_PROCESSED_ID, WRITE_OFF_PROCESSED_ORDER),
    CHECK_EXPIRATION_TO_PROCESS(CHECK_EXPIRATION_TO_PROCESS_ID, CHECK_EXPIRATION_TO_PROCESS_ORDER),
    CHECK_EXPIRATION_PROCESSED(CHECK_EXPIRATION_PROCESSED_ID, CHECK_EXPIRATION_PROCESSED_ORDER),
    CHECK_EXPIRATION_DELETED(CHECK_EXPIRATION_DELETED_ID, CHECK_EXPIRATION_DELETED_ORDER),
    ;

    companion object {
        /**
         * This scans the entries for an exact, case-sensitive match on type, so a string such as
         * "Processed" throws NoSuchElementException instead of returning null.
         */
        fun of(type: String) = entries.first { type == it.type }
    }
}
