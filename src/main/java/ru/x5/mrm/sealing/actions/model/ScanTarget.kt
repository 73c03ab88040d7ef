/*
 * Which kind of barcode the current scan step is collecting.
 */
package ru.x5.mrm.sealing.actions.model

internal enum class ScanTarget {
    SEALS,
    ACCOMPANYING_SHEET,
}
