/*
 * Display model of one pallet with its id, number, count and flag.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingDetails.model.component

class UIPalletWithCountPosition(
    val id: Long,
    val count: Int,
    val number: String,
    val entrustedFlag: Boolean,
)
