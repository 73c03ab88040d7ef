/*
 * Classifies a scanned QR string: text that decodes into an equipment QR gives a passport-confirm
 * scan with its id, and anything else gives an unknown scan with no id.
 */
package ru.x5.mrm.shopEquipment.list.domain

import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import ru.x5.mrm.domain.equipmentQr.EquipmentQRScanType
import ru.x5.mrm.print.dtopassport.domain.model.EquipmentQR

class EquipmentQRCodeInteractor {
    fun getQrData(qrCode: String): QrData {
        var scanType = EquipmentQRScanType.UNKNOWN
        var equipmentId: String? = null

        val possibleEquipmentQr = getEquipmentQr(qrCode)
        if (possibleEquipmentQr != null) {
            scanType = EquipmentQRScanType.PASSPORT_CONFIRM
            equipmentId = possibleEquipmentQr.id
        }

        return QrData(
            equipmentQRScanType = scanType,
            equipmentId = equipmentId
        )
    }

    private fun getEquipmentQr(possibleQRCode: String): EquipmentQR? {

        val fromJson: String = possibleQRCode
        // Malformed input raises SerializationException, a subclass of IllegalArgumentException,
        // and becomes null.
        val equipmentQr: EquipmentQR? = try {
            // The Json instance comes from the global Koin container on every call.
            val json: Json = GlobalContext.get().get()
            json.decodeFromString<EquipmentQR?>(fromJson)
        } catch (e: IllegalArgumentException) {
            null
        }

        return equipmentQr

    }
}
