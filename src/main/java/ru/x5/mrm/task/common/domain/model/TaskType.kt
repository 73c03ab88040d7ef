/*
 * Domain task type: a TypeCode plus an optional name and description, built from DataTaskType by
 * TaskTypeMapper.
 */
package ru.x5.mrm.task.common.domain.model

data class TaskType(
        val typeCode: TypeCode,
        val name: String?,
        val description: String?
) {
    /**
     * Constants match DataTaskType.TypeCode name for name, so both type mappers translate each
     * code to its namesake.
     */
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
        UNKNOWN
    }
}
