/*
 * Pallet with an incoming id, a count, a number and an entrusted flag. It matches
 * PalletsOfAcceptanceEntity field for field.
 */
package ru.x5.mrm.database.entities

class PalletWithCountPositionEntity(
    val id: Long,
    val incomingId: Long,
    val count: Int,
    val number: String,
    val isEntrusted: Boolean,
)
