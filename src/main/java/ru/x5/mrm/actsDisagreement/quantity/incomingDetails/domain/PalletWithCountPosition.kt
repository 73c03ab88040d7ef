/*
 * Plain domain record of a pallet: id, number, position count, entrusted flag.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingDetails.domain

class PalletWithCountPosition(
    val id: Long,
    val count: Int,
    val number: String,
    val isEntrusted: Boolean
)
