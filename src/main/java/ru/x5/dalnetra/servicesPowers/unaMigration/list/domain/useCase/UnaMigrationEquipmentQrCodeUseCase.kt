/*
 * Reads a scanned QR string as a JSON equipment QR payload and reports whether it was one, giving
 * back a scan type and an equipment id.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.useCase

import kotlinx.serialization.json.Json
import ru.x5.dalnetra.platform.common.features.unaMigration.print.dtoPassport.domain.model.UnaMigrationEquipmentQR
import ru.x5.dalnetra.platform.common.features.unaMigration.print.dtoPassport.domain.model.UnaMigrationEquipmentQRScanType
import ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.model.UnaMigrationQrData

class UnaMigrationEquipmentQrCodeUseCase {
    /**
     * Extra JSON fields in the scanned payload are skipped instead of failing the decode.
     */
    private val json = Json {
        ignoreUnknownKeys = true
    }

    operator fun invoke(
        qrCode: String,
    ): UnaMigrationQrData {
        // These defaults stay when decoding gives null, so text that doesn't match yields UNKNOWN
        // with a null id. A decoded payload switches to PASSPORT_CONFIRM with its id.
        var scanType: UnaMigrationEquipmentQRScanType = UnaMigrationEquipmentQRScanType.UNKNOWN
        var equipmentId: String? = null
        val equipmentQR = getEquipmentQr(qrCode)
        equipmentQR?.also {
            scanType = UnaMigrationEquipmentQRScanType.PASSPORT_CONFIRM
            equipmentId = it.id
        }
        return UnaMigrationQrData(
            equipmentQRScanType = scanType,
            equipmentId = equipmentId
        )
    }

    // Returns null when the scanned text is not an equipment QR payload
    private fun getEquipmentQr(possibleQRCode: String): UnaMigrationEquipmentQR? {
        return try {
            json.decodeFromString<UnaMigrationEquipmentQR?>(possibleQRCode)
        } catch (_: IllegalArgumentException) {
            null
        }
    }
}
