/*
 * Tells whether the product was scanned or entered by hand.
 */
package ru.x5.mrm.manufactureLogger

enum class ManufactureLoggerScanType {
    SCAN,
    MANUAL
}
