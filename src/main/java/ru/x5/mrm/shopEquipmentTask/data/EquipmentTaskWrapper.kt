/*
 * Bundles one stored equipment task entity with its item entities and attachment entities so they
 * travel together.
 */
package ru.x5.mrm.shopEquipmentTask.data

import ru.x5.mrm.database.entities.EquipmentTaskEntity
import ru.x5.mrm.database.entities.EquipmentTaskItemEntity
import ru.x5.mrm.database.entities.wrapper.AttachmentEntitiesWrapper

class EquipmentTaskWrapper(
    val entity: EquipmentTaskEntity,
    val itemEntities: List<EquipmentTaskItemEntity>,
    val attachmentEntitiesWrapper: AttachmentEntitiesWrapper
)
