/*
 * Turns one planogram's API attachment list into a wrapper of database attachment entities,
 * stamping the given parent id on the wrapper and on each entity so they can later be found by
 * that id.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.AttachmentEntitiesWrapper
import ru.x5.dalnetra.taskManager.features.products.placement.data.api.response.AttachmentResponse

object AttachmentEntityWrapperMapper {
    operator fun invoke(parentId: String, attachments: List<AttachmentResponse>): AttachmentEntitiesWrapper {
        // An empty attachments list still yields a wrapper with the parent id and no entities.
        return AttachmentEntitiesWrapper(
            parentId = parentId,
            attachmentEntities = attachments.map { response ->
                AttachmentEntity(
                    url = response.url,
                    name = response.name,
                    mimeType = response.mimeType,
                    parentId = parentId,
                )
            }
        )
    }
}
