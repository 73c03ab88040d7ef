/*
 * Describes a task's kind as one of thirteen fixed type codes, with an optional display name and
 * description.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model

/**
 * name and description are nullable, so a type may carry only its code.
 */
data class UnaMigrationTaskType(
    val typeCode: TypeCode,
    val name: String?,
    val description: String?,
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
        UNKNOWN,
    }
}
