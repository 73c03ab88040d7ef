/*
 * Turns a task API response into the database entity that ManualTaskMapper later reads. It parses
 * the offset-bearing timestamps into local date-times and normalizes the state to upper case. It
 * also fills defaults for nullable fields and flattens the optional details object into separate
 * columns, storing affordances as a JSON string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.mapper

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.serialization.json.Json
import ru.x5.dalnetra.aura.common.database.entities.ManualTaskEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto.ManualTaskResponse

internal object ManualTaskResponseToManualTaskEntityMapper {

    operator fun invoke(response: ManualTaskResponse): ManualTaskEntity {
        return with(response) {
            // A missing assignedTo becomes 0 and a missing isAutoCloseable becomes false. If
            // details is null, all five detail columns are null, which later yields null details
            // in ManualTaskMapper.
            ManualTaskEntity(

                id = id,
                typeCode = typeCode,
                typeName = typeName,
                typeDescription = typeDescription,

                createdAt = createdAt.parseLocalDateTimeWithOffset(),
                updatedAt = updatedAt.parseLocalDateTimeWithOffset(),
                deadline = deadline.parseLocalDateTimeWithOffset(),
                priority = priority,

                shortDescription = shortDescription,
                fullDescription = fullDescription,
                state = state.uppercase(),
                creator = creator,
                department = department,
                instruction = instruction,
                name = name,
                isAttachmentRequired = isAttachmentRequired,
                isCommentaryRequired = isCommentaryRequired,
                isReviewRequired = isReviewRequired,
                assignedTo = assignedTo ?: 0,
                isAutoCloseable = isAutoCloseable ?: false,

                responseType = type,

                receiptDocumentNumber = details?.receiptDocumentNumber,
                palletNumber = details?.palletNumber,
                orderId = details?.orderId,
                closeTaskItemsPercent = details?.closeTaskItemsPercent,
                affordancesJson = details?.let {
                    // When details exist but have no affordances, an empty JSON list is still
                    // stored. The column is then non-null, so ManualTaskMapper builds a details
                    // block even if the other four detail fields are null.
                    val affordances = it.affordances ?: emptyList()
                    Json.encodeToString(affordances)
                }

            )
        }
    }

    /**
     * parse requires an ISO date-time with an offset and throws on any other text. toLocalDateTime
     * keeps the clock fields as written and drops the offset without converting. As a result,
     * values sent with different offsets are not brought to a common zone.
     */
    private fun String.parseLocalDateTimeWithOffset(): LocalDateTime =
        DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(this).toLocalDateTime()
}
