/*
 * Maps a domain Task to the card model shown in the tasks list, converting the nested bakery and
 * assignee data, the state and priority codes, and the deadline. The deadline string is parsed as
 * an instant and shown in the device's current time zone. A value that fails to parse leaves the
 * card without a deadline and is logged through a de-duplicating, size-capped set that every call
 * shares for the life of the object.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.mapper

import co.touchlab.kermit.Logger
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Instant
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.Bakery
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.Task
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TaskCardInfo
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TaskState

/**
 * Caps how many distinct unparseable deadline strings are ever logged; the log suffix text states
 * the same number, so both must change together.
 */
private const val MAX_REPORTED_INVALID_DEADLINES = 10

object TasksListUiMapper {
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())
    /**
     * Holds the raw deadline strings already logged. It never shrinks, so once the cap is reached
     * no further invalid deadline is logged.
     */
    private val reportedInvalidDeadlines = mutableSetOf<String>()

    fun map(
        task: Task,
    ): TaskCardInfo = TaskCardInfo(
        bakery = task.bakery?.map(),
        systemCode = TaskSystemCode.of(task.systemCode),
        taskId = task.taskId,
        taskIdAura = task.taskIdAura,
        taskType = task.taskType,
        name = task.name,
        currentState = TaskCardInfo.CurrentState(
            label = task.currentState.label,
            state = TaskState.create(task.currentState.state)
        ),
        deadline = toDeadlineOrNull(task.deadline),
        isCompletedOnTime = task.isCompletedOnTime,
        priority = TaskPriority.create(task.priority),
        commentsCount = task.commentsCount,
        attachmentsCount = task.attachmentsCount,
        assignee = task.assignee?.map(),
        department = task.department,
        priceCheckCountPlu = task.priceCheckCountPlu
    )

    /**
     * Only name and photo reach the card, and photo is exposed as photoUrl.
     */
    private fun ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.Task.Assignee.map() = TaskCardInfo.Assignee(
        name = name, photoUrl = photo
    )

    private fun Bakery.map() = TaskCardInfo.Bakery(
        factTotal = factTotal,
        planTotal = planTotal,
        isBlocked = isBlocked,
        startSla = startSla
    )

    /**
     * Null, empty or whitespace-only input returns null without logging. A string with an offset
     * such as a trailing Z parses, while a local date-time with no offset fails Instant.parse and
     * is reported.
     */
    private fun toDeadlineOrNull(rawDeadline: String?): LocalDateTime? {
        if (rawDeadline.isNullOrBlank()) {
            return null
        }
        return runCatching { Instant.parse(rawDeadline) }
            .onFailure { error -> reportInvalidDeadline(rawDeadline, error) }
            .getOrNull()
            ?.toLocalDateTime(TimeZone.currentSystemDefault())
    }

    // Each distinct invalid value is logged once, up to the limit.
    private fun reportInvalidDeadline(
        rawDeadline: String,
        error: Throwable,
    ) {
        // Checked before adding, so the set never grows past the cap.
        if (reportedInvalidDeadlines.size >= MAX_REPORTED_INVALID_DEADLINES) {
            return
        }
        if (!reportedInvalidDeadlines.add(rawDeadline)) {
            return
        }
        // The suffix is attached only to the message that brings the set up to the cap, which is
        // the tenth distinct value, and it marks that warning as the last one.
        val suffix = if (reportedInvalidDeadlines.size == MAX_REPORTED_INVALID_DEADLINES) {
            ". Достигнут лимит в 10 разных значений, дальше молчим"
        } else {
            ""
        }
        logger.w(error) { "Не удалось разобрать deadline='$rawDeadline', карточка останется без срока$suffix" }
    }
}
