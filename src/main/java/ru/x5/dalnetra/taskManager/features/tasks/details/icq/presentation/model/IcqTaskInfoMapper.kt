/*
 * Maps survey presentation models onto the shared task-info card state: survey status becomes a
 * TaskState, the executor becomes an assignee, and the ISO end date becomes a local deadline. Both
 * builders wrap the result in DataState.Success with priority fixed at MEDIUM, so the card never
 * gets a loading or error state from here. Only the UiSurvey builder parses a deadline.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.UiTaskAssignee
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import ru.x5.dalnetra.taskManager.features.utils.dataState.asSuccessState

/**
 * One-to-one mapping where PROGRESS is the only entry whose name changes, to IN_PROGRESS; because
 * the when is exhaustive, a new UiSurveyStatus entry fails compilation here.
 */
internal fun UiSurveyStatus.toTaskState(): TaskState = when (this) {
    UiSurveyStatus.NEW -> TaskState.NEW
    UiSurveyStatus.PROGRESS -> TaskState.IN_PROGRESS
    UiSurveyStatus.COMPLETED -> TaskState.COMPLETED
    UiSurveyStatus.OVERDUE -> TaskState.OVERDUE
    UiSurveyStatus.IMPOSSIBLE -> TaskState.IMPOSSIBLE
    UiSurveyStatus.CANCELED -> TaskState.CANCELED
    UiSurveyStatus.UNKNOWN -> TaskState.UNKNOWN
}

/**
 * Only name and department carry over; the id is 0L and the last three constructor arguments are
 * null, passed by position.
 */
internal fun UiExecutor.toUiTaskAssignee(): UiTaskAssignee = UiTaskAssignee(
    0L,
    fio,
    departmentName,
    null,
    null,
    null,
)

// Drops the zone suffix ('Z' or '+hh:mm') and parses the local part; null if blank or unparsable.
internal fun parseSurveyDeadline(endDateIso: String?): LocalDateTime? = endDateIso
    ?.takeIf { it.isNotBlank() }
    ?.substringBefore('Z')
    ?.substringBefore('+')
    ?.trim()
    ?.let { runCatching { LocalDateTime.parse(it) }.getOrNull() }

/**
 * An offset such as +03:00 is dropped rather than converted, so the deadline keeps the wall-clock
 * time written in the string; a null executor leaves both department and assignee null.
 */
internal fun buildTaskInfoState(uiSurvey: UiSurvey): TaskInfoComponent.State =
    TaskInfoComponent.State(
        uiTaskInfo = DataState.Success(
            UiTaskInfo(
                id = uiSurvey.surveyId,
                priority = TaskPriority.MEDIUM,
                state = uiSurvey.status.toTaskState(),
                name = uiSurvey.title,
                deadLine = parseSurveyDeadline(uiSurvey.endDateIso),
                departmentName = uiSurvey.executor?.departmentName,
                uiTaskAssignee = uiSurvey.executor?.toUiTaskAssignee(),
            )
        )
    )

/**
 * Same as the UiSurvey overload but without a date, so the deadline is always null.
 */
internal fun buildTaskInfoState(
    surveyId: String,
    title: String,
    status: UiSurveyStatus,
    executor: UiExecutor?,
): TaskInfoComponent.State =
    TaskInfoComponent.State(
        uiTaskInfo = DataState.Success(
            UiTaskInfo(
                id = surveyId,
                priority = TaskPriority.MEDIUM,
                state = status.toTaskState(),
                name = title,
                deadLine = null,
                departmentName = executor?.departmentName,
                uiTaskAssignee = executor?.toUiTaskAssignee(),
            )
        )
    )
