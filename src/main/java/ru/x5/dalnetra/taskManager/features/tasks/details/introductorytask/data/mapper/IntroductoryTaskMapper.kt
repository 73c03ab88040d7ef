package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.mapper

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response.ReadTaskAttachmentResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response.ReadTaskCountResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response.ReadTaskDetailResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response.ReadTaskListItemResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response.ReadTaskStatusResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.api.response.ThemeResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.IntroductoryTaskData
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.ReadTaskAttachment
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.ReadTaskCount
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.ReadTaskListItem
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.ReadTaskStatusChange
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.Theme

/**
 * Builds the full task detail. The attachments are split into a single cover and the remaining
 * files.
 */
internal fun ReadTaskDetailResponse.toDomain(): IntroductoryTaskData {
    // The attachment list is made non-null once, so the cover lookup and the filter both work on
    // the same list. A null list gives no cover and no attachments. When several attachments are
    // flagged isCover, only the first becomes the cover, and all flagged ones are left out of
    // attachments.
    val attachments = attachments.orEmpty()
    return IntroductoryTaskData(
        id = id,
        number = number,
        title = title,
        description = description,
        publishedDt = publishedDt?.parseIsoDateTime(),
        deadlineDt = deadlineDt?.parseIsoDateTime(),
        isImportant = isImportant,
        themes = themes?.map { it.toDomain() } ?: emptyList(),
        cover = attachments.firstOrNull { it.isCover }?.toDomain(),
        attachments = attachments.filterNot { it.isCover }.map { it.toDomain() },
        status = status.toDomainStatus(),
        completedAt = completedAt?.parseIsoDateTime(),
    )
}

/**
 * Copies id and name one to one.
 */
internal fun ThemeResponse.toDomain(): Theme = Theme(
    id = id,
    name = name,
)

/**
 * Copies the attachment fields unchanged. The cover flag itself is not carried over.
 */
internal fun ReadTaskAttachmentResponse.toDomain(): ReadTaskAttachment = ReadTaskAttachment(
    id = id,
    url = url,
    name = name,
    format = format,
    mimeType = mimeType,
)

/**
 * Status changes get the same status normalisation and timestamp parsing as the detail mapping.
 */
internal fun ReadTaskStatusResponse.toDomain(): ReadTaskStatusChange = ReadTaskStatusChange(
    id = id,
    number = number,
    status = status.toDomainStatus(),
    completedAt = completedAt?.parseIsoDateTime(),
)

/**
 * Trims and lowercases the status, so " Completed " and "completed" map to the same value.
 */
internal fun String.toDomainStatus(): String = trim().lowercase()

/**
 * First reads the string as an instant with an offset and converts it to the device's current
 * default zone. If that throws, the string is read as a zone-less local date-time. When both
 * parses fail, the second exception propagates to the mapper that called it.
 */
private fun String.parseIsoDateTime(): LocalDateTime = runCatching {
    Instant.parse(this).toLocalDateTime(TimeZone.currentSystemDefault())
}.getOrElse { LocalDateTime.parse(this) }

/**
 * Lighter than the detail mapping: the cover arrives as a plain URL and there are no attachments
 * to split.
 */
internal fun ReadTaskListItemResponse.toDomain(): ReadTaskListItem = ReadTaskListItem(
    id = id,
    number = number,
    title = title,
    coverUrl = coverUrl,
    status = status.toDomainStatus(),
    isImportant = isImportant,
    deadlineDt = deadlineDt?.parseIsoDateTime(),
    publishedDt = publishedDt?.parseIsoDateTime(),
    themes = themes?.map { it.toDomain() } ?: emptyList(),
    completedAt = completedAt?.parseIsoDateTime(),
)

/**
 * Copies the count fields unchanged.
 */
internal fun ReadTaskCountResponse.toDomain(): ReadTaskCount = ReadTaskCount(
    count = count,
    maxExceeded = maxExceeded,
    display = display,
)
