/*
 * Turns a list of attachment responses into an AttachmentEntitiesWrapper for one parent, copying
 * url, name and mimeType into each AttachmentEntity.
 */
package ru.x5.mrm.planogram.placement.data.model.mapper

import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.wrapper.AttachmentEntitiesWrapper
import ru.x5.mrm.planogram.placement.data.api.response.AttachmentResponse

object AttachmentEntityWrapperMapper : (String, List<AttachmentResponse>) -> AttachmentEntitiesWrapper {

    override fun invoke(
        parentId: String,
        attachments: List<AttachmentResponse>
    ): AttachmentEntitiesWrapper = AttachmentEntitiesWrapper(
        parentId = parentId,
        attachmentEntities = attachments.map {
            // Every entity gets the same parentId as the wrapper, so all entities in one wrapper
            // share a parent. An empty list gives a wrapper with no entities.
            AttachmentEntity(
                url = it.url,
                name = it.name,
                parentId = parentId,
                mimeType = it.mimeType
            )
        }
    )
}
