/*
 * Holds one equipment detail together with its product and control lists as a single value, the
 * element type of the interactor's detail subscription flow.
 */
package ru.x5.mrm.shopEquipment.detail.domain

import ru.x5.mrm.shopEquipment.detail.domain.control.EquipmentControl
import ru.x5.mrm.shopEquipment.detail.domain.detail.EquipmentDetail
import ru.x5.mrm.shopEquipment.detail.domain.product.EquipmentProduct

data class EquipmentDetailWithProductsAndControls(
    val equipmentDetail: EquipmentDetail,
    val equipmentProducts: List<EquipmentProduct>,
    val equipmentControls: List<EquipmentControl>
)
