/*
 * Compact pallet summary with an id, a number and five boolean status flags, none of which can
 * change after construction.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletsOverview

class PalletOverviewData(
    val id: Long,
    val number: String,
    val isConfirmed: Boolean,
    val isViolation: Boolean,
    val isConsistent: Boolean,
    val isExcess: Boolean,
    val isConfidential: Boolean
)
