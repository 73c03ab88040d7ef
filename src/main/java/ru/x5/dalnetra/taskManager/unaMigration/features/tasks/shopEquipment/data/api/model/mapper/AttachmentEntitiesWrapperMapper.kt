/*
 * Converts one parent's attachment responses into an AttachmentEntitiesWrapper. It keeps the
 * response order and gives every AttachmentEntity the same parentId that heads the wrapper.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.mapper

import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.AttachmentEntitiesWrapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model.EquipmentTaskAttachmentResponse

object AttachmentEntitiesWrapperMapper {
    operator fun invoke(
        parentId: String,
        responses: List<EquipmentTaskAttachmentResponse>
    ) = AttachmentEntitiesWrapper(
        parentId,
        responses.map {
            // The response's mime field becomes mimeType. An empty response list gives a wrapper
            // with no entities.
            AttachmentEntity(
                url = it.url,
                name = it.name,
                parentId = parentId,
                mimeType = it.mime
            )
        }
    )
}
