/*
 * Converts attachment responses into database attachment entities and tags every one with the
 * single parent id the caller passes in.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.mapper

import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.data.details.api.response.AttachmentResponse

internal object PlanogramAttachmentEntitiesMapper {
    operator fun invoke(
        parentId: String,
        responses: List<AttachmentResponse>,
    ): List<AttachmentEntity> {
        // Output keeps input order and size, so an empty list yields an empty list; the response's
        // mime field is stored as mimeType.
        return responses.map {
            AttachmentEntity(
                url = it.url,
                name = it.name,
                parentId = parentId,
                mimeType = it.mime,
            )
        }
    }
}
