/*
 * Pairs one UnaMigrationEquipmentControlEntity row with its attachment rows. The list name is
 * singular, but it holds any number of rows.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationEquipmentControlEntity

@Deprecated("")
class EquipmentControlWithAttachments(
    val entity: UnaMigrationEquipmentControlEntity,
    val attachmentEntity: List<AttachmentEntity>,
)
