/*
 * Turns the attachment responses for one parent into database entities, each tagged with that
 * parent's id, and bundles them with the same id into a single wrapper.
 */
package ru.x5.mrm.shopEquipmentTask.data

import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.wrapper.AttachmentEntitiesWrapper

internal object AttachmentEntitiesWrapperMapper : (String,
                                                   List<EquipmentTaskAttachmentResponse>) -> AttachmentEntitiesWrapper {

    /**
     * An empty response list still yields a wrapper with the id and an empty entity list; each
     * response's mime becomes mimeType.
     */
    override fun invoke(parentId: String,
                        responses: List<EquipmentTaskAttachmentResponse>) =
        responses.map { attachment ->
            AttachmentEntity(
                parentId = parentId,
                name = attachment.name,
                url = attachment.url,
                mimeType = attachment.mime
            )
        }
            .let { AttachmentEntitiesWrapper(parentId, it) }
}
