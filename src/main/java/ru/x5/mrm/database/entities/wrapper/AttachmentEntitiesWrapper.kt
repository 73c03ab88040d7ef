/*
 * Pairs a parent id string with attachment rows; nothing here checks that they belong to it.
 */
package ru.x5.mrm.database.entities.wrapper

import ru.x5.mrm.database.entities.AttachmentEntity

class AttachmentEntitiesWrapper(
    val parentId: String,
    val attachmentEntities: List<AttachmentEntity>
)
