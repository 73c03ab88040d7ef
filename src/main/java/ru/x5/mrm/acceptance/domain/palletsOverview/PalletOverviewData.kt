/*
 * Per-pallet summary for an arrival overview: identity, display number and status flags.
 */
package ru.x5.mrm.acceptance.domain.palletsOverview

class PalletOverviewData (
    val id: Long,
    val number: String,
    val isConfirmed: Boolean,
    val isViolation: Boolean,
    val isConsistent: Boolean,
    val isExcess: Boolean,
    val isConfidential: Boolean
)
