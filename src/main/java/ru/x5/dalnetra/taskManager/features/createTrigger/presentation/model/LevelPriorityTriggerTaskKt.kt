/*
 * Turns a raw priority string into a localized title by parsing it with
 * LevelPriorityTriggerTask.fromPriorityValue and loading the matching Compose string resource.
 */
@file:JvmName("LevelPriorityTriggerTaskKt")

package ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model

import evmebex.features.createtrigger.presentation.generated.resources.Res
import evmebex.features.createtrigger.presentation.generated.resources.features_triggers__enum_priority_task_high
import evmebex.features.createtrigger.presentation.generated.resources.features_triggers__enum_priority_task_low
import evmebex.features.createtrigger.presentation.generated.resources.features_triggers__enum_priority_task_medium

import org.jetbrains.compose.resources.getString

private const val PRIORITY_TASK_HIGH_VALUE = "high"
private const val PRIORITY_TASK_MEDIUM_VALUE = "medium"
private const val PRIORITY_TASK_LOW_VALUE = "low"

/**
 * Suspends because getString reads the resource for the current locale; the match is exact and
 * case-sensitive, so "High" gives an empty title.
 */
suspend fun String.getTitleForLevelPriorityTask(): String {
    return when (LevelPriorityTriggerTask.fromPriorityValue(this)) {
        // Unknown or empty input gives an empty title and loads no resource.
        LevelPriorityTriggerTask.INVALIDATE -> ""

        LevelPriorityTriggerTask.HIGH -> getString(Res.string.features_triggers__enum_priority_task_high)

        LevelPriorityTriggerTask.MEDIUM -> getString(Res.string.features_triggers__enum_priority_task_medium)

        LevelPriorityTriggerTask.LOW -> getString(Res.string.features_triggers__enum_priority_task_low)
    }
}
