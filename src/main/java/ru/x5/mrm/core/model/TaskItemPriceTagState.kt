/*
 * Maps price tag step ids 2 through 9 onto enum constants. of() returns null for null, for 1, or
 * for any other unlisted id.
 */
package ru.x5.mrm.core.model

enum class TaskItemPriceTagState(val id: Int) {
    REPLACE_SCAN(2),
    PUT_SCAN(3),
    SET_LABEL(4),
    REPLACED(5),
    CORRECT(6),
    SET(7),
    LABEL_SET(8),
    WITHOUT_CHECK(9);

    companion object {
        fun of(id: Int?): TaskItemPriceTagState? {
            return entries.firstOrNull { id != null && id == it.id }
        }
    }
}
