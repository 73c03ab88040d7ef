/*
 * Holds the display data for one quantity disagreement act: invoice identity, dates, supplier,
 * button visibility flags and its pallets with counts.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingDetails.model.component

import java.time.LocalDateTime

data class UIActDisagreementQuantityDetails(
    val invoiceId: Long,
    val creationDate: LocalDateTime,
    val supplier: String?,
    val number: String,
    val ttnNumber: String,
    val isFrov: Boolean,
    val shouldShowCompleteButton: Boolean,
    val shouldShowReleaseButton: Boolean,
    val pallets: List<UIPalletWithCountPosition>,
)
