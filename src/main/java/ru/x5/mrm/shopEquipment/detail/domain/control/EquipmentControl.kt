package ru.x5.mrm.shopEquipment.detail.domain.control

/**
 * @param result - результат согласно [EquipmentControlResultType]
 */
class EquipmentControl(
    val id: String,
    val date: String,
    val photos: List<String>,
    val result: EquipmentControlResultType?,
    val comment: String
)
