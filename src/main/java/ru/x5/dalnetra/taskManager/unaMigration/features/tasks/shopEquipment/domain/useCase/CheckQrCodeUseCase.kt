/*
 * Decides whether scanned QR strings carry the passport of a given piece of equipment. Each string
 * is parsed as JSON into UnaMigrationEquipmentQR. A string that cannot be parsed yields UNKNOWN.
 * Otherwise the decoded id, startDate and endDate are compared with those of the equipment, giving
 * PASSPORT_CONFIRM or PASSPORT_NOT_VALID. One lenient Json instance, which ignores unknown keys,
 * is shared by every call.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.useCase

import kotlinx.serialization.json.Json
import ru.x5.dalnetra.platform.common.features.unaMigration.print.dtoPassport.domain.model.UnaMigrationEquipmentQR
import ru.x5.dalnetra.platform.common.features.unaMigration.print.dtoPassport.domain.model.UnaMigrationEquipmentQRScanType
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.Equipment

@Deprecated("")
class CheckQrCodeUseCase {
    private val json = Json { ignoreUnknownKeys = true }

    suspend operator fun invoke(qrCodes: List<String>, equipment: Equipment): UnaMigrationEquipmentQRScanType =
        check(qrCodes = qrCodes, equipment = equipment)

    // The result reflects the last scanned code only
    private fun check(qrCodes: List<String>, equipment: Equipment): UnaMigrationEquipmentQRScanType {
        // An empty qrCodes list skips the loop and returns NOTHING. For ["x", matching JSON] the
        // result is PASSPORT_CONFIRM; the reverse order gives UNKNOWN.
        var result: UnaMigrationEquipmentQRScanType = UnaMigrationEquipmentQRScanType.NOTHING
        qrCodes.forEach { line ->
            val qrEquipment = getEquipmentQr(possibleQRCode = line)

            result = when (qrEquipment) {
                null -> UnaMigrationEquipmentQRScanType.UNKNOWN
                else -> {
                    // The equipment is remapped on every iteration. Its name and supplierName are
                    // carried over but play no part in the comparison.
                    val isCheck = isCheck(qrEquipment, equipment.mapToUnaMigrationEquipmentQR())
                    if (isCheck) {
                        UnaMigrationEquipmentQRScanType.PASSPORT_CONFIRM
                    } else {
                        UnaMigrationEquipmentQRScanType.PASSPORT_NOT_VALID
                    }
                }
            }
        }
        return result
    }

    private fun getEquipmentQr(possibleQRCode: String): UnaMigrationEquipmentQR? =
        try {
            // Malformed JSON raises SerializationException, a subclass of
            // IllegalArgumentException, so it lands in the catch. A literal null also decodes to
            // null; both cases become UNKNOWN.
            json.decodeFromString<UnaMigrationEquipmentQR?>(possibleQRCode)
        } catch (e: IllegalArgumentException) {
            null
        }

    private fun isCheck(
        qrEquipment: UnaMigrationEquipmentQR,
        currentQrEquipment: UnaMigrationEquipmentQR
    ): Boolean {
        // A code with the same id but different dates counts as not valid.
        return qrEquipment.id == currentQrEquipment.id &&
            qrEquipment.startDate == currentQrEquipment.startDate &&
            qrEquipment.endDate == currentQrEquipment.endDate
    }

    private fun Equipment.mapToUnaMigrationEquipmentQR() = UnaMigrationEquipmentQR(
        id,
        name,
        startDate,
        endDate,
        supplierName
    )
}
