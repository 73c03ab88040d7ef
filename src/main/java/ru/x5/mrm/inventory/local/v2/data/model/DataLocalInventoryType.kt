/*
 * Enumerates the four inventory types: SCHEDULE, MANUAL, AUTO and UNKNOWN.
 */
package ru.x5.mrm.inventory.local.v2.data.model

enum class DataLocalInventoryType {
    SCHEDULE,
    MANUAL,
    AUTO,
    UNKNOWN
}
