/*
 * Print state shown for an item row: awaiting print or already printed.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.ui.component

enum class UiPrintStatus {
    TO_PRINT, PRINTED,
}
