/*
 * Source systems of a task, each keyed by a lowercase code.
 */
package ru.x5.dalnetra.taskManager.features.tasks.common.domain.model

enum class TaskSystemCode(val systemCode: String) {
    AURA("aura"),
    UNKNOWN("unknown"),
    DIGITAL_CORE("digital_core");

    companion object {
        fun of(systemCode: String): TaskSystemCode {
            // The match is case-sensitive, so "AURA" gives UNKNOWN, not AURA.
            return TaskSystemCode.entries.firstOrNull { it.systemCode == systemCode } ?: UNKNOWN
        }
    }
}
