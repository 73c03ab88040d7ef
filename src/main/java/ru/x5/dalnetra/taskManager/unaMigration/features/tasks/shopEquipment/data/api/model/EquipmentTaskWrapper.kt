/*
 * Groups a stored equipment task entity with its item entities and attachment entities so they
 * travel as one value; it only holds them.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.data.api.model

import ru.x5.dalnetra.aura.common.database.entities.EquipmentTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.EquipmentTaskItemEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.AttachmentEntitiesWrapper

class EquipmentTaskWrapper(
    val entity: EquipmentTaskEntity,
    val itemEntities: List<EquipmentTaskItemEntity>,
    val attachmentEntitiesWrapper: AttachmentEntitiesWrapper
)
