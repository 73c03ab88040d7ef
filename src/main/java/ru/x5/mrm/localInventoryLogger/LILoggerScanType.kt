/*
 * Ways an item was entered that are logged, mapped by name to LILoggerEntry.ScanType.
 */
package ru.x5.mrm.localInventoryLogger

enum class LILoggerScanType {
    SCAN,
    LIST,
    MANUAL
}
