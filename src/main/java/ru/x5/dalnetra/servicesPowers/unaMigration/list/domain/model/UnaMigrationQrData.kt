/*
 * Pairs a QR scan type with an optional equipment id, which is null when not given.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.model

import ru.x5.dalnetra.platform.common.features.unaMigration.print.dtoPassport.domain.model.UnaMigrationEquipmentQRScanType

class UnaMigrationQrData(
        val equipmentQRScanType: UnaMigrationEquipmentQRScanType,
        val equipmentId: String? = null
    )
