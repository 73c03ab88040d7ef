/*
 * Enumerates screen identifiers for the statistics feature, with one entry.
 */
package ru.x5.mrm.priceTagVerification.statistics.ui

enum class Screens {
    VERIFICATION_STATISTICS
}
