package ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.mapper

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.response.AssigneeResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.response.AttachmentResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.response.CommentResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.response.HintResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.response.IctTaskResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.response.PhotoResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.response.StateResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.response.SubtaskResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model.IctTaskData
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model.IctTaskState

/**
 * Instant.parse throws on a string that is not a valid instant, so one malformed deadline makes
 * the whole task mapping fail instead of giving a partial result.
 */
fun IctTaskResponse.toDomain(): IctTaskData {
    // The subtask and photo counts come from the response as they are and are not worked out from
    // the mapped lists, so a subtasks list of three items can sit next to a subtasksAmountCount of
    // zero when the server omits the count.
    return IctTaskData(
        id = id,
        taskNumber = taskNumber,
        title = title,
        description = description,
        deadline = Instant.parse(deadline).toLocalDateTime(TimeZone.currentSystemDefault()),
        executionTimeMinutes = executionTimeMinutes ?: 0,
        priority = priority,
        state = state.toDomain(),
        attachments = attachments?.map { it.toDomain() } ?: emptyList(),
        taskHints = taskHints?.map { it.toDomain() } ?: emptyList(),
        descriptionAttachments = descriptionAttachments?.map { it.toDomain() } ?: emptyList(),
        subtasks = subtasks?.map { it.toDomain() } ?: emptyList(),
        subtasksAmountCount = subtasksAmountCount ?: 0,
        subtasksCompletedCount = subtasksCompletedCount ?: 0,
        photos = photos?.map { it.toDomain() } ?: emptyList(),
        requiredPhotosCount = requiredPhotosCount ?: 0,
        currentPhotosCount = currentPhotosCount ?: 0,
        comment = comment?.toDomain(),
        instruction = instruction,
        assignee = assignee?.toDomain(),
    )
}

fun StateResponse.toDomain() = IctTaskState(
    code = code,
    label = label,
)

/**
 * List order and sortOrder are both kept as received; nothing here sorts attachments by sortOrder.
 */
fun AttachmentResponse.toDomain() = IctTaskData.Attachment(
    url = url,
    name = name,
    format = format,
    mimeType = mimeType,
    sortOrder = sortOrder,
)

/**
 * Only url and name are kept for a hint.
 */
fun HintResponse.toDomain() = IctTaskData.Hint(
    url = url,
    name = name
)

/**
 * Unlike the task itself, a subtask may have no state, and then it stays null. The response field
 * hints fills the subtask's hints.
 */
fun SubtaskResponse.toDomain() = IctTaskData.SubtaskData(
    id = id,
    title = title,
    description = description,
    hints = hints?.map { it.toDomain() } ?: emptyList(),
    descriptionAttachments = descriptionAttachments?.map { it.toDomain() } ?: emptyList(),
    photos = photos?.map { it.toDomain() } ?: emptyList(),
    requiredPhotosCount = requiredPhotosCount ?: 0,
    currentPhotosCount = currentPhotosCount ?: 0,
    comment = comment?.toDomain(),
    state = state?.toDomain(),
)

/**
 * The comment time is converted in the same zone as the deadline, and a malformed createdAt throws
 * in the same way.
 */
fun CommentResponse.toDomain() = IctTaskData.CommentData(
    text = text,
    createdAt = Instant.parse(createdAt).toLocalDateTime(TimeZone.currentSystemDefault()),
)

/**
 * Photos carry the same fields as attachments plus an id, and their order is also left as
 * received.
 */
fun PhotoResponse.toDomain() = IctTaskData.Photo(
    id = id,
    url = url,
    name = name,
    format = format,
    mimeType = mimeType,
    sortOrder = sortOrder,
)

/**
 * The photo value is passed through unchanged.
 */
fun AssigneeResponse.toDomain() = IctTaskData.Assignee(
    idInNativeSystem = idInNativeSystem,
    label = label,
    position = position,
    photo = photo,
)
