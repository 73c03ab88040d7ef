package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.mapper

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format.DateTimeComponents
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response.AssigneeData
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response.AttachmentData
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response.BakeryPhotoTaskResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response.ExecutionTimeData
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response.HintData
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response.PhotoData
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response.RecognitionData
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response.RecognitionPhotoData
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response.StateData
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response.SubtaskData
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.api.response.TaskHintData
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model.Assignee
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model.Attachment
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model.BakeryPhotoTask
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model.ExecutionTime
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model.Hint
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model.Photo
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model.Recognition
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model.RecognitionPhoto
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model.RecognitionStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model.Subtask
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model.TaskHint
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model.TaskState

/**
 * A deadline that is not ISO date-time text with an offset makes the parse throw, so the whole
 * mapping fails rather than returning a task without a deadline. Nullable nested objects and lists
 * stay null when absent, and are not replaced by defaults or empty lists. Present lists keep their
 * element order.
 */
internal fun BakeryPhotoTaskResponse.toBakeryPhotoTask() = BakeryPhotoTask(
    id = id,
    taskNumber = taskNumber,
    title = title,
    deadline = parseLocalDateTimeISO(deadline),
    executionTimeInMinutes = executionTimeInMinutes,
    state = state.toDomain(),
    executionDate = executionDate?.toDomain(),
    requiredPhotosCount = requiredPhotosCount,
    currentPhotosCount = currentPhotosCount,
    instruction = instruction,
    comment = comment,
    assignee = assignee?.toDomain(),
    description = description,
    recognition = recognition?.toDomain(),
    photos = photos?.map { it.toDomain() },
    attachments = attachments?.map { it.toDomain() },
    taskHints = taskHints?.map { it.toDomain() },
    subtasks = subtasks?.map { it.toDomain() }
)

/**
 * Both the task and every subtask use this mapping, so a change here reaches both levels.
 */
private fun StateData.toDomain() = TaskState(
    code = code,
    label = label
)

private fun PhotoData.toDomain() = Photo(
    url = url,
    name = name,
    format = format,
    mimeType = mimeType,
    size = size,
    sortOrder = sortOrder
)

/**
 * The times are copied unchanged and do not go through the parsing applied to the deadline.
 */
private fun ExecutionTimeData.toDomain() = ExecutionTime(
    startTime = startTime,
    endTime = endTime,
    timeSpent = timeSpent
)

private fun AssigneeData.toDomain() = Assignee(
    id = id,
    label = label,
    position = position,
    photo = photo
)

/**
 * The status name is resolved through RecognitionStatus.getByName. The nested photo keeps only its
 * url, and a missing photo stays null.
 */
private fun RecognitionData.toDomain() = Recognition(
    status = RecognitionStatus.getByName(status),
    description = description,
    createdAt = createdAt,
    photo = photo?.let { RecognitionPhoto(url = it.url) }
)

/**
 * Unlike Photo and Hint, this mapping passes no size to Attachment.
 */
private fun AttachmentData.toDomain() = Attachment(
    url = url,
    name = name,
    format = format,
    mimeType = mimeType,
    sortOrder = sortOrder
)

private fun HintData.toDomain() = Hint(
    url = url,
    name = name,
    format = format,
    mimeType = mimeType,
    size = size,
    sortOrder = sortOrder
)

/**
 * The arguments are positional, so reordering TaskHint's constructor parameters would silently
 * swap url and name.
 */
private fun TaskHintData.toDomain() = TaskHint(url, name)

/**
 * A subtask's hints come from HintData and become Hint, not TaskHint. Its null photo or hint list
 * stays null.
 */
private fun SubtaskData.toDomain() = Subtask(
    id = id,
    title = title,
    description = description,
    comment = comment,
    state = state.toDomain(),
    requiredPhotosCount = requiredPhotosCount,
    currentPhotosCount = currentPhotosCount,
    photos = photos?.map { it.toDomain() },
    hints = hints?.map { it.toDomain() }
)

// Parses an ISO date-time with offset and keeps only its local date-time part.
private fun parseLocalDateTimeISO(text: String): LocalDateTime =
    DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(text).toLocalDateTime()
