/*
 * Pairs one equipment control row with its attachments; equipment detail views hold lists of
 * these.
 */
package ru.x5.mrm.database.entities.wrapper

import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.EquipmentControlEntity

class EquipmentControlWithAttachments(
    val entity: EquipmentControlEntity,
    val attachmentEntity: List<AttachmentEntity>
)
