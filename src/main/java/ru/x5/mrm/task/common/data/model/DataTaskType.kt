/*
 * Task type: a fixed code plus an optional display name and description.
 */
package ru.x5.mrm.task.common.data.model

data class DataTaskType(
    val typeCode: TypeCode,
    val name: String?,
    val description: String?
) {
    enum class TypeCode {
        CHECK_SHELF,
        TAG_UPDATE,
        CHECK_EXPIRATION,
        STAFF,
        REGULAR_NIGHT,
        REGULAR,
        CO_TASK,
        MANUAL_TASK,
        POLL_TASK,
        NEW_PLANOGRAM,
        DTO_TASK,
        SIMPLE_TASK,
        /**
         * Fallback when the incoming code string matches no listed entry.
         */
        UNKNOWN
    }
}
