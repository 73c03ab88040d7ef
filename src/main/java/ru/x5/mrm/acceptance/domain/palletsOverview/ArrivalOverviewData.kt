/*
 * Read-only snapshot of one arrival for the pallets overview, holding its header fields, pallet
 * summaries and affordance strings.
 */
package ru.x5.mrm.acceptance.domain.palletsOverview

import java.time.LocalDateTime

class ArrivalOverviewData (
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
