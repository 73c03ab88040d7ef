/*
 * Maps an EquipmentPrint to the serializable EquipmentQR by copying id, name and supplierName and
 * formatting both dates with inStringBySimpleDatePattern.
 */
package ru.x5.mrm.print.dtopassport.domain.mapper

import ru.x5.mrm.core.ktx.inStringBySimpleDatePattern
import ru.x5.mrm.print.dtopassport.domain.model.EquipmentPrint
import ru.x5.mrm.print.dtopassport.domain.model.EquipmentQR

object EquipmentQRMapper : (EquipmentPrint) -> EquipmentQR {

    override fun invoke(equipmentPrint: EquipmentPrint): EquipmentQR =
        equipmentPrint.run {
            // categoryName, type and postAction are not carried over, so the QR form holds only
            // these five fields.
            EquipmentQR(
                id = id,
                name = name,
                startDate = startDate.inStringBySimpleDatePattern(),
                endDate = endDate.inStringBySimpleDatePattern(),
                supplierName = supplierName
            )
        }

}
