/*
 * Converts the root task response into a PriceCheckTask by combining toTaskInfo,
 * toPriceCheckProgress and toPriceCheckItem for each item, with a null item list mapped to an
 * empty one. toTaskInfo passes empty strings to the priority and state parsers when those fields
 * are missing, always leaves departmentName null, and turns the deadline string into a
 * device-local time.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.mapper

import kotlin.time.Instant

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model.mapper.toTaskAssignee
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.response.PriceCheckTaskResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckTask

/**
 * Преобразует корневой DTO PRICE_CHECK в доменную модель задания.
 */
internal fun PriceCheckTaskResponse.toPriceCheckTask(): PriceCheckTask = PriceCheckTask(
    info = toTaskInfo(),
    progress = progress.toPriceCheckProgress(),
    items = (items ?: emptyList()).map { it.toPriceCheckItem() }
)

/**
 * Преобразует metadata задачи из backend-таксономии в общий [TaskInfo].
 */
internal fun PriceCheckTaskResponse.toTaskInfo(): TaskInfo = TaskInfo(
    id = id,
    priority = TaskPriority.fromString(priority ?: ""),
    state = TaskState.fromString(state ?: ""),
    shortDescription = name ?: "",
    instruction = instruction,
    deadLine = deadline.toLocalDateTimeOrNull(),
    departmentName = null,
    taskAssignee = assignee?.toTaskAssignee()
)

/** Преобразует ISO-8601 строку в локальное время устройства; невалидные данные дают null. */
private fun String?.toLocalDateTimeOrNull(): LocalDateTime? = this?.let {
    // A malformed deadline makes Instant.parse throw, and runCatching turns that into a null
    // deadline instead of failing the whole task mapping.
    runCatching {
        // The time zone is read at mapping time, so the same instant yields different wall-clock
        // values on devices set to different zones.
        Instant.parse(it).toLocalDateTime(TimeZone.currentSystemDefault())
    }.getOrNull()
}
