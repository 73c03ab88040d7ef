/*
 * Maps priority strings to priority levels: only exact matches of "high", "medium" or "low" give a
 * level, and any other string, including empty, resolves to INVALIDATE.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model

enum class LevelPriorityTriggerTask(val priorityValue: String) {
    INVALIDATE(""),

    HIGH("high"),
    MEDIUM("medium"),
    LOW("low");

    companion object {
        fun fromPriorityValue(value: String): LevelPriorityTriggerTask {
            return LevelPriorityTriggerTask.entries.firstOrNull { it.priorityValue == value }
                ?: INVALIDATE
        }
    }
}
