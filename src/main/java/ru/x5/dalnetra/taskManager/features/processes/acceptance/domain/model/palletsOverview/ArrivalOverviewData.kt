/*
 * Summarizes one arrival with its pallet overviews and a list of string affordances;
 * electronicNumber, consignmentNote and supplierName may be null.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletsOverview

import kotlinx.datetime.LocalDateTime

class ArrivalOverviewData(
    val id: Long,
    val electronicNumber: String?,
    val consignmentNote: String?,
    val deliveryDateTime: LocalDateTime,
    val isBlocked: Boolean,
    val alcoholType: String,
    val supplierName: String?,
    val pallets: List<PalletOverviewData>,
    val affordances: List<String>
)
