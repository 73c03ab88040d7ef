/*
 * Holds a parent id string and the attachment rows under it. filterByMimeType builds new instances
 * of this holder.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity

@Deprecated("")
class AttachmentEntitiesWrapper(
    val parentId: String,
    val attachmentEntities: List<AttachmentEntity>
)
