/*
 * Bundles every entity mapped from one equipment detail response, so the repository can store the
 * detail row, its products, its controls and their photo attachments from a single value.
 */
package ru.x5.mrm.shopEquipment.detail.data

import ru.x5.mrm.database.entities.EquipmentControlEntity
import ru.x5.mrm.database.entities.EquipmentDetailEntity
import ru.x5.mrm.database.entities.EquipmentProductEntity
import ru.x5.mrm.database.entities.wrapper.AttachmentEntitiesWrapper

data class EquipmentDetailWrapper(
    val equipmentDetailEntity: EquipmentDetailEntity,
    val equipmentProductEntities: List<EquipmentProductEntity>,
    val equipmentControlEntities: List<EquipmentControlEntity>,
    val attachmentEntities: List<AttachmentEntitiesWrapper>
)
