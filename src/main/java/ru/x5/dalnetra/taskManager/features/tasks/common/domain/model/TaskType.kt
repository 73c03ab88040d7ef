/*
 * Task kinds, each keyed by the string in type; create turns incoming text into a constant.
 */
package ru.x5.dalnetra.taskManager.features.tasks.common.domain.model

enum class TaskType(val type: String) {
    BAKERY("bakery"),
    CHECK_SHELF("check_shelf"),
    TAG_UPDATE("tag_update"),
    CHECK_EXPIRATION("check_expiration"),
    STAFF("staff"),
    REGULAR_NIGHT("regular_night"),
    REGULAR("regular"),
    CO_TASK("co_task"),
    MANUAL_TASK("manual_task"),
    POLL_TASK("poll_task"),
    NEW_PLANOGRAM("new_planogram"),
    DTO_TASK("dto_task"),
    SIMPLE_TASK("simple_task"),
    LOCAL_INVENTORY("local_inventory"),
    INFO_CENTER("info_center"),
    /**
     * create matches the code "equipment_recognition", not the constant's name.
     */
    INFO_CENTER_RECOGNITION("equipment_recognition"),
    PRICE_CHECK("price_check"),
    SURVEY("survey"),
    UNKNOWN("");

    companion object {
        /**
         * Unlike TaskPriority and TaskState, the match is exact and case-sensitive, so "Bakery"
         * gives UNKNOWN, as does any string no entry holds.
         */
        fun create(from: String): TaskType = values().find { value -> value.type == from } ?: UNKNOWN
    }
}
