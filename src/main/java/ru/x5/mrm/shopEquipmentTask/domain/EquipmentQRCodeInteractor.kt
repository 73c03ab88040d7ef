/*
 * Matches scanned QR strings against an equipment record and returns a scan verdict. Each string
 * is decoded from JSON with the Json instance from Koin. The equipment is mapped into the same
 * EquipmentQR model, and the two are compared by id and dates.
 */
package ru.x5.mrm.shopEquipmentTask.domain

import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import ru.x5.mrm.core.ktx.inStringBySimpleDatePattern
import ru.x5.mrm.core.ktx.parseLocalDate
import ru.x5.mrm.domain.equipmentQr.EquipmentQRScanType
import ru.x5.mrm.print.dtopassport.domain.model.EquipmentQR

class EquipmentQRCodeInteractor {
    fun check(qrCodes: List<String> , equipment: Equipment): EquipmentQRScanType {
        // An empty list keeps NOTHING; otherwise each code overwrites the result, so only the last
        // code in the list decides it.
        var result = EquipmentQRScanType.NOTHING
        qrCodes.forEach { qrCode ->
            result = EquipmentQRScanType.UNKNOWN
            getEquipmentQr(qrCode)?.let { equipmentQR ->
                if (isCheck(equipmentQR, mapToEquipmentQR(equipment))){
                    result = EquipmentQRScanType.PASSPORT_CONFIRM
                }else{
                    result = EquipmentQRScanType.PASSPORT_NOT_VALID
                }
            }
        }
        return  result
    }

    private fun getEquipmentQr(possibleQRCode: String): EquipmentQR? {
        return try {
            val koin = GlobalContext.get()
            val json = koin.get<Json>()
            json.decodeFromString<EquipmentQR?>(possibleQRCode)
        } catch (ignored: IllegalArgumentException) {
            return null
        }
    }

    /**
     * Name and supplier are not compared.
     */
    private fun isCheck(qrEquipment: EquipmentQR, currentQrEquipment: EquipmentQR): Boolean {
        return qrEquipment.id == currentQrEquipment.id
                && qrEquipment.startDate == currentQrEquipment.startDate
                && qrEquipment.endDate == currentQrEquipment.endDate
    }

    /**
     * Dates are parsed and formatted again so that the string equality in isCheck compares both
     * sides in one pattern.
     */
    private fun mapToEquipmentQR(equipment: Equipment): EquipmentQR {
        return EquipmentQR(equipment.id,
            equipment.name,
            equipment.startDate.parseLocalDate().inStringBySimpleDatePattern(),
            equipment.endDate.parseLocalDate().inStringBySimpleDatePattern(),
            equipment.supplierName)
    }
}
