/*
 * Immutable holder of one entry's display fields, with a pallet count and blocked, confidential
 * and progress flags; equality is by identity.
 */
package ru.x5.mrm.acceptance.ui.components

class DCArrivalData(
    val id: Long,
    val consignmentNote: String,
    val supplierName: String,
    val deliveryDate: String,
    val alcoholType: String,
    val isBlockedByEgais: Boolean,
    val isConfidential: Boolean,
    val isProgress: Boolean,
    val palletsCount: Int
)
