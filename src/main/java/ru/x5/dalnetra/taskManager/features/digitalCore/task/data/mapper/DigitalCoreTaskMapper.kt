package ru.x5.dalnetra.taskManager.features.digitalCore.task.data.mapper

import kotlin.time.Instant

import ru.x5.dalnetra.aura.common.features.tasks.data.mapper.TaskStateMapper
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.response.DigitalCoreTasksDetailsResponse
import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.response.DigitalCoreTasksResponse
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTask
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskKind
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskTimingConfiguration
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTasksDetails

internal object DigitalCoreTaskMapper {

    /**
     * checkNotNull throws IllegalStateException with the task id and the raw string, so a blank or
     * unparsable startAt or deadline stops mapping of the whole task. isDeadlineFixed falls back
     * to true both when details are absent and when the flag inside them is null.
     */
    fun toDomain(item: DigitalCoreTasksResponse.Task): DigitalCoreTask =
        DigitalCoreTask(
            id = item.id,
            name = item.name,
            description = item.description.orEmpty(),
            startAtEpochMs = checkNotNull(parseEpochMs(item.startAt)) {
                "DigitalCore task ${item.id}: missing/invalid startAt='${item.startAt}'"
            },
            deadlineEpochMs = checkNotNull(parseEpochMs(item.deadline)) {
                "DigitalCore task ${item.id}: missing/invalid deadline='${item.deadline}'"
            },
            state = TaskStateMapper(item.state),
            kind = DigitalCoreTaskKind.from(item.typeCode, item.type),
            details = item.details?.let {
                // Only the document and pallet numbers are copied here. The deadline flag from the
                // same details object goes to a separate top-level field.
                DigitalCoreTasksDetails(
                    receiptDocumentNumber = it.receiptDocumentNumber,
                    palletNumber = it.palletNumber,
                )
            },
            isDeadlineFixed = item.details?.isDeadlineFixed ?: true,
            timeNeedForTaskInSeconds = item.timeNeedForTaskInSeconds,
            stateChangedToProgressEpochMs = parseEpochMs(item.stateChangedToProgress),
            timingConfiguration = DigitalCoreTaskTimingConfiguration.from(item.type),
        )

    /**
     * Returns null for null, empty or whitespace-only input, and also for text that Instant.parse
     * rejects, because runCatching turns the parse exception into null.
     */
    private fun parseEpochMs(value: String?): Long? {
        if (value.isNullOrBlank()) return null
        return runCatching { Instant.parse(value).toEpochMilliseconds() }.getOrNull()
    }
}
