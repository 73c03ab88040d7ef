/*
 * Result of QR classification: scan type plus an optional equipment id.
 */
package ru.x5.mrm.shopEquipment.list.domain

import ru.x5.mrm.domain.equipmentQr.EquipmentQRScanType

class QrData(
    val equipmentQRScanType: EquipmentQRScanType,
    val equipmentId: String? = null,
)
