/*
 * Thirteen task kinds, with UNKNOWN declared last and so holding the highest ordinal.
 */
package ru.x5.dalnetra.aura.common.features.tasks.domain

@Deprecated(message = "")
enum class TaskType {
    CHECK_SHELF,
    TAG_UPDATE,
    CHECK_EXPIRATION,
    STAFF,
    REGULAR_NIGHT,
    REGULAR,
    CO,
    MANUAL,
    POLL,
    NEW_PLANOGRAM,
    DTO,
    SIMPLE,
    UNKNOWN
}
