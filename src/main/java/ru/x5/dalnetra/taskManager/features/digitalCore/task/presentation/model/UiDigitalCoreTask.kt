/*
 * Immutable screen model of one task: its id and name, the description already parsed into styled
 * text alongside a separate flag for whether one exists, state, kind, optional details and timing
 * settings; as a data class, two instances are equal when every field matches.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model

import androidx.compose.ui.text.AnnotatedString
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.taskManager.features.digitalCore.common.DigitalCoreTaskTimingSettings
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskKind

data class UiDigitalCoreTask(
    val id: String,
    val name: String,
    val parsedDescription: AnnotatedString,
    val hasDescription: Boolean,
    val state: TaskState,
    val kind: DigitalCoreTaskKind,
    val details: UiDigitalCoreTaskDetails?,
    val timingSettings: DigitalCoreTaskTimingSettings,
)
