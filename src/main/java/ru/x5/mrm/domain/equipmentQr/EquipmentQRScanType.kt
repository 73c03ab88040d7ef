/*
 * Lists four states for the result of an equipment QR scan.
 */
package ru.x5.mrm.domain.equipmentQr

enum class EquipmentQRScanType {

    NOTHING,

    UNKNOWN,

    PASSPORT_CONFIRM,

    PASSPORT_NOT_VALID
}
