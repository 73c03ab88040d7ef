/*
 * Four fixed constants naming scan results; the enum carries no data or behaviour.
 */
package ru.x5.dalnetra.platform.common.features.unaMigration.print.dtoPassport.domain.model

enum class UnaMigrationEquipmentQRScanType {
    NOTHING,
    UNKNOWN,
    PASSPORT_CONFIRM,
    PASSPORT_NOT_VALID
}
